/*
 * Binds a bar chart legend entry: a root ConstraintLayout holding a text view for the label and a
 * plain View. inflate goes through bind, which looks up the text first and the view second. bind
 * throws with the resource name of whichever ID is missing first.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutBarChartLegendBinding {
    private final ConstraintLayout rootView;
    public final TextView tvLegend;
    public final View viewLegend;

    private LayoutBarChartLegendBinding(ConstraintLayout constraintLayout, TextView textView, View view) {
        this.rootView = constraintLayout;
        this.tvLegend = textView;
        this.viewLegend = view;
    }

    public static LayoutBarChartLegendBinding bind(View view) {
        int id = R.id.tv_legend;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.view_legend;
            // No cast is applied here, so any view type that carries view_legend is accepted.
            View legendView = ViewBindings.findChildViewById(view, id);
            if (legendView != null) {
                return new LayoutBarChartLegendBinding((ConstraintLayout) view, textView, legendView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutBarChartLegendBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static LayoutBarChartLegendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so the new root is what comes back. It joins viewGroup only
        // when attachToParent is true, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_bar_chart_legend, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
