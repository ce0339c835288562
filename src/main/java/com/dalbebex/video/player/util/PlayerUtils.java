package com.dalbebex.video.player.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

/**
 * Player helpers.
 */
public class PlayerUtils {

    /**
     * A frame of the video at filePath scaled to width x height, or null when the file has no
     * frame to read. kind is the MediaStore.Images.Thumbnails kind (1 mini, 2 full screen, 3 micro);
     * the frame is taken from the start of the video in each case.
     */
    public static Bitmap getVideoThumbnail(String filePath, int width, int height, int kind) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame = null;
        try {
            retriever.setDataSource(filePath);
            frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (frame == null) {
            return null;
        }
        return ThumbnailUtils.extractThumbnail(frame, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
