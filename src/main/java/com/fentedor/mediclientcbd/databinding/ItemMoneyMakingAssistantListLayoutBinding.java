/*
 * Binds the money-making assistant list item to typed fields. Its ConstraintLayout holds a rounded
 * image, two RelativeLayout containers, a shaped label and a real-name text. inflate creates the
 * layout and calls bind, which looks up the five children in order and throws naming the first
 * missing one. getRoot returns the outer layout.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class ItemMoneyMakingAssistantListLayoutBinding {

    public final RoundedImageView ivImage;

    public final RelativeLayout rlCenter;

    public final RelativeLayout rlTop;

    /**
     * The view given to bind, cast to ConstraintLayout only after all five children are found.
     */
    private final ConstraintLayout rootView;

    public final ShapeTextView tvLabel;

    public final TextView tvRealname;

    private ItemMoneyMakingAssistantListLayoutBinding(ConstraintLayout constraintLayout, RoundedImageView roundedImageView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, ShapeTextView shapeTextView, TextView textView) {
        this.rootView = constraintLayout;
        this.ivImage = roundedImageView;
        this.rlCenter = relativeLayout;
        this.rlTop = relativeLayout2;
        this.tvLabel = shapeTextView;
        this.tvRealname = textView;
    }

    /**
     * Lookups run iv_image, rl_center, rl_top, tv_label, tv_realname. For example, with the image
     * and both containers present but tv_label absent, id equals tv_label when the exception is
     * built, and tv_realname is never searched.
     */
    public static ItemMoneyMakingAssistantListLayoutBinding bind(View view) {
        int id = R.id.iv_image;
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, id);
        if (roundedImageView != null) {
            id = R.id.rl_center;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (relativeLayout != null) {
                id = R.id.rl_top;
                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (relativeLayout2 != null) {
                    id = R.id.tv_label;
                    ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, id);
                    if (shapeTextView != null) {
                        id = R.id.tv_realname;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            return new ItemMoneyMakingAssistantListLayoutBinding((ConstraintLayout) view, roundedImageView, relativeLayout, relativeLayout2, shapeTextView, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemMoneyMakingAssistantListLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attach false keeps the returned view as the item root, which bind needs. With
     * attachToParent true the item is then added to viewGroup, so viewGroup must not be null.
     */
    public static ItemMoneyMakingAssistantListLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_money_making_assistant_list_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the outer ConstraintLayout, the view a parent should hold, rather than any of the
     * child fields.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
