/*
 * Binds the search doctor dialog item layout to typed fields: a name TextView, a selection-marker
 * view, and the root LinearLayout. The root is exposed both through getRoot and as llItem. inflate
 * creates the layout and delegates to bind, which checks both children before building the
 * binding.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemIncludeSearchDoctorDialogBinding {

    private final LinearLayout rootView;

    /**
     * Same object as rootView, because bind passes the root for both, so changes made through
     * llItem affect the view returned by getRoot.
     */
    public final LinearLayout llItem;

    public final TextView tvName;

    public final View viewSelect;

    private ItemIncludeSearchDoctorDialogBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, View view) {
        this.rootView = linearLayout;
        this.llItem = linearLayout2;
        this.tvName = textView;
        this.viewSelect = view;
    }

    public static ItemIncludeSearchDoctorDialogBinding bind(View view) {
        // The cast happens before any lookup. A root that is not a LinearLayout therefore fails
        // with ClassCastException rather than with the missing-view exception below.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = R.id.tv_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.view_select;
            // Held as a plain View with no cast, so any widget class carrying this id satisfies
            // the binding.
            View selectView = ViewBindings.findChildViewById(view, id);
            if (selectView != null) {
                return new ItemIncludeSearchDoctorDialogBinding(linearLayout, linearLayout, textView, selectView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemIncludeSearchDoctorDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemIncludeSearchDoctorDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_include_search_doctor_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
