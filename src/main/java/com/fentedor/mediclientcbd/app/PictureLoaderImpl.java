/*
 * Implements the picture library's PictureLoader callbacks by forwarding image loads to the shared
 * ImageLoader and messages to ToastUtil.
 */
package com.fentedor.mediclientcbd.app;

import android.content.Context;
import android.widget.ImageView;

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.picture.PictureLoader;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class PictureLoaderImpl implements PictureLoader {

    @Override
    public void loadImageView(Context context, ImageView view, String url, int placeholder) {
        ImageLoader.getInstance().loadImage(context, url, view, placeholder);
    }

    @Override
    public void loadImageView(Context context, ImageView view, String url, int placeholder, float radius) {
    }

    @Override
    public void loadImageView(Context context, ImageView view, String url, int placeholder, int width, int height, float radius) {
        ImageLoader.getInstance().loadImage(context, url, view, height, width, radius, placeholder);
    }

    /**
     * The context argument is not used; ToastUtil.normal receives only the message text.
     */
    @Override
    public void showToast(Context context, String message) {
        ToastUtil.normal(message);
    }
}
