/*
 * Binds the disease detail layout: a root FrameLayout holding a content LinearLayout, a parent
 * ConstraintLayout, a PieChartView and three text views for a total, its tips and its unit. bind
 * looks up the six children by ID in a fixed order, each only if every earlier one was found. It
 * constructs the binding only when all six exist. Otherwise it throws NullPointerException whose
 * message carries the resource name of the first ID not found. Both inflate overloads inflate the
 * layout detached and then call bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.chart.PieChartView;

import androidx.viewbinding.ViewBindings;

public final class LayoutDiseaseDetailViewBinding {
    public final LinearLayout layoutContentView;
    public final ConstraintLayout parentLayout;
    public final PieChartView pieChartView;
    private final FrameLayout rootView;
    public final TextView tvTotal;
    public final TextView tvTotalTips;
    public final TextView tvTotalUnit;

    private LayoutDiseaseDetailViewBinding(FrameLayout frameLayout, LinearLayout linearLayout, ConstraintLayout constraintLayout, PieChartView pieChartView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = frameLayout;
        this.layoutContentView = linearLayout;
        this.parentLayout = constraintLayout;
        this.pieChartView = pieChartView;
        this.tvTotal = textView;
        this.tvTotalTips = textView2;
        this.tvTotalUnit = textView3;
    }

    public static LayoutDiseaseDetailViewBinding bind(View view) {
        // id tracks the ID currently being looked up. After a miss on pie_chart_view, for example,
        // it still holds that ID, and the message is built from it.
        int id = R.id.layout_content_view;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.parent_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.pie_chart_view;
                // The cast throws ClassCastException if the view with pie_chart_view is not a
                // PieChartView.
                PieChartView pieChartView = (PieChartView) ViewBindings.findChildViewById(view, id);
                if (pieChartView != null) {
                    id = R.id.tv_total;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.tv_total_tips;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.tv_total_unit;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                // The root is cast to FrameLayout, so bind accepts only a view of
                                // that type as its argument.
                                return new LayoutDiseaseDetailViewBinding((FrameLayout) view, linearLayout, constraintLayout, pieChartView, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutDiseaseDetailViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static LayoutDiseaseDetailViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the method gets the layout's own root. The root is
        // added to viewGroup only when attachToParent is true, which requires viewGroup to be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_disease_detail_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRootLayout() {
        return this.rootView;
    }
}
