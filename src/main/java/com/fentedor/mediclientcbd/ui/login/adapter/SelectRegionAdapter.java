/*
 * Feeds region entries to an indexable list that mixes two kinds of row. Index title rows are made
 * by onCreateTitleViewHolder and filled by onBindTitleViewHolder. Region rows are made by
 * onCreateContentViewHolder and filled by onBindContentViewHolder. The base adapter decides which
 * kind each position is, and every row is inflated through the one LayoutInflater taken from the
 * context at construction.
 */
package com.fentedor.mediclientcbd.ui.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.RegionData;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 描述: 选择地区adapter
 * <p>
 */

public class SelectRegionAdapter extends IndexableAdapter<RegionData> {

    private LayoutInflater mInflater;
    private Context mContext;

    public SelectRegionAdapter(Context context){
        this.mContext=context;
        mInflater=LayoutInflater.from(context);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast relies on title rows being bound with holders from onCreateTitleViewHolder, the
        // only place an IndexVH is created.
        IndexVH iHolder = (IndexVH) holder;
        iHolder.tvIndex.setText(indexTitle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself while the
        // parent's layout params are still applied.
        View view = mInflater.inflate(R.layout.item_select_region_list_layout, parent, false);
        return new ContentVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_select_region_index_title, parent, false);
        return new IndexVH(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, RegionData entity) {
        // This cast relies on content rows getting their holders from onCreateContentViewHolder,
        // the only place a ContentVH is created.
        ContentVH iHolder = (ContentVH) holder;
        iHolder.tvName.setText(entity.getCn_name());
        iHolder.tvCode.setText(entity.getPrefix());
    }

    private class IndexVH extends RecyclerView.ViewHolder {

        TextView tvIndex;

        public IndexVH(View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvCode;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCode = itemView.findViewById(R.id.tv_code);
        }
    }

}
