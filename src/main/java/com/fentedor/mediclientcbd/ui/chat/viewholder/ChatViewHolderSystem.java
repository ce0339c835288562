/*
 * Displays a system notice: the message text is parsed as HTML into a single text view.
 * isMiddleItem returns true, so the base holder treats the item as a middle item rather than a
 * left or right bubble.
 */
package com.fentedor.mediclientcbd.ui.chat.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;

public class ChatViewHolderSystem extends ChatBaseItemHolder {

    protected TextView tvMessageSystem;

    public ChatViewHolderSystem(Context context, ViewGroup parent, ChatMessageAdapter adapter) {
        super(context, parent, adapter);
    }

    @Override
    public void bindData(ChatMessageData data, int position) {
        super.bindData(data, position);
        // Here the message text itself is HTML, so any markup in getText is rendered.
        tvMessageSystem.setText(Html.fromHtml(data.getText()));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chat_message_item_system;
    }

    @Override
    protected void inflateContentView() {
        tvMessageSystem = findViewById(R.id.tv_message_system);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
