/*
 * Binds the label pop-up item, a LinearLayout holding a single delete TextView, to a typed field.
 * inflate creates the layout and delegates to bind, which fails if tv_delete is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemLabelPopwindowViewBinding {

    private final LinearLayout rootView;

    public final TextView tvDelete;

    private ItemLabelPopwindowViewBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.tvDelete = textView;
    }

    /**
     * With only one child there is no running id; tv_delete is named directly in both the lookup
     * and the exception message.
     */
    public static ItemLabelPopwindowViewBinding bind(View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_delete);
        if (textView != null) {
            return new ItemLabelPopwindowViewBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_delete)));
    }

    public static ItemLabelPopwindowViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * addView is called on viewGroup when attachToParent is true, so viewGroup must then be
     * non-null. The one-argument inflate passes false and never reaches that call.
     */
    public static ItemLabelPopwindowViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_label_popwindow_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
