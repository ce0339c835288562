/*
 * Shows a product card with image, label, title and price, and opens the buy-order screen for that
 * product when the content area is tapped. bindData fills the fields and also installs the click
 * listener, so the listener always uses the message bound most recently.
 */
package com.fentedor.mediclientcbd.ui.chat.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;
import com.fentedor.mediclientcbd.ui.order.BuyOrderActivity;

public class ChatViewHolderShelves extends ChatBaseItemHolder {

    private ShapeTextView tvLabel;
    private ImageView ivImage;
    private TextView tvTitle;
    private TextView tvPrice;

    public ChatViewHolderShelves(Context context, ViewGroup parent, ChatMessageAdapter adapter) {
        super(context, parent, adapter);
    }

    @Override
    public void bindData(final ChatMessageData message, int position) {
        super.bindData(message, position);
        ImageLoader.getInstance().loadImage(getContext(), message.getThumbnail(), ivImage, R.drawable.ic_default_image);
        tvTitle.setText(message.getText());
        tvLabel.setText(message.getTag());
        // For this message type the price text comes from the extend field, and the label from
        // getTag.
        tvPrice.setText(message.getExtend());

        // The listener is set directly on the inherited content container rather than through
        // onItemClick, and each bind replaces the previous listener.
        mContentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                // BuyOrderActivity receives the goods id in a Bundle under the goodsId key.
                params.putString("goodsId", message.getGoodsId());
                ActivityStartUtil.gotoActivity(getContext(), BuyOrderActivity.class, params);
            }
        });
    }

    @Override
    protected void inflateContentView() {
        ivImage = findViewById(R.id.iv_image);
        tvLabel = findViewById(R.id.tv_label);
        tvTitle = findViewById(R.id.tv_title);
        tvPrice = findViewById(R.id.tv_price);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chat_message_item_shelves;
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
