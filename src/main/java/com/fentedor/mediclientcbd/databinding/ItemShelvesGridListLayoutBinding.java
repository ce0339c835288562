/*
 * Binds the item_shelves_grid_list_layout item, a ConstraintLayout root with nine children: two
 * ImageViews, two LinearLayouts, two plain TextViews and three shape-styled text views drawn from
 * two different ShapeTextView classes. bind looks up all nine children in a fixed order and
 * constructs the binding only after every one is found; otherwise it reports the first missing ID.
 * Both inflate overloads build the tree and pass it to bind. Fields are final and tied to the one
 * tree given to bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class ItemShelvesGridListLayoutBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * tvCategory and tvShelfType use the imported com.zallalio.common.widget.ShapeTextView, while
     * tvExamineStatus uses com.zallalio.common.res.widget.ShapeTextView. These are two different
     * classes.
     */
    @NonNull
    public final ShapeTextView tvCategory;
    /**
     * Written fully qualified because the simple name ShapeTextView already refers to the imported
     * widget class.
     */
    @NonNull
    public final com.zallalio.common.res.widget.ShapeTextView tvExamineStatus;
    @NonNull
    public final TextView tvRmbPrice;
    @NonNull
    public final ShapeTextView tvShelfType;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow the field order, so the second ShapeTextView argument is the res.widget
     * class and the third is the widget class again.
     */
    private ItemShelvesGridListLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ShapeTextView shapeTextView, @NonNull com.zallalio.common.res.widget.ShapeTextView shapeTextView2, @NonNull TextView textView, @NonNull ShapeTextView shapeTextView3, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.ivIcon = imageView;
        this.ivSelect = imageView2;
        this.llBottom = linearLayout;
        this.llTop = linearLayout2;
        this.tvCategory = shapeTextView;
        this.tvExamineStatus = shapeTextView2;
        this.tvRmbPrice = textView;
        this.tvShelfType = shapeTextView3;
        this.tvTitle = textView2;
    }

    @NonNull
    public static ItemShelvesGridListLayoutBinding bind(@NonNull View view) {
        // i is updated before each of the nine lookups, so when one returns null the throw at the
        // end names that ID; for example, if tv_rmb_price is missing, every earlier lookup has
        // passed and the message names tv_rmb_price.
        int i = R.id.iv_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.iv_select;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.ll_bottom;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = R.id.ll_top;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout2 != null) {
                        i = R.id.tv_category;
                        ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, i);
                        if (shapeTextView != null) {
                            i = R.id.tv_examine_status;
                            // A view with this ID whose class is not the res.widget ShapeTextView
                            // throws a ClassCastException here rather than the missing-view
                            // NullPointerException.
                            com.zallalio.common.res.widget.ShapeTextView shapeTextView2 = (com.zallalio.common.res.widget.ShapeTextView) ViewBindings.findChildViewById(view, i);
                            if (shapeTextView2 != null) {
                                i = R.id.tv_rmb_price;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = R.id.tv_shelf_type;
                                    // tv_shelf_type, like tv_category, must be the
                                    // com.zallalio.common.widget.ShapeTextView class for this cast to
                                    // succeed.
                                    ShapeTextView shapeTextView3 = (ShapeTextView) ViewBindings.findChildViewById(view, i);
                                    if (shapeTextView3 != null) {
                                        i = R.id.tv_title;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView2 != null) {
                                            // The root is cast last, so all nine lookups run
                                            // before a root that is not a ConstraintLayout is
                                            // detected.
                                            return new ItemShelvesGridListLayoutBinding((ConstraintLayout) view, imageView, imageView2, linearLayout, linearLayout2, shapeTextView, shapeTextView2, textView, shapeTextView3, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; views after it in the order are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemShelvesGridListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * z true adds the inflated root to viewGroup after inflating, which requires viewGroup to be
     * non-null; with z false the root is returned unattached even when a parent is passed.
     */
    @NonNull
    public static ItemShelvesGridListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so this call returns the item root itself; with true it would
        // return viewGroup and bind would search the parent instead.
        View inflate = layoutInflater.inflate(R.layout.item_shelves_grid_list_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
