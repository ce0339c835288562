/*
 * Builds the menu header rows at the top of the indexed contacts list, each row showing a
 * nickname, a local image resource and an optional count badge. The constructor passes the data to
 * the base header adapter and also keeps the same list, so getData can hand it back to callers.
 * The badge is bound only for the row at layout position 0; every other row hides it.
 */
package com.fentedor.mediclientcbd.ui.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

/**
 * 通讯录头部Menu列表适配器
 */
public class ContactMenuListAdapter extends IndexableHeaderAdapter<ContactsData> {

    private Context mContext;
    private List<ContactsData> mData;
    /**
     * Header view type, distinct from the footer adapter's 2, so recycled holders of the two kinds
     * are never mixed.
     */
    private static final int TYPE = 1;

    public ContactMenuListAdapter(Context context, String indexTitle, String title, List<ContactsData> data) {
        super(indexTitle, title, data);
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public int getItemViewType() {
        return TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_contact_menu_list_layout, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ContactsData data) {
        VH vh = (VH) holder;
        vh.tvName.setText(data.getNickname());
        // The portrait comes from a drawable resource id, not a URL, so no image loader is
        // involved.
        vh.ivPortrait.setImageResource(data.getImgId());
        // Position 0 is the first row of the whole RecyclerView. Only that row shows the count,
        // for example a count of 3 shows the badge with "3" while a count of 0 hides it. All other
        // rows set the badge to GONE so a recycled holder never keeps an old badge.
        if (holder.getLayoutPosition() == 0) {
            if (data.getCount()>0){
                vh.btnCount.setVisibility(View.VISIBLE);
                vh.btnCount.setText(String.valueOf(data.getCount()));
            }else {
                vh.btnCount.setVisibility(View.GONE);
            }
        } else {
            vh.btnCount.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the list passed to the constructor, so changes made through it are seen by this
     * adapter.
     */
    public List<ContactsData> getData(){
        return mData;
    }

    private class VH extends RecyclerView.ViewHolder {
        TextView tvName;
        CircleImageView ivPortrait;
        StateButton btnCount;

        public VH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivPortrait = itemView.findViewById(R.id.iv_portrait);
            btnCount = itemView.findViewById(R.id.btn_count);
        }
    }
}
