/*
 * Fills a grid of chat action cells from ChatAction items, all using the one
 * item_chat_action_layout. convert sets each cell's icon from item.icon and its label from
 * item.name, and it ignores the scrolling flag.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.maxim.adapter.listviewBaseAdapter.AdapterHelper;
import com.fentedor.maxim.adapter.listviewBaseAdapter.EnhancedQuickAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.chat.ChatAction;

import java.util.List;

public class ChatGridMenuAdapter extends EnhancedQuickAdapter<ChatAction> {

    public ChatGridMenuAdapter(Context cxt, List<ChatAction> projectList) {
        super(cxt, projectList, new int[]{R.layout.item_chat_action_layout});
    }

    @Override
    protected void convert(AdapterHelper helper, ChatAction item, boolean isScrolling) {
        ImageView icon = (ImageView) helper.getItemView().findViewById(R.id.ic_ActionImg);
        TextView name = (TextView) helper.getItemView().findViewById(R.id.tv_ActionTxt);

        // item.icon is used as a drawable resource id, so it must name an existing resource.
        icon.setImageResource(item.icon);
        name.setText(item.name);
    }
}
