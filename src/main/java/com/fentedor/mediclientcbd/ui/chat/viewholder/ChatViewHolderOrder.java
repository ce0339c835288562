/*
 * Renders an order card in the chat. bindData parses the message's extend field as JSON into an
 * order object, fills status, tag, icon, title, payment, unit, count and label text from it, and
 * keeps the parsed object for clicks. A click passes that order's id to the adapter's chat-message
 * callback when one is registered. Views are looked up in inflateContentView, which must run
 * before bindData.
 */
package com.fentedor.mediclientcbd.ui.chat.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.data.chat.ChatOrderMessage;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;

public class ChatViewHolderOrder extends ChatBaseItemHolder {

    private ShapeTextView tvStatus;
    private ShapeTextView tvLabel;
    private ImageView ivImage;
    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvUnit;
    private TextView tvCount;
    private TextView tvlabelText;
    /**
     * Parsed order for the message bound most recently; it is replaced on every bind and read by
     * onItemClick.
     */
    private ChatOrderMessage mOrderMessage;

    public ChatViewHolderOrder(Context context, ViewGroup parent, ChatMessageAdapter adapter) {
        super(context, parent, adapter);
    }

    @Override
    public void bindData(ChatMessageData data, int position) {
        super.bindData(data, position);
        mOrderMessage = JsonUtil.parseObject(data.getExtend(), ChatOrderMessage.class);
        // When parsing yields null, none of the views are touched, and mOrderMessage stays null so
        // onItemClick ignores the click.
        if (mOrderMessage != null){
            tvStatus.setText(mOrderMessage.getStatus());
            tvLabel.setText(mOrderMessage.getTag());
            ImageLoader.getInstance().loadImage(getContext(), mOrderMessage.getIcon(), ivImage, R.drawable.ic_default_image);
            tvTitle.setText(mOrderMessage.getTitle());
            tvPrice.setText(mOrderMessage.getPayment());
            tvUnit.setText(mOrderMessage.getUnit());
            tvCount.setText(mOrderMessage.getNum());
            tvlabelText.setText(mOrderMessage.getLabelText());
        }
    }

    @Override
    protected void inflateContentView() {
        tvStatus = findViewById(R.id.tv_status);
        tvLabel = findViewById(R.id.tv_label);
        ivImage = findViewById(R.id.iv_image);
        tvTitle = findViewById(R.id.tv_title);
        tvPrice = findViewById(R.id.tv_price);
        tvUnit = findViewById(R.id.tv_unit);
        tvCount = findViewById(R.id.tv_count);
        // tvlabelText is bound to the tv_a_payment view, so getLabelText fills that view, not the
        // tv_label one.
        tvlabelText = findViewById(R.id.tv_a_payment);
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // Both the parsed order and the adapter callback must be present; if either is missing,
        // the click does nothing beyond the base handling.
        if (mOrderMessage != null && getAdapter().getOnChatMessageCallback() != null) {
            getAdapter().getOnChatMessageCallback().onClickOrderMessage(mOrderMessage.getOrderId());
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chat_message_item_order;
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
