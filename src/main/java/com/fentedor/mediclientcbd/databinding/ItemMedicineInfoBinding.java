/*
 * Binds the medicine info item, a LinearLayout with front and side SquareImageViews and a name
 * TextView, to typed fields. inflate creates the layout and delegates to bind. bind requires the
 * front image, then the side image, then the name, and builds the binding only when all three
 * exist.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.SquareImageView;
import com.fentedor.mediclientcbd.R;

public final class ItemMedicineInfoBinding {

    /**
     * Typed as SquareImageView, so the cast in bind fails with ClassCastException if another view
     * class carries iv_image_front_detail.
     */
    public final SquareImageView ivImageFrontDetail;

    public final SquareImageView ivImageSideDetail;

    private final LinearLayout rootView;

    public final TextView tvMedicineName;

    private ItemMedicineInfoBinding(LinearLayout linearLayout, SquareImageView squareImageView, SquareImageView squareImageView2, TextView textView) {
        this.rootView = linearLayout;
        this.ivImageFrontDetail = squareImageView;
        this.ivImageSideDetail = squareImageView2;
        this.tvMedicineName = textView;
    }

    /**
     * id always holds the id being looked up. If both images exist but tv_medicine_name does not,
     * the message names tv_medicine_name.
     */
    public static ItemMedicineInfoBinding bind(View view) {
        int id = R.id.iv_image_front_detail;
        SquareImageView squareImageView = (SquareImageView) ViewBindings.findChildViewById(view, id);
        if (squareImageView != null) {
            id = R.id.iv_image_side_detail;
            SquareImageView squareImageView2 = (SquareImageView) ViewBindings.findChildViewById(view, id);
            if (squareImageView2 != null) {
                id = R.id.tv_medicine_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    return new ItemMedicineInfoBinding((LinearLayout) view, squareImageView, squareImageView2, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No parent is given, so the inflated root's layout attributes are not applied against any
     * container until it is added somewhere.
     */
    public static ItemMedicineInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemMedicineInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_medicine_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
