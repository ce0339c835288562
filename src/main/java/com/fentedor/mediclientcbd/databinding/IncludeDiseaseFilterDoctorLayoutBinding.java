/*
 * Holds typed references to eight child views under a ConstraintLayout root: a sort icon and
 * label, two legend containers, a unit label, and three ShapeTextView controls for count, percent
 * and year. Callers get an instance from an inflate overload or by calling bind on an inflated
 * view. bind looks up the eight ids in sequence and throws on the first one that is missing, so
 * every field of a returned object is non-null.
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
 * Instances exist only through bind, and their final fields stay tied to that single view tree.
 */
public final class IncludeDiseaseFilterDoctorLayoutBinding {
    public final ImageView ivSort;
    public final LinearLayout layoutLegend;
    public final LinearLayout layoutLegendContent;
    private final ConstraintLayout rootView;
    /**
     * tvCount, tvPercent and tvSelectYear are ShapeTextView fields. A view under those ids that is
     * not a ShapeTextView makes bind throw ClassCastException.
     */
    public final ShapeTextView tvCount;
    public final ShapeTextView tvPercent;
    public final ShapeTextView tvSelectYear;
    public final TextView tvSort;
    public final TextView tvUnit;

    private IncludeDiseaseFilterDoctorLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, ShapeTextView shapeTextView3, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.ivSort = imageView;
        this.layoutLegend = linearLayout;
        this.layoutLegendContent = linearLayout2;
        this.tvCount = shapeTextView;
        this.tvPercent = shapeTextView2;
        this.tvSelectYear = shapeTextView3;
        this.tvSort = textView;
        this.tvUnit = textView2;
    }

    /**
     * Only these eight ids are required, so a layout without them fails here, while any other
     * children are ignored.
     */
    public static IncludeDiseaseFilterDoctorLayoutBinding bind(View view) {
        int i = R.id.iv_sort;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_sort);
        if (imageView != null) {
            i = R.id.layout_legend;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_legend);
            if (linearLayout != null) {
                i = R.id.layout_legend_content;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_legend_content);
                if (linearLayout2 != null) {
                    i = R.id.tv_count;
                    ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tv_count);
                    if (shapeTextView != null) {
                        i = R.id.tv_percent;
                        ShapeTextView shapeTextView2 = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tv_percent);
                        if (shapeTextView2 != null) {
                            i = R.id.tv_select_year;
                            ShapeTextView shapeTextView3 = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tv_select_year);
                            if (shapeTextView3 != null) {
                                i = R.id.tv_sort;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sort);
                                if (textView != null) {
                                    i = R.id.tv_unit;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_unit);
                                    if (textView2 != null) {
                                        // All eight lookups succeeded. The root is cast to
                                        // ConstraintLayout, which throws if view is of another
                                        // class.
                                        return new IncludeDiseaseFilterDoctorLayoutBinding((ConstraintLayout) view, imageView, linearLayout, linearLayout2, shapeTextView, shapeTextView2, shapeTextView3, textView, textView2);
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
     * A null parent means the layout attributes on the root are not turned into LayoutParams.
     */
    public static IncludeDiseaseFilterDoctorLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the same view that bind received, not a copy.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IncludeDiseaseFilterDoctorLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false, so the returned view is the layout root bind expects, and
        // viewGroup only supplies LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.include_disease_filter_doctor_layout, viewGroup, false);
        // viewGroup must be non-null when z is true, or addView throws a NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
