package com.zallalio.picture.config;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

/**
 * Kinds of media: 0 all, 1 pictures, 2 videos, 3 audio.
 */
public final class PictureMimeType {
    public static final int ALL = 0;
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;
    public static final int AUDIO = 3;

    public static int ofAudio() {
        return AUDIO;
    }

    public static boolean isHttp(String path) {
        return !TextUtils.isEmpty(path) && (path.startsWith("http://") || path.startsWith("https://"));
    }

    /** The file's extension with its dot (".png"); ".png" when the name has none. */
    public static String getLastImgType(String path) {
        if (path != null) {
            int slash = path.lastIndexOf('/');
            int dot = path.lastIndexOf('.');
            if (dot > slash && dot < path.length() - 1) {
                String ext = path.substring(dot);
                int query = ext.indexOf('?');
                return query > 0 ? ext.substring(0, query) : ext;
            }
        }
        return ".png";
    }

    /** The kind of a file taken by the camera, from its extension. */
    public static int createImageType(String path) {
        String ext = getLastImgType(path).toLowerCase();
        if (ext.equals(".mp4") || ext.equals(".3gp") || ext.equals(".avi") || ext.equals(".mov")) {
            return VIDEO;
        }
        if (ext.equals(".mp3") || ext.equals(".amr") || ext.equals(".aac") || ext.equals(".m4a")) {
            return AUDIO;
        }
        return IMAGE;
    }

    /** Length of a local video in milliseconds, 0 when it can't be read. */
    public static long getLocalVideoDuration(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
