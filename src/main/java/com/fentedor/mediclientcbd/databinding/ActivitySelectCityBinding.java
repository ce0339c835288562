/*
 * Wraps the select-city layout: inflates activity_select_city, finds five required child views by
 * id and keeps them in final fields beside the LinearLayout root. Callers reach the list, overlay,
 * side index bar, search field and cancel text through these fields instead of searching the tree
 * again. Both inflate overloads end in bind, which either returns a fully filled object or throws
 * a NullPointerException.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.city.view.SideIndexBar;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class ActivitySelectCityBinding {
    /**
     * Root of the inflated layout; bind casts the view it is given to LinearLayout, so a root of
     * any other type fails there with ClassCastException.
     */
    private final LinearLayout rootView;

    public final RecyclerView cpCityRecyclerview;

    public final ShapeTextView cpOverlay;

    public final SideIndexBar cpSideIndexBar;

    public final EditText edtSearch;

    public final TextView tvCancel;

    private ActivitySelectCityBinding(LinearLayout rootView, RecyclerView cpCityRecyclerview,
                                      ShapeTextView cpOverlay, SideIndexBar cpSideIndexBar,
                                      EditText edtSearch, TextView tvCancel) {
        this.rootView = rootView;
        this.cpCityRecyclerview = cpCityRecyclerview;
        this.cpOverlay = cpOverlay;
        this.cpSideIndexBar = cpSideIndexBar;
        this.edtSearch = edtSearch;
        this.tvCancel = tvCancel;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySelectCityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, then adds the
     * view itself when asked; parent must be non-null when attachToParent is true, or addView
     * throws NullPointerException.
     */
    public static ActivitySelectCityBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelectCityBinding bind(View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was not found; lookups run in field order and only the first missing id is reported.
        int id;
        missingId:
        {
            id = R.id.cp_city_recyclerview;
            RecyclerView cpCityRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (cpCityRecyclerview == null) {
                break missingId;
            }

            id = R.id.cp_overlay;
            ShapeTextView cpOverlay = ViewBindings.findChildViewById(rootView, id);
            if (cpOverlay == null) {
                break missingId;
            }

            id = R.id.cp_side_index_bar;
            SideIndexBar cpSideIndexBar = ViewBindings.findChildViewById(rootView, id);
            if (cpSideIndexBar == null) {
                break missingId;
            }

            id = R.id.edt_search;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            return new ActivitySelectCityBinding((LinearLayout) rootView, cpCityRecyclerview,
                    cpOverlay, cpSideIndexBar, edtSearch, tvCancel);
        }
        // Example: if cp_overlay is absent, the break leaves id at R.id.cp_overlay and the message
        // ends with its full resource name, in the form package:id/cp_overlay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
