/*
 * Binds the select-tag layout: activity_select_tag is inflated, and two XRecyclerView children, a
 * parent list and a child list, are found and kept with the LinearLayout root. The inflate
 * overloads delegate to bind, which returns a filled object or throws on the first missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class ActivitySelectTagBinding {
    private final LinearLayout rootView;

    public final XRecyclerView rvParent;

    public final XRecyclerView rvSon;

    private ActivitySelectTagBinding(LinearLayout rootView, XRecyclerView rvParent,
                                     XRecyclerView rvSon) {
        this.rootView = rootView;
        this.rvParent = rvParent;
        this.rvSon = rvSon;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySelectTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; the view is added with addView only when attachToParent is true,
     * which needs a non-null parent.
     */
    public static ActivitySelectTagBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelectTagBinding bind(View rootView) {
        // Holds the id under lookup so the message after a break names the missing list; rv_parent
        // is checked before rv_son.
        int id;
        missingId:
        {
            id = R.id.rv_parent;
            XRecyclerView rvParent = ViewBindings.findChildViewById(rootView, id);
            if (rvParent == null) {
                break missingId;
            }

            id = R.id.rv_son;
            XRecyclerView rvSon = ViewBindings.findChildViewById(rootView, id);
            if (rvSon == null) {
                break missingId;
            }

            // Built only after both lists were found; the cast requires the root view to be a
            // LinearLayout.
            return new ActivitySelectTagBinding((LinearLayout) rootView, rvParent, rvSon);
        }
        // Example: if only rv_son is absent, the break leaves id at R.id.rv_son and its resource
        // name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
