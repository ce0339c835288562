/*
 * Holds typed references to the views of the item_my_service_list layout, a ConstraintLayout root
 * with ten required children. Either inflate overload creates the view tree and hands it to bind.
 * bind looks each child up by id, casts it to its declared class, and calls the private
 * constructor only when all ten are present. If any child is missing, it throws before a binding
 * exists. The public final fields never change after construction.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.SquareRelativeLayout;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class ItemMyServiceListBinding {
    /**
     * Kept private and exposed through getRootView and getRoot, which both return this same
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final FrameLayout flEdit;
    public final ImageView ivIcon;
    public final ImageView ivSelect;
    public final SquareRelativeLayout rlImage;
    public final ShapeTextView tvCategory;
    /**
     * Comes from the res.widget package, unlike tvCategory and tvShelfType, so the layout must
     * declare that class at tv_examine_status or the cast in bind throws ClassCastException.
     */
    public final com.zallalio.common.res.widget.ShapeTextView tvExamineStatus;
    public final TextView tvRmb;
    public final TextView tvRmbPrice;
    public final com.zallalio.common.widget.ShapeTextView tvShelfType;
    public final TextView tvTitle;

    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Private so that instances come only from bind, after every view has been found non-null.
     */
    private ItemMyServiceListBinding(ConstraintLayout rootView, FrameLayout flEdit, ImageView ivIcon, ImageView ivSelect, SquareRelativeLayout rlImage, ShapeTextView tvCategory, com.zallalio.common.res.widget.ShapeTextView tvExamineStatus, TextView tvRmb, TextView tvRmbPrice, com.zallalio.common.widget.ShapeTextView tvShelfType, TextView tvTitle) {
        this.rootView = rootView;
        this.flEdit = flEdit;
        this.ivIcon = ivIcon;
        this.ivSelect = ivSelect;
        this.rlImage = rlImage;
        this.tvCategory = tvCategory;
        this.tvExamineStatus = tvExamineStatus;
        this.tvRmb = tvRmb;
        this.tvRmbPrice = tvRmbPrice;
        this.tvShelfType = tvShelfType;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against any
     * container.
     */
    public static ItemMyServiceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so parent only supplies layout parameters. When
     * attachToParent is true, the root is added by hand, which requires a non-null parent since
     * addView is called on it.
     */
    public static ItemMyServiceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_service_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMyServiceListBinding bind(View rootView) {
        // id always holds the id being looked up, so the exception names the view whose lookup
        // returned null. For example, if fl_edit through rl_image are found but tv_category is
        // missing, id equals R.id.tv_category and the message ends with its resource name.
        int id = R.id.fl_edit;
        FrameLayout flEdit = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_edit);
        if (flEdit != null) {
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
            if (ivIcon != null) {
                id = R.id.iv_select;
                ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_select);
                if (ivSelect != null) {
                    id = R.id.rl_image;
                    SquareRelativeLayout rlImage = (SquareRelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_image);
                    if (rlImage != null) {
                        id = R.id.tv_category;
                        ShapeTextView tvCategory = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_category);
                        if (tvCategory != null) {
                            id = R.id.tv_examine_status;
                            com.zallalio.common.res.widget.ShapeTextView tvExamineStatus = (com.zallalio.common.res.widget.ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_examine_status);
                            if (tvExamineStatus != null) {
                                id = R.id.tv_rmb;
                                TextView tvRmb = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rmb);
                                if (tvRmb != null) {
                                    id = R.id.tv_rmb_price;
                                    TextView tvRmbPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rmb_price);
                                    if (tvRmbPrice != null) {
                                        id = R.id.tv_shelf_type;
                                        com.zallalio.common.widget.ShapeTextView tvShelfType = (com.zallalio.common.widget.ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_shelf_type);
                                        if (tvShelfType != null) {
                                            id = R.id.tv_title;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                            if (tvTitle != null) {
                                                // The root is cast to ConstraintLayout, so a root of
                                                // any other type throws ClassCastException here even
                                                // when every child is present.
                                                return new ItemMyServiceListBinding((ConstraintLayout) rootView, flEdit, ivIcon, ivSelect, rlImage, tvCategory, tvExamineStatus, tvRmb, tvRmbPrice, tvShelfType, tvTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
