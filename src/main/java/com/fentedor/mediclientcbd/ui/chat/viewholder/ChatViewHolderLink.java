/*
 * Shows a news-style link card in the chat list. bindData fills a thumbnail, a title taken from
 * the message text, and a body taken from the message's extend field. A click opens the message's
 * attach value through the router. inflateContentView must run before bindData, because bindData
 * writes to the views it looks up. Both sides use white bubble backgrounds.
 */
package com.fentedor.mediclientcbd.ui.chat.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;

/**
 * 资讯消息item
 */
public class ChatViewHolderLink extends ChatBaseItemHolder {

    private ImageView ivImage;
    private TextView tvTile;
    private TextView tvMessageBody;

    public ChatViewHolderLink(Context context, ViewGroup parent, ChatMessageAdapter adapter) {
        super(context, parent, adapter);
    }

    @Override
    public void bindData(ChatMessageData data, int position) {
        super.bindData(data, position);
        // The thumbnail URL comes from getThumbnail. The two text lines below use getText for the
        // title and getExtend for the body, so for this message type extend carries the summary.
        ImageLoader.getInstance().loadImage(getContext(), data.getThumbnail(), ivImage, R.drawable.ic_default_image);
        tvTile.setText(data.getText());
        tvMessageBody.setText(data.getExtend());
    }

    @Override
    protected void inflateContentView() {
        ivImage = findViewById(R.id.iv_image);
        tvTile = findViewById(R.id.tv_title);
        tvMessageBody = findViewById(R.id.tv_message_body);
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // Navigation happens only when a message is bound and its attach string is non-empty;
        // otherwise the click does nothing beyond the base handling.
        if (mMessageData != null && !StringUtil.isEmpty(mMessageData.getAttach())) {
            RouterManager.getInstance().navigation(getContext(), mMessageData.getAttach());
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chat_message_item_link;
    }

    @Override
    protected int leftBackground() {
        return R.drawable.chat_bg_left_white;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.chat_bg_right_white;
    }

}
