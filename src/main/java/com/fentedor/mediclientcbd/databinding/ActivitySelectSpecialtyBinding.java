/*
 * Binds the select-specialty layout: activity_select_specialty is inflated, and its single
 * XRecyclerView is kept in a final field beside the LinearLayout root. Both inflate overloads end
 * in bind, which throws if that list is missing.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class ActivitySelectSpecialtyBinding {
    private final LinearLayout rootView;

    public final XRecyclerView rvSpecialty;

    private ActivitySelectSpecialtyBinding(LinearLayout rootView, XRecyclerView rvSpecialty) {
        this.rootView = rootView;
        this.rvSpecialty = rvSpecialty;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySelectSpecialtyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false; the view is added to parent only when attachToParent is true, and
     * parent must then be non-null.
     */
    public static ActivitySelectSpecialtyBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_specialty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelectSpecialtyBinding bind(View rootView) {
        // With only one required view a plain if replaces the labeled block used for several
        // lookups; the error path and message are the same.
        int id = R.id.rv_specialty;
        XRecyclerView rvSpecialty = ViewBindings.findChildViewById(rootView, id);
        if (rvSpecialty == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root passed in must be a LinearLayout or this cast throws ClassCastException.
        return new ActivitySelectSpecialtyBinding((LinearLayout) rootView, rvSpecialty);
    }
}
