/*
 * Renders a plain text message in an auto-link text view that detects phone numbers, URLs and a
 * custom pattern loaded from DataCache. Tapping a phone number calls it, tapping a URL opens the
 * hybrid web screen with the URL as shareUrl, and a custom match goes to the adapter's callback. A
 * long press on either the text or the item shows an options dialog whose first two entries copy
 * the text or forward the message. inflateContentView sets up the patterns and the dialog;
 * bindData recolours and rebinds for each message.
 */
package com.fentedor.mediclientcbd.ui.chat.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.autolinktextview.AutoLinkMode;
import com.zallalio.common.widget.autolinktextview.AutoLinkOnClickListener;
import com.zallalio.common.widget.autolinktextview.AutoLinkTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.DataCache;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;
import com.fentedor.mediclientcbd.ui.hybridweb.HybridWebViewActivity;
import com.fentedor.mediclientcbd.ui.share.ForwardManager;
import com.fentedor.mediclientcbd.util.CommonUtil;

public class ChatViewHolderText extends ChatBaseItemHolder {

    protected AutoLinkTextView tvMessageBody;
    /**
     * The context passed at construction, kept for colours, the phone call and the web screen,
     * alongside the inherited getContext.
     */
    private Context mContext;

    public ChatViewHolderText(Context context, ViewGroup parent, ChatMessageAdapter adapter) {
        super(context, parent, adapter);
        mContext = context;
    }

    /**
     * 设置文字颜色
     *
     * @param isReceivedMessage
     */
    private void setTextModeColor(boolean isReceivedMessage) {
        // Each side gets one body colour and one link colour. That same link colour is applied to
        // the phone, URL and custom modes and to the selected state.
        int linkColor;
        if (isReceivedMessage) {
            linkColor = ContextCompat.getColor(mContext, R.color.color_0000C4);
            tvMessageBody.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4A4A4A));
        } else {
            tvMessageBody.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
            linkColor = ContextCompat.getColor(mContext, R.color.color_FFFF00);
        }
        tvMessageBody.setPhoneModeColor(linkColor);
        tvMessageBody.setUrlModeColor(linkColor);
        tvMessageBody.setCustomModeColor(linkColor);
        tvMessageBody.setSelectedStateColor(linkColor);
    }

    @Override
    public void bindData(ChatMessageData data, int position) {
        super.bindData(data, position);
        setTextModeColor(isReceivedMessage());
        tvMessageBody.setText(data.getText());

        /**
         * 点击事件处理
         */
        tvMessageBody.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String group) {
                // A new listener is built on every bind. The bundle is created up front, but only
                // the URL branch puts anything in it.
                Bundle bundle = new Bundle();
                switch (autoLinkMode) {
                    case MODE_PHONE:
                        CommonUtil.callPhone(mContext, group);
                        break;
                    case MODE_URL:
                        bundle.putString("shareUrl", group);
                        ActivityStartUtil.gotoActivity(mContext, HybridWebViewActivity.class, bundle);
                        break;
                    case MODE_CUSTOM:
                        //回调点击事件
                        if (getAdapter().getOnChatMessageCallback() != null) {
                            getAdapter().getOnChatMessageCallback().onClickCustomMatching(group);
                        }
                        break;
                }
            }
        });

        /**
         * 文本点击和长按事件的冲突处理
         */
        tvMessageBody.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showOptionDialog();
                // Returning true consumes the long press, so the text view's own click handling
                // for links does not also fire.
                return true;
            }
        });
    }

    @Override
    protected void inflateContentView() {
        tvMessageBody = findViewById(R.id.tv_message_body);
        // The custom pattern is fetched from DataCache when the views are inflated, not on each
        // bind.
        tvMessageBody.setCustomRegex(DataCache.getChatMatching());
        tvMessageBody.addAutoLinkMode(AutoLinkMode.MODE_PHONE, AutoLinkMode.MODE_URL, AutoLinkMode.MODE_CUSTOM);
        // The dialog entries come from the im_function_text array, and onOptionsClick relies on
        // index 0 being copy and index 1 being forward.
        createLongOptionDialog(CommonUtil.getArray(getContext(), R.array.im_function_text));
    }

    @Override
    protected void onItemLongClick(View v) {
        super.onItemLongClick(v);
        // Long presses on the item and on the text both end in showOptionDialog, so the same menu
        // appears wherever the user presses.
        showOptionDialog();
    }

    @Override
    public void onOptionsClick(int itemId, Object value) {
        super.onOptionsClick(itemId, value);
        switch (itemId) {
            case 0://复制
                // Copies the text as currently displayed, which is the bound message's getText
                // value.
                CommonUtil.copy(getContext(), tvMessageBody.getText().toString());
                break;
            case 1:
                // Forward passes the whole inherited message object, not just its text; any other
                // item id does nothing beyond the base handling.
                ForwardManager.getInstance().forwardMessage(getContext(), mMessageData);
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chat_message_item_text;
    }
}
