/*
 * Holds typed references to seventeen child views under a ConstraintLayout root: sort, legend and
 * total sections, a selection and year filter, count and percent ShapeTextView controls, and two
 * plain switch_line views. An instance comes from either inflate overload or from bind on an
 * inflated view. bind checks every id in a fixed order and stops at the first missing one, naming
 * it in a NullPointerException, so a returned object never holds null. The fields are read-only
 * after construction, and getRoot supplies the root for placing the whole block.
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
 * Every field is final and assigned once by the private constructor, which only bind calls.
 */
public final class IncludeDiseaseFilterLayoutBinding {
    public final ImageView ivSort;
    public final LinearLayout layoutLegend;
    public final LinearLayout layoutLegendContent;
    public final LinearLayout layoutSort;
    public final LinearLayout layoutTotal;
    private final ConstraintLayout rootView;
    /**
     * switchLine1 and switchLine2 are typed as plain View. bind does not cast these two lookups,
     * so a view of any class with those ids is accepted.
     */
    public final View switchLine1;
    public final View switchLine2;
    public final ShapeTextView tvCount;
    public final ShapeTextView tvPercent;
    /**
     * tvPercentNum, tvCount, tvPercent and tvSelectYear are ShapeTextView fields. A view under
     * those ids that is not a ShapeTextView makes bind throw ClassCastException.
     */
    public final ShapeTextView tvPercentNum;
    public final TextView tvSelect;
    public final TextView tvSelectTitle;
    public final ShapeTextView tvSelectYear;
    public final TextView tvSort;
    public final TextView tvTotal;
    public final TextView tvTotalTitle;
    public final TextView tvUnit;

    /**
     * The eighteen arguments are the root followed by the seventeen children in bind's lookup
     * order. Same-typed arguments, such as the four LinearLayouts or the six TextViews, can be
     * swapped without a compile error, so the order must be kept.
     */
    private IncludeDiseaseFilterLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, View view, View view2, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, ShapeTextView shapeTextView3, TextView textView, TextView textView2, ShapeTextView shapeTextView4, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = constraintLayout;
        this.ivSort = imageView;
        this.layoutLegend = linearLayout;
        this.layoutLegendContent = linearLayout2;
        this.layoutSort = linearLayout3;
        this.layoutTotal = linearLayout4;
        this.switchLine1 = view;
        this.switchLine2 = view2;
        this.tvCount = shapeTextView;
        this.tvPercent = shapeTextView2;
        this.tvPercentNum = shapeTextView3;
        this.tvSelect = textView;
        this.tvSelectTitle = textView2;
        this.tvSelectYear = shapeTextView4;
        this.tvSort = textView3;
        this.tvTotal = textView4;
        this.tvTotalTitle = textView5;
        this.tvUnit = textView6;
    }

    /**
     * Each lookup runs only after all earlier ones succeeded. If tv_count and tv_unit are both
     * absent, the exception names tv_count, since i was set to it and the search stopped there.
     */
    public static IncludeDiseaseFilterLayoutBinding bind(View view) {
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
                            i = R.id.switch_line1;
                            // No cast is applied here, unlike the other lookups, so only the
                            // presence of the id is checked.
                            View switchLine1 = ViewBindings.findChildViewById(view, R.id.switch_line1);
                            if (switchLine1 != null) {
                                i = R.id.switch_line2;
                                View switchLine2 = ViewBindings.findChildViewById(view, R.id.switch_line2);
                                if (switchLine2 != null) {
                                    i = R.id.tv_count;
                                    ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tv_count);
                                    if (shapeTextView != null) {
                                        i = R.id.tv_percent;
                                        ShapeTextView shapeTextView2 = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tv_percent);
                                        if (shapeTextView2 != null) {
                                            i = R.id.tv_percent_num;
                                            ShapeTextView shapeTextView3 = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tv_percent_num);
                                            if (shapeTextView3 != null) {
                                                i = R.id.tv_select;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_select);
                                                if (textView != null) {
                                                    i = R.id.tv_select_title;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_select_title);
                                                    if (textView2 != null) {
                                                        i = R.id.tv_select_year;
                                                        ShapeTextView shapeTextView4 = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tv_select_year);
                                                        if (shapeTextView4 != null) {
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
                                                                            // Reached only when all seventeen lookups returned
                                                                            // views. The root cast throws ClassCastException if
                                                                            // view is not a ConstraintLayout.
                                                                            return new IncludeDiseaseFilterLayoutBinding((ConstraintLayout) view, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, switchLine1, switchLine2, shapeTextView, shapeTextView2, shapeTextView3, textView, textView2, shapeTextView4, textView3, textView4, textView5, textView6);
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
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Because the parent is null, the layout attributes on the root are not turned into
     * LayoutParams, so a caller adding the view later must supply them.
     */
    public static IncludeDiseaseFilterLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the view bind received, cast to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IncludeDiseaseFilterLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is fixed at false, so inflate returns this layout's root rather than
        // viewGroup, which bind needs, and viewGroup only supplies LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.include_disease_filter_layout, viewGroup, false);
        // Attaching is done here by hand, so viewGroup must be non-null whenever z is true, or
        // addView throws a NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
