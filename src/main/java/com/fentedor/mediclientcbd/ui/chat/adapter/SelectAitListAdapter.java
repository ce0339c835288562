/*
 * Feeds an indexed member list to the indexablerv library. The library asks for title holders for
 * index headers and content holders for member rows, and this adapter inflates and binds each
 * kind. Content rows reuse the selection-row layout but hide its status icon, so each row shows
 * only a portrait and a nickname.
 */
package com.fentedor.mediclientcbd.ui.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;

import me.yokeyword.indexablerv.IndexableAdapter;

public class SelectAitListAdapter extends IndexableAdapter<ChatInfoData> {

    /**
     * Kept for image loading in onBindContentViewHolder.
     */
    private Context mContext;
    /**
     * Built once in the constructor and reused for every holder that gets inflated.
     */
    private LayoutInflater mInflater;


    public SelectAitListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tvIndex.setText(indexTitle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_select_chat_group_list_layout, parent, false);
        return new ContentVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_contact_index_title, parent, false);
        return new IndexVH(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ChatInfoData entity) {
        // The cast to ContentVH relies on content rows being created by onCreateContentViewHolder.
        ContentVH vh = ((ContentVH) holder);
        vh.tvName.setText(entity.getNickname());
        ImageLoader.getInstance().loadImage(mContext, entity.getPortrait(), vh.ivPortrait, R.drawable.ic_default_portrait);
        // The shared layout contains a status icon. Setting it to GONE on every bind keeps
        // recycled rows consistent and removes the space it would take.
        vh.ivStatus.setVisibility(View.GONE);
    }

    /**
     * 标题ViewHolder
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tvIndex;

        public IndexVH(View itemView) {
            super(itemView);
            // The index TextView is looked up once here, so binding only sets its text.
            tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * 内容ViewHolder
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        CircleImageView ivPortrait;
        ImageView ivStatus;

        public ContentVH(View itemView) {
            super(itemView);
            // Each view is looked up once when the holder is created, not on every bind.
            tvName = itemView.findViewById(R.id.tv_name);
            ivPortrait = itemView.findViewById(R.id.iv_portrait);
            ivStatus = itemView.findViewById(R.id.iv_status);

        }
    }

}
