/*
 * Binds the select-contracts layout: activity_select_contracts is inflated, seven required views
 * are found by id, and each one is stored in a final field next to the LinearLayout root. The
 * views cover a customer list, an overlay, a FastIndexView side bar, the list's RelativeLayout
 * container, an IndexableLayout and a floating title row with its name text. Control always runs
 * inflate, then bind, then the private constructor, and the object is built only once every view
 * has been found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.selectCustomer.FastIndexView;

import me.yokeyword.indexablerv.IndexableLayout;

public final class ActivitySelectContractsBinding {
    /**
     * Returned by getRoot; bind requires the passed root view to be a LinearLayout, since it casts
     * to that type without checking.
     */
    private final LinearLayout rootView;

    public final RecyclerView cpCustomerRecyclerview;

    public final ShapeTextView cpOverlay;

    /**
     * The view under cp_side_index_bar must really be a FastIndexView; the generic lookup result
     * is cast on assignment, so a view of another type throws ClassCastException instead of being
     * skipped.
     */
    public final FastIndexView cpSideIndexBar;

    public final RelativeLayout customerRecyclerviewLayout;

    public final IndexableLayout indexableLayout;

    public final RelativeLayout titleTopFloating;

    public final TextView titleTopFloatingItemName;

    private ActivitySelectContractsBinding(LinearLayout rootView,
                                           RecyclerView cpCustomerRecyclerview, ShapeTextView cpOverlay, FastIndexView cpSideIndexBar,
                                           RelativeLayout customerRecyclerviewLayout, IndexableLayout indexableLayout,
                                           RelativeLayout titleTopFloating, TextView titleTopFloatingItemName) {
        this.rootView = rootView;
        this.cpCustomerRecyclerview = cpCustomerRecyclerview;
        this.cpOverlay = cpOverlay;
        this.cpSideIndexBar = cpSideIndexBar;
        this.customerRecyclerviewLayout = customerRecyclerviewLayout;
        this.indexableLayout = indexableLayout;
        this.titleTopFloating = titleTopFloating;
        this.titleTopFloatingItemName = titleTopFloatingItemName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySelectContractsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater only supplies layout params because attachToRoot is always
     * false here; the attach step is done by addView afterwards, which needs a non-null parent
     * whenever attachToParent is true.
     */
    public static ActivitySelectContractsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_contracts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelectContractsBinding bind(View rootView) {
        // Records which id is being searched; the labeled block is left with break on the first
        // null, so later ids are not looked up and the error names that first gap.
        int id;
        missingId:
        {
            id = R.id.cp_customer_recyclerview;
            RecyclerView cpCustomerRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (cpCustomerRecyclerview == null) {
                break missingId;
            }

            id = R.id.cp_overlay;
            ShapeTextView cpOverlay = ViewBindings.findChildViewById(rootView, id);
            if (cpOverlay == null) {
                break missingId;
            }

            id = R.id.cp_side_index_bar;
            FastIndexView cpSideIndexBar = ViewBindings.findChildViewById(rootView, id);
            if (cpSideIndexBar == null) {
                break missingId;
            }

            id = R.id.customer_recyclerview_layout;
            RelativeLayout customerRecyclerviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (customerRecyclerviewLayout == null) {
                break missingId;
            }

            id = R.id.indexableLayout;
            IndexableLayout indexableLayout = ViewBindings.findChildViewById(rootView, id);
            if (indexableLayout == null) {
                break missingId;
            }

            id = R.id.title_top_floating;
            RelativeLayout titleTopFloating = ViewBindings.findChildViewById(rootView, id);
            if (titleTopFloating == null) {
                break missingId;
            }

            id = R.id.title_top_floating_item_name;
            TextView titleTopFloatingItemName = ViewBindings.findChildViewById(rootView, id);
            if (titleTopFloatingItemName == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null, so every public field of the
            // new object is set.
            return new ActivitySelectContractsBinding((LinearLayout) rootView,
                    cpCustomerRecyclerview, cpOverlay, cpSideIndexBar,
                    customerRecyclerviewLayout, indexableLayout, titleTopFloating,
                    titleTopFloatingItemName);
        }
        // For example, a layout missing title_top_floating makes the break fire with id equal to
        // R.id.title_top_floating, and the exception text ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
