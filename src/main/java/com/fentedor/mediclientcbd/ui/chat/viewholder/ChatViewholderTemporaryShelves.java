/*
 * Renders a goods card (image, tag label, title, price) in the chat list as a full-width middle
 * item with two actions. Tapping the card opens BuyOrderActivity for the message's goodsId.
 * Tapping the send button removes this card's row from the adapter, refreshes the list, then
 * copies the message into a ChatGoodsData and hands it to the adapter's input-view callback. Both
 * the removal and the send go through the adapter reference kept by the constructor.
 */
package com.fentedor.mediclientcbd.ui.chat.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.ShapeTextView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.AppCache;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.data.order.ChatGoodsData;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;
import com.fentedor.mediclientcbd.ui.order.BuyOrderActivity;

public class ChatViewholderTemporaryShelves extends ChatBaseItemHolder {
    /**
     * Kept here so the send listener can remove the row and reach the input callback; every use
     * checks it for null first.
     */
    private ChatMessageAdapter chatMessageAdapter;
    private ImageView ivImage;
    private ShapeTextView tvLabel;
    private TextView tvTitle;
    private TextView tvPrice;
    private StateButton btnSend;
    private LinearLayout llRoot;

    public ChatViewholderTemporaryShelves(Context context, ViewGroup parent, ChatMessageAdapter chatMessageAdapter) {
        super(context, parent, chatMessageAdapter);
        this.chatMessageAdapter = chatMessageAdapter;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chat_message_item_temporary_shelves;
    }

    @Override
    protected void inflateContentView() {
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        ViewGroup.LayoutParams layoutParams = llRoot.getLayoutParams();
        // Width is set to the full device width and height to wrap content, so the card spans the
        // screen whatever the layout file declares.
        layoutParams.width = AppUtil.getDeviceWidth(AppCache.getContext());
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        llRoot.setLayoutParams(layoutParams);
        ivImage = (ImageView) findViewById(R.id.iv_image);
        tvLabel = (ShapeTextView) findViewById(R.id.tv_label);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        btnSend = (StateButton) findViewById(R.id.btn_send);
    }


    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected boolean isMiddleItem() {
        // The base holder is told this row is a middle item.
        return true;
    }


    /**
     * Captures the message and its adapter position at bind time; if rows shift before the click,
     * the stored position is still the one that gets removed.
     */
    public class ClickSendShelves implements View.OnClickListener {
        private ChatMessageData message;
        private int position;

        public ClickSendShelves(ChatMessageData message, int position) {
            this.message = message;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (chatMessageAdapter != null) {
                // The card row is removed and the whole list refreshed before the goods are
                // forwarded, so the card is already gone when the send callback runs.
                chatMessageAdapter.removeMessage(position);
                chatMessageAdapter.notifyDataSetChanged();
                sendGoodsMessage(message);
            }
        }
    }


    /**
     * Maps message fields onto a new ChatGoodsData: text becomes the title, thumbnail the icon,
     * extend the price, plus goodsId and tag. A null message returns at once, and nothing is sent
     * if the adapter or its input callback is null.
     */
    private void sendGoodsMessage(ChatMessageData message) {
        if (message == null) {
            return;
        }
        ChatGoodsData goodsData = new ChatGoodsData();
        goodsData.setTitle(message.getText());
        goodsData.setIcon(message.getThumbnail());
        goodsData.setGoodsId(message.getGoodsId());
        goodsData.setPrice(message.getExtend());
        goodsData.setTag(message.getTag());
        if (chatMessageAdapter != null) {
            if (chatMessageAdapter.getInputViewCallback() != null) {
                chatMessageAdapter.getInputViewCallback().onSendGoods(goodsData);
            }
        }
    }

    @Override
    public void bindData(ChatMessageData message, int position) {
        super.bindData(message, position);
        ImageLoader.getInstance().loadImage(getContext(), message.getThumbnail(), ivImage, R.drawable.ic_default_image);
        tvTitle.setText(message.getText());
        tvLabel.setText(message.getTag());
        tvPrice.setText(message.getExtend());
        // Both listeners are set again on every bind, so a recycled holder acts on the new message
        // rather than on the one it showed before.
        mContentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The goods id travels to BuyOrderActivity under the key "goodsId".
                bundle.putString("goodsId", message.getGoodsId());
                ActivityStartUtil.gotoActivity(getContext(), BuyOrderActivity.class, bundle);
            }
        });
        btnSend.setOnClickListener(new ClickSendShelves(message, position));

    }

}
