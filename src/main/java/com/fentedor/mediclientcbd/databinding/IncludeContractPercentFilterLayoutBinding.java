/*
 * Holds typed references to twelve child views of a ConstraintLayout root: sort, legend and total
 * sections plus the text views of a selection and year filter. Callers get an instance from either
 * inflate overload or by passing an inflated view to bind. bind resolves the twelve ids one after
 * another and stops at the first that is absent, so an instance always has all twelve views.
 * getRoot hands back the root so the caller can place or show it.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the private constructor, so the references cannot change
 * for the life of the object.
 */
public final class IncludeContractPercentFilterLayoutBinding {
    public final ImageView ivSort;
    public final LinearLayout layoutLegend;
    public final LinearLayout layoutLegendContent;
    public final LinearLayout layoutSort;
    public final LinearLayout layoutTotal;
    private final ConstraintLayout rootView;
    public final TextView tvSelect;
    public final TextView tvSelectTitle;
    /**
     * Declared as ShapeTextView, so bind casts the tv_select_year view to that class. A plain
     * TextView with this id makes bind throw ClassCastException.
     */
    public final ShapeTextView tvSelectYear;
    public final TextView tvSort;
    public final TextView tvTotal;
    public final TextView tvTotalTitle;
    public final TextView tvUnit;

    /**
     * The arguments follow the same order as bind's lookups. Swapping two LinearLayout or two
     * TextView arguments would still compile but would attach views to the wrong fields.
     */
    private IncludeContractPercentFilterLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView, TextView textView2, ShapeTextView shapeTextView, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = constraintLayout;
        this.ivSort = imageView;
        this.layoutLegend = linearLayout;
        this.layoutLegendContent = linearLayout2;
        this.layoutSort = linearLayout3;
        this.layoutTotal = linearLayout4;
        this.tvSelect = textView;
        this.tvSelectTitle = textView2;
        this.tvSelectYear = shapeTextView;
        this.tvSort = textView3;
        this.tvTotal = textView4;
        this.tvTotalTitle = textView5;
        this.tvUnit = textView6;
    }

    /**
     * The search stops at the first null. If both layout_legend and tv_unit are absent, only
     * layout_legend is named in the exception, because i was last set to it.
     */
    public static IncludeContractPercentFilterLayoutBinding bind(View view) {
        int i = R.id.iv_sort;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_sort);
        if (imageView != null) {
            i = R.id.layout_legend;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_legend);
            if (linearLayout != null) {
                i = R.id.layout_legend_content;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_legend_content);
                if (linearLayout2 != null) {
                    i = R.id.layout_sort;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_sort);
                    if (linearLayout3 != null) {
                        i = R.id.layout_total;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_total);
                        if (linearLayout4 != null) {
                            i = R.id.tv_select;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_select);
                            if (textView != null) {
                                i = R.id.tv_select_title;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_select_title);
                                if (textView2 != null) {
                                    i = R.id.tv_select_year;
                                    ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tv_select_year);
                                    if (shapeTextView != null) {
                                        i = R.id.tv_sort;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sort);
                                        if (textView3 != null) {
                                            i = R.id.tv_total;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_total);
                                            if (textView4 != null) {
                                                i = R.id.tv_total_title;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_total_title);
                                                if (textView5 != null) {
                                                    i = R.id.tv_unit;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_unit);
                                                    if (textView6 != null) {
                                                        // Reached only after all twelve lookups succeeded.
                                                        // The root cast throws ClassCastException if view is
                                                        // not a ConstraintLayout.
                                                        return new IncludeContractPercentFilterLayoutBinding((ConstraintLayout) view, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, textView, textView2, shapeTextView, textView3, textView4, textView5, textView6);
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
            }
        }
        // i holds the id of the first view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With no parent, the layout attributes on the root are not turned into LayoutParams.
     */
    public static IncludeContractPercentFilterLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the view that was given to bind. After inflate with z true, this is the child now
     * added to viewGroup.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IncludeContractPercentFilterLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing viewGroup while keeping attachToRoot false lets the parent supply LayoutParams.
        // inflate then still returns this layout's root, which bind needs.
        View inflate = layoutInflater.inflate(R.layout.include_contract_percent_filter_layout, viewGroup, false);
        // Attaching here, after inflation, requires a non-null viewGroup whenever z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
