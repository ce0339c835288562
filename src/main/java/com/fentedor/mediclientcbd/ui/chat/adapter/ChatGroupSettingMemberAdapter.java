/*
 * Binds each cell of the group member list from one item layout, choosing its look from the bean's
 * type. Type 1 is a real member, shown with the group nickname and a portrait loaded from its URL,
 * with the default doctor avatar as fallback. Type 2 is an add-member tile and type 3 is a
 * remove-member tile; both hide the name but keep its space by using INVISIBLE rather than GONE.
 */
package com.fentedor.mediclientcbd.ui.chat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentedor.maxim.adapter.listviewBaseAdapter.AdapterHelper;
import com.fentedor.maxim.adapter.listviewBaseAdapter.EnhancedQuickAdapter;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.chat.ChatMemberBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChatGroupSettingMemberAdapter extends EnhancedQuickAdapter<ChatMemberBean> {

    public ChatGroupSettingMemberAdapter(Context context, List<ChatMemberBean> data) {
        super(context, data, new int[]{R.layout.item_chat_group_member});
    }

    @Override
    protected void convert(AdapterHelper adapterHelper, ChatMemberBean chatMemberBean, boolean b) {
        CircleImageView ivAvatar = (CircleImageView)adapterHelper.getItemView().findViewById(R.id.ivAvatar);
        TextView tvName = (TextView)adapterHelper.getItemView().findViewById(R.id.tvName);
        switch(chatMemberBean.getType()){
            case 1:
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(chatMemberBean.getGroupNick());
                ImageLoaderHelper.displayImage(chatMemberBean.getPortrait(), ivAvatar,
                        R.drawable.ic_default_doc_avatar);
                break;
            case 2:
                tvName.setVisibility(View.INVISIBLE);
                ivAvatar.setImageResource(R.drawable.ic_add_member);
                break;
            case 3:
                tvName.setVisibility(View.INVISIBLE);
                ivAvatar.setImageResource(R.drawable.ic_remove_member);
                break;
        }
    }
}
