/*
 * Binds group chats into rows of a share-target list, showing each group's avatar, name and member
 * count.
 */
package com.fentedor.mediclientcbd.ui.share.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatGroupData;

import java.util.List;

/**
 * @description: 分享-群聊列表
 */
public class ShareFriendsGroupListAdapter extends BaseRecyclerViewAdapter<ChatGroupData> {

    public ShareFriendsGroupListAdapter(Context context, List<ChatGroupData> mData){
        super(context, R.layout.item_share_group_list_layout, mData);
    }

    @Override
    public void convert(BaseViewHolder holder, ChatGroupData groupData, int pos) {
        CircleImageView ivAvatar = holder.getView(R.id.iv_portrait);
        // Loads the group icon into the round avatar, with the default portrait as the
        // placeholder.
        ImageLoader.getInstance().loadImage(context, groupData.getIcon(), ivAvatar, R.drawable.ic_default_portrait);
        holder.setText(R.id.tv_groupName, groupData.getName());
        // Shows the member count in parentheses; for example, a group size of 8 reads "(8人)".
        holder.setText(R.id.tv_groupCount, "(" + groupData.getGroupSize() + "人)");
    }
}
