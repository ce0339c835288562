/*
 * Wraps a RelativeLayout cell containing one SquareImageView. bind requires that image child and
 * casts the root to RelativeLayout, and both inflate paths end in bind, so every binding holds a
 * non-null ivImage.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.SquareImageView;
import com.fentedor.mediclientcbd.R;

public final class ItemGridNinePhotoLayoutBinding {
    public final SquareImageView ivImage;
    private final RelativeLayout rootView;

    private ItemGridNinePhotoLayoutBinding(RelativeLayout relativeLayout, SquareImageView squareImageView) {
        this.rootView = relativeLayout;
        this.ivImage = squareImageView;
    }

    /**
     * A missing iv_image ends in a NullPointerException whose message is built from the resource
     * name of that ID, looked up through the root's Resources.
     */
    public static ItemGridNinePhotoLayoutBinding bind(View view) {
        int i = R.id.iv_image;
        SquareImageView squareImageView = (SquareImageView) ViewBindings.findChildViewById(view, i);
        if (squareImageView != null) {
            return new ItemGridNinePhotoLayoutBinding((RelativeLayout) view, squareImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemGridNinePhotoLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passing viewGroup while attachToRoot is false lets the root read layout parameters from the
     * parent without being added to it twice.
     */
    public static ItemGridNinePhotoLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_grid_nine_photo_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
