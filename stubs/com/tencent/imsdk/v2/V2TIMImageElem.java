// Stand-in for the Tencent IM SDK (not served): a picture message, with its original, large and thumbnail sizes.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    String path;
    final List<V2TIMImage> imageList = new ArrayList<>();

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    /** One size of the picture. */
    public static class V2TIMImage {
        String uuid;
        int type;
        String source;

        /** Saves this size of the picture at path. */
        public void downloadImage(String path, V2TIMDownloadCallback callback) {
            V2TIMElem.copy(source, path, callback);
        }

        int size;
        int width;
        int height;

        public String getUUID() {
            return uuid;
        }

        public int getType() {
            return type;
        }

        public int getSize() {
            return size;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
