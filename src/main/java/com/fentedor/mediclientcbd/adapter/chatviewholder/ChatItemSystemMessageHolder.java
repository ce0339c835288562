/*
 * Renders a system message in a chat list as one text view, with the message content interpreted
 * as HTML.
 */
package com.fentedor.mediclientcbd.adapter.chatviewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;

/**
 * 说明： 系统消息类型
 */

public class ChatItemSystemMessageHolder extends ChatItemHolder {
    private TextView tvSystemMessage;

    public ChatItemSystemMessageHolder(Context context, ViewGroup root, boolean isLeft) {
        super(context, root, isLeft);
        // Sets mContext again after the superclass constructor, so it is assigned even before
        // initView uses it.
        mContext = context;
    }

    @Override
    public void initView() {
        super.initView();

        // Goes into the inherited system-message container, so tvSystemMessage is looked up inside
        // that container.
        llSystemMessage.addView(View.inflate(getContext(), R.layout.chat_item_system_layout, null));

        tvSystemMessage = llSystemMessage.findViewById(R.id.tvSystemMessage);
    }

    @Override
    public void bindData(Object data) {
        super.bindData(data);

        message = (ChatMessageBean) data;

        if (message instanceof ChatMessageBean) {
            ChatMessageBean imageMsg = (ChatMessageBean) message;

            // The content is treated as HTML markup, so tags such as bold or line breaks are
            // rendered rather than shown as text.
            tvSystemMessage.setText(Html.fromHtml(imageMsg.getContent()));
        }
    }
}
