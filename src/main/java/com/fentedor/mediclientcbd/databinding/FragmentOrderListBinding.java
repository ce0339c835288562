/*
 * Binds a list layout: an XRecyclerView and an XRefreshLayout under a LinearLayout root, looked up
 * by bind in that order. The first missing view aborts binding with a NullPointerException
 * carrying its resource name; otherwise both views are stored with the root.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentOrderListBinding {
    private final LinearLayout rootView;
    public final XRecyclerView xRecyclerView;
    public final XRefreshLayout xRefreshLayout;

    private FragmentOrderListBinding(LinearLayout linearLayout, XRecyclerView xRecyclerView, XRefreshLayout xRefreshLayout) {
        this.rootView = linearLayout;
        this.xRecyclerView = xRecyclerView;
        this.xRefreshLayout = xRefreshLayout;
    }

    public static FragmentOrderListBinding bind(View view) {
        // If xRecyclerView is missing, i stays at R.id.xRecyclerView and the refresh layout is
        // never searched.
        int i = R.id.xRecyclerView;
        XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(view, R.id.xRecyclerView);
        if (xRecyclerView != null) {
            i = R.id.xRefreshLayout;
            XRefreshLayout xRefreshLayout = (XRefreshLayout) ViewBindings.findChildViewById(view, R.id.xRefreshLayout);
            if (xRefreshLayout != null) {
                // The unchecked cast requires the root to be a LinearLayout.
                return new FragmentOrderListBinding((LinearLayout) view, xRecyclerView, xRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentOrderListBinding inflate(LayoutInflater layoutInflater) {
        // Passing a null parent and false means the root is neither attached nor given parent
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentOrderListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // bind gets the layout root because attachToRoot is false. When z is true the root is
        // added to viewGroup manually, so viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_order_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
