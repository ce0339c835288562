/*
 * Shows a form card message with text and a thumbnail, and opens the route stored in the message's
 * attach field when tapped. Binding and clicks read the message held by the base class, and the
 * card opts out of the sending-status display through isShowSendingStatus.
 */
package com.fentedor.mediclientcbd.ui.chat.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;

public class ChatViewHolderForm extends ChatBaseItemHolder {
    private final String TAG = "ChatViewHolderForm";
    private TextView mTvText;
    private ImageView ivFormIcon;

    public ChatViewHolderForm(Context context, ViewGroup parent, ChatMessageAdapter adapter) {
        super(context, parent, adapter);
    }

    @Override
    protected int leftBackground() {
        return R.drawable.chat_bg_left_white;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.chat_bg_right_white;
    }

    @Override
    public void bindData(ChatMessageData itemData, int position) {
        super.bindData(itemData, position);
        mTvText.setText(itemData.getText());
        LogUtils.i(TAG + "::bindData ====> " + itemData.getThumbnail());
        // ic_message_item_call is passed to the loader as the default image for the thumbnail URL.
        ImageLoader.getInstance().loadImage(getContext(), itemData.getThumbnail(), ivFormIcon, R.drawable.ic_message_item_call);

    }

    @Override
    protected boolean isShowSendingStatus() {
        return false;
    }

    @Override
    protected void inflateContentView() {
        mTvText = findViewById(R.id.tv_text);
        ivFormIcon = findViewById(R.id.iv_form_icon);
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        LogUtils.i(TAG + "::onItemClick ====> " + mMessageData.toString());
        // Navigation happens only for a non-empty attach, and the attach string is handed to
        // RouterManager as the route.
        if (mMessageData != null && !StringUtil.isEmpty(mMessageData.getAttach())) {
            LogUtils.i(TAG + "::onItemClick ====> " + mMessageData.toString());
            RouterManager.getInstance().navigation(getContext(), mMessageData.getAttach());
        }
    }

    @Override
    protected void onItemLongClick(View v) {
        super.onItemLongClick(v);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chat_message_item_form;
    }
}
