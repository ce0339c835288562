/*
 * Shows an image message in a rounded view, opens a large preview on tap, and offers a single
 * forward option on long press. bindData keeps two URLs. mImageUrl is always the remote attach and
 * is used when forwarding, while imageUrl prefers the local copy for display and preview.
 */
package com.fentedor.mediclientcbd.ui.chat.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.PopupWindowList;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.im.MessageBuilder;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;
import com.fentedor.mediclientcbd.ui.share.ForwardManager;

import java.util.ArrayList;
import java.util.List;

public class ChatViewHolderImage extends ChatBaseItemHolder {
    private RoundedImageView ivImageView;
    /**
     * Remote attach URL, used only to build the forwarded message.
     */
    private String mImageUrl;
    /**
     * The path that is shown and previewed: the local attach when present, otherwise the remote
     * one.
     */
    private String imageUrl;

    public ChatViewHolderImage(Context context, ViewGroup parent, ChatMessageAdapter adapter) {
        super(context, parent, adapter);
    }

    @Override
    protected int leftBackground() {
        // Returns 0 for both directions, like the audio holder.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected void inflateContentView() {
        ivImageView = findViewById(R.id.iv_message_image);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chat_message_item_image;
    }

    @Override
    public void bindData(ChatMessageData message, int position) {
        super.bindData(message, position);
        mImageUrl = message.getAttach();
        if (!StringUtil.isEmpty(message.getLocalAttach())) {
            imageUrl = message.getLocalAttach();
        } else {
            imageUrl = message.getAttach();
        }
        ImageLoader.getInstance().loadImage(getContext(), imageUrl, ivImageView, R.drawable.ic_default_image);
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // The preview uses imageUrl, so an image with a local copy opens from that local file.
        getAdapter().showLagreImage(imageUrl);
    }

    @Override
    protected void onItemLongClick(View v) {
        super.onItemLongClick(v);
        // A new popup with one entry, "转发", is built on each long press and anchored to the
        // pressed view.
        List<String> itemTitle = new ArrayList<>();
        final PopupWindowList popupWindow = new PopupWindowList(getContext());
        itemTitle.add("转发");
        popupWindow.setAnchorView(v);
        popupWindow.setItemData(itemTitle);
        popupWindow.setModal(true);
        popupWindow.setPopupWindowBackground(R.drawable.bg_popup_window_list);

        popupWindow.show();
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int w, long id) {
                // Index 0, the only entry, builds a fresh image message from mImageUrl with the
                // label "图片", hands it to ForwardManager and hides the popup.
                if (w == 0) {
                    ForwardManager.getInstance().forwardMessage(getContext(), MessageBuilder.createImageMessage("图片", mImageUrl, 0));
                    popupWindow.hide();
                }
            }
        });


    }
}
