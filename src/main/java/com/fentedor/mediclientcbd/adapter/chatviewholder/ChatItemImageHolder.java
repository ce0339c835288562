/*
 * Chat row for image messages that adds a left or right bubble image into the content area from
 * ChatItemHolder. It shows the locally saved image when there is one, otherwise the attachment.
 * Tapping the image posts a ChatImageEvent with the message and the tapped view on the RxBus under
 * CHAT_IMAGE_CLICK; other taps go to the base handling.
 */
package com.fentedor.mediclientcbd.adapter.chatviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.bean.event.ChatImageEvent;
import com.fentedor.mediclientcbd.common.Constants;
import com.fentedor.mediclientcbd.widget.view.BubbleImageView;

public class ChatItemImageHolder extends ChatItemHolder implements View.OnClickListener {

    protected BubbleImageView contentView;
    /**
     * Separate from the base class's message field; bindData sets both to the same object.
     */
    private ChatMessageBean message;
    private Context mContext;

    public ChatItemImageHolder(Context context, ViewGroup root, boolean isLeft) {
        super(context, root, isLeft);
        // Assigned only after the base constructor, and with it initView, has finished.
        this.mContext = context;
    }


    @Override
    public void initView() {
        super.initView();
        if (isLeft) {
            llChatConvent.addView(View.inflate(getContext(), R.layout.chat_item_left_image_layout, null));
            contentView = (BubbleImageView) itemView.findViewById(R.id.ivChatLeftImg);
        } else {
            llChatConvent.addView(View.inflate(getContext(), R.layout.chat_item_right_image_layout, null));
            contentView = (BubbleImageView) itemView.findViewById(R.id.ivChatRightImg);
        }

        contentView.setOnClickListener(this);
    }

    @Override
    public void bindData(Object o) {
        super.bindData(o);
        message = (ChatMessageBean) o;
        if (message instanceof ChatMessageBean) {
            ChatMessageBean imageMsg = message;
            String netWorkFilePath = imageMsg.getAttach();
            String localFilePath = imageMsg.getLocalImageAddress();

            if (!TextUtils.isEmpty(localFilePath)) {
                contentView.displayFileImage("file://" + localFilePath, R.drawable.bg_banner);
            } else {
                contentView.displayFileImage(netWorkFilePath, R.drawable.bg_banner);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first; the image ids match none of its cases.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivChatLeftImg:
            case R.id.ivChatRightImg:
                ChatImageEvent imageEvent = new ChatImageEvent();
                imageEvent.message = message;
                imageEvent.view = v;
                RxBus.getDefault().post(Constants.CHAT_IMAGE_CLICK,imageEvent);
                break;

        }
    }
}
