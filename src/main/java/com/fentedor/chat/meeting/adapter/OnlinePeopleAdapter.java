/*
 * Binds chat room members into list rows showing a creator badge, nickname and avatar, and records
 * each row's volume icon by adapter position so a caller can restyle that icon later without
 * rebinding. The base adapter calls convert for each bind, convert hands the row's icon to
 * saveImageMap, and getHolderImageView reads the map back. It returns null for a position that was
 * never bound or whose view has since been reused for another position.
 */
package com.fentedor.chat.meeting.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.chat.R;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerAdapterHelper;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class OnlinePeopleAdapter extends BaseRecyclerViewAdapter<ChatRoomMember> {

    /**
     * Holds the volume icon bound at each adapter position. The latest view bound at a position
     * replaces any earlier one, and a recycled view is kept only for its current position.
     */
    private HashMap<Integer, ImageView> imgMap = new HashMap<>();

    public OnlinePeopleAdapter(Context context, RecyclerView recyclerView, @Nullable List<ChatRoomMember> itemList) {
        super(context, recyclerView, itemList, R.layout.item_online_people_layout);
    }

    @Override
    public void convert(RecyclerAdapterHelper helper, ChatRoomMember item, int position, boolean isScrolling) {
        TextView tvDirector = (TextView) helper.getItemView().findViewById(R.id.tvDirector);
        CircleImageView ivHead = (CircleImageView) helper.getItemView().findViewById(R.id.user_head);
        ImageView ivVolume = (ImageView) helper.getItemView().findViewById(R.id.volume_image);
        TextView tvDocName = (TextView) helper.getItemView().findViewById(R.id.tvDocName);
        // The creator badge is made INVISIBLE rather than GONE, so it keeps its layout space and
        // the rows line up the same way with or without it.
        if (item.getMemberType() == MemberType.CREATOR) {
            tvDirector.setVisibility(View.VISIBLE);
        } else {
            tvDirector.setVisibility(View.INVISIBLE);
        }
        tvDocName.setText(item.getNick());
        ImageLoaderHelper.displayImage(item.getAvatar(), ivHead, R.drawable.ic_default_doctor);
        saveImageMap(position, ivVolume);
    }

    private void saveImageMap(int position, ImageView iv) {
        // A recycled view arrives already mapped under its old position, so that entry is dropped
        // first and each view stays under one key. For example, a view bound at 0 and then rebound
        // at 12 leaves only key 12, and getHolderImageView(0) then returns null.
        imgMap.values().remove(iv);
        imgMap.put(position, iv);
    }

    /**
     * Null means the position has no view recorded right now, so callers must check before styling
     * the icon.
     */
    public ImageView getHolderImageView(int position) {
        if (imgMap.containsKey(position)) {
            return imgMap.get(position);
        }
        return null;
    }
}
