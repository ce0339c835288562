/*
 * Binds a RelativeLayout cell that holds an ImageView and a SquareImageView, both found by ID.
 * bind returns a holder only when both are present, and inflate loads the cell layout and routes
 * it through bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.SquareImageView;
import com.fentedor.mediclientcbd.R;

public final class ItemGridStrokePhotoLayoutBinding {
    public final ImageView ivDelete;
    public final SquareImageView ivImage;
    private final RelativeLayout rootView;

    private ItemGridStrokePhotoLayoutBinding(RelativeLayout relativeLayout, ImageView imageView, SquareImageView squareImageView) {
        this.rootView = relativeLayout;
        this.ivDelete = imageView;
        this.ivImage = squareImageView;
    }

    /**
     * iv_delete is searched first. If it is missing, the throw names iv_delete and iv_image is
     * never looked up. If only iv_image is missing, i has already been reassigned, so the message
     * names iv_image.
     */
    public static ItemGridStrokePhotoLayoutBinding bind(View view) {
        int i = R.id.iv_delete;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.iv_image;
            SquareImageView squareImageView = (SquareImageView) ViewBindings.findChildViewById(view, i);
            if (squareImageView != null) {
                return new ItemGridStrokePhotoLayoutBinding((RelativeLayout) view, imageView, squareImageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemGridStrokePhotoLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * When z is true, the new cell is appended at the end of viewGroup through addView before
     * binding. With z false, the caller must attach getRoot itself.
     */
    public static ItemGridStrokePhotoLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_grid_stroke_photo_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
