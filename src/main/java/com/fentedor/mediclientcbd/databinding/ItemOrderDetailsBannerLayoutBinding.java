/*
 * Binds the item_order_details_banner_layout, whose root is the ImageView itself, so imagePhoto
 * and rootView hold the same object.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentedor.mediclientcbd.R;

public final class ItemOrderDetailsBannerLayoutBinding {
    public final ImageView imagePhoto;
    private final ImageView rootView;

    public View getRoot() {
        return getRootView();
    }

    public ImageView getRootView() {
        return this.rootView;
    }

    private ItemOrderDetailsBannerLayoutBinding(ImageView rootView, ImageView imagePhoto) {
        this.rootView = rootView;
        this.imagePhoto = imagePhoto;
    }

    public static ItemOrderDetailsBannerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the root is inflated unattached and
     * added with parent.addView.
     */
    public static ItemOrderDetailsBannerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_details_banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderDetailsBannerLayoutBinding bind(View rootView) {
        // Only a null root is rejected. The cast then throws ClassCastException if the root is not
        // an ImageView, and the single view fills both constructor arguments.
        if (rootView != null) {
            ImageView imageView = (ImageView) rootView;
            return new ItemOrderDetailsBannerLayoutBinding(imageView, imageView);
        }
        throw new NullPointerException("rootView");
    }
}
