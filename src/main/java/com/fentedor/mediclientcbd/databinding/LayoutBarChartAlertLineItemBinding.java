/*
 * Binds one alert line item of the bar chart: a root LinearLayout holding an edit field and two
 * text views, a line and a title. Either inflate overload inflates the layout detached and hands
 * it to bind. bind checks the children edt_alert, tv_line and tv_title in that order and throws,
 * naming the first one not found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutBarChartAlertLineItemBinding {
    private final LinearLayout rootView;
    public final EditText edtAlert;
    public final TextView tvLine;
    public final TextView tvTitle;

    private LayoutBarChartAlertLineItemBinding(LinearLayout linearLayout, EditText editText, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.edtAlert = editText;
        this.tvLine = textView;
        this.tvTitle = textView2;
    }

    public static LayoutBarChartAlertLineItemBinding bind(View view) {
        // Each lookup runs only if the previous one found its view. For example, with edt_alert
        // present but tv_line absent, id holds tv_line's ID when the exception message is built.
        int id = R.id.edt_alert;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.tv_line;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tv_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    return new LayoutBarChartAlertLineItemBinding((LinearLayout) view, editText, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutBarChartAlertLineItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    /**
     * When attachToParent is true, the view is added to viewGroup before binding, so a null
     * viewGroup in that case fails with NullPointerException.
     */
    public static LayoutBarChartAlertLineItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_bar_chart_alert_line_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }
}
