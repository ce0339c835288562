/*
 * Fallback holder that reuses the text-message layout but always shows a fixed unknown-message
 * string, coloured by which side the message is on. Only the phone and URL auto-link modes are
 * enabled, with no custom pattern.
 */
package com.fentedor.mediclientcbd.ui.chat.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.zallalio.common.widget.autolinktextview.AutoLinkMode;
import com.zallalio.common.widget.autolinktextview.AutoLinkTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;
import com.fentedor.mediclientcbd.util.CommonUtil;

public class ChatViewHolderUnknown extends ChatBaseItemHolder {

    protected AutoLinkTextView tvMessageBody;

    public ChatViewHolderUnknown(Context context, ViewGroup parent, ChatMessageAdapter adapter) {
        super(context, parent, adapter);
    }

    @Override
    public void bindData(ChatMessageData data, int position) {
        super.bindData(data, position);

        // Received messages get the dark body colour and sent ones white, the same body colours
        // ChatViewHolderText uses, but no link colours are set.
        if (isReceivedMessage()) {
            tvMessageBody.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4A4A4A));
        } else {
            tvMessageBody.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
        }
        // The message's own content is never shown; only the chat_unknown_message string resource
        // appears.
        tvMessageBody.setText(CommonUtil.getString(R.string.chat_unknown_message));
    }

    @Override
    protected void inflateContentView() {
        tvMessageBody = findViewById(R.id.tv_message_body);
        tvMessageBody.addAutoLinkMode(AutoLinkMode.MODE_PHONE, AutoLinkMode.MODE_URL);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chat_message_item_text;
    }
}
