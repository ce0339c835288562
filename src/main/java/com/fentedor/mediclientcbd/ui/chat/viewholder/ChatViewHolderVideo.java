/*
 * Shows a chat video message as a rounded thumbnail and opens the video player when the row is
 * tapped. bindData loads the thumbnail and keeps the bound message, and onItemClick later reads
 * that kept message to choose the source passed to VideoPlayerActivity.luanch, so a tap only
 * starts playback after a bind has happened.
 */
package com.fentedor.mediclientcbd.ui.chat.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.StringUtil;
import com.dalbebex.video.player.VideoPlayerActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;

public class ChatViewHolderVideo extends ChatBaseItemHolder {

    private RoundedImageView ivImageThumbnail;
    /**
     * Set on every bindData call, so in a reused holder it holds the row most recently bound.
     */
    private ChatMessageData mMessageData;

    public ChatViewHolderVideo(Context context, ViewGroup parent, ChatMessageAdapter viewAdapter) {
        super(context, parent, viewAdapter);
    }

    @Override
    protected void inflateContentView() {
        ivImageThumbnail = (RoundedImageView) findViewById(R.id.iv_image_thumbnail);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chat_message_item_video;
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
    public void bindData(ChatMessageData message, int position) {
        super.bindData(message, position);
        mMessageData = message;
        // ic_default_image is passed to the loader together with the thumbnail source and the
        // target view.
        ImageLoader.getInstance().loadImage(getContext(), message.getThumbnail(),
                ivImageThumbnail, R.drawable.ic_default_image);
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // Still null if the holder was never bound, and then the tap does nothing beyond the base
        // class handling.
        if (mMessageData != null) {
            // A non-empty local attachment wins; only when getLocalAttach() is null or empty does
            // the getAttach() value go to the player.
            if (!StringUtil.isEmpty(mMessageData.getLocalAttach())) {
                VideoPlayerActivity.luanch(getContext(), mMessageData.getLocalAttach());
            } else {
                VideoPlayerActivity.luanch(getContext(), mMessageData.getAttach());
            }
        }
    }

}
