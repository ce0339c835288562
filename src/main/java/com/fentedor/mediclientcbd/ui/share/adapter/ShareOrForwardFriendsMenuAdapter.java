/*
 * Header adapter for a fixed menu of entries shown above the indexed contact list, under its own
 * index and title. Rows show a nickname and a portrait from a local drawable.
 */
package com.fentedor.mediclientcbd.ui.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

/**
 * @description: 分享-好友分组-菜单列表
 */
public class ShareOrForwardFriendsMenuAdapter extends IndexableHeaderAdapter<ContactsData> {

    /**
     * Returned as the header's view type, which sets these menu rows apart from the regular
     * contact rows.
     */
    private static final int TYPE = 1;
    /**
     * The same list passed to the superclass, kept so getData can return the entries the header
     * shows.
     */
    private List<ContactsData> mData;
    private Context mContext;

    public ShareOrForwardFriendsMenuAdapter(Context context, String index, String indexTitle, List<ContactsData> mData) {
        super(index, indexTitle, mData);
        this.mData = mData;
        mContext = context;
    }

    @Override
    public int getItemViewType() {
        return TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_share_friends_menu_list_layout, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ContactsData entity) {
        VH vh = ((VH) holder);
        vh.tvName.setText(entity.getNickname());
        // The portrait is set from a drawable resource id, not through ImageLoader, so each entry
        // must carry a valid local image id.
        vh.ivPortrait.setImageResource(entity.getImgId());
    }

    public List<ContactsData> getData() {
        return mData;
    }

    private class VH extends RecyclerView.ViewHolder {
        TextView tvName;
        CircleImageView ivPortrait;

        public VH(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            ivPortrait = view.findViewById(R.id.iv_portrait);
        }
    }
}
