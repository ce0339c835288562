/*
 * Binds the hospital search item layout, a LinearLayout holding an address TextView and a name
 * TextView, to typed fields. Either inflate overload creates the layout and hands it to bind,
 * which looks up both children and fails at once if one is missing. Callers that already hold the
 * inflated view call bind directly.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemHospitalSearchBinding {

    /**
     * Returned by getRoot; it is the view passed to bind, cast to LinearLayout once both children
     * have been found.
     */
    private final LinearLayout rootView;

    public final TextView tvHospitalAddress;

    public final TextView tvHospitalName;

    private ItemHospitalSearchBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.tvHospitalAddress = textView;
        this.tvHospitalName = textView2;
    }

    /**
     * Looks up the address first, then the name, and id always holds the id last tried. So if the
     * address is found but the name is missing, the exception names tv_hospital_name.
     */
    public static ItemHospitalSearchBinding bind(View view) {
        int id = R.id.tv_hospital_address;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.tv_hospital_name;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                return new ItemHospitalSearchBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemHospitalSearchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches, so the returned view is the item itself, which is what bind needs.
     * When attachToParent is true the item is added afterwards by addView, so viewGroup must be
     * non-null in that case.
     */
    public static ItemHospitalSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_hospital_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
