/*
 * Binds a LinearLayout root holding two XRecyclerViews and a TextView. bind looks up rv_services,
 * rv_types and tv_empty in that order, throws naming the first one missing, and otherwise stores
 * all three in final fields. The inflate overloads inflate the layout detached and pass its root
 * to bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyServiceBinding {
    private final LinearLayout rootView;
    public final XRecyclerView rvServices;
    public final XRecyclerView rvTypes;
    public final TextView tvEmpty;

    private FragmentMyServiceBinding(LinearLayout linearLayout, XRecyclerView xRecyclerView, XRecyclerView xRecyclerView2, TextView textView) {
        this.rootView = linearLayout;
        this.rvServices = xRecyclerView;
        this.rvTypes = xRecyclerView2;
        this.tvEmpty = textView;
    }

    public static FragmentMyServiceBinding bind(View view) {
        // Because i is set before each lookup, it names the failing view. With rv_services found
        // and rv_types missing, the message names rv_types and tv_empty is never searched.
        int i = R.id.rv_services;
        XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(view, R.id.rv_services);
        if (xRecyclerView != null) {
            i = R.id.rv_types;
            XRecyclerView xRecyclerView2 = (XRecyclerView) ViewBindings.findChildViewById(view, R.id.rv_types);
            if (xRecyclerView2 != null) {
                i = R.id.tv_empty;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_empty);
                if (textView != null) {
                    // The root must be a LinearLayout, or the cast throws ClassCastException.
                    return new FragmentMyServiceBinding((LinearLayout) view, xRecyclerView, xRecyclerView2, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMyServiceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentMyServiceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The layout is inflated detached so that bind receives the layout root. A true z adds it
        // to viewGroup, which must not be null.
        View inflate = layoutInflater.inflate(R.layout.fragment_my_service, viewGroup, false);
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
