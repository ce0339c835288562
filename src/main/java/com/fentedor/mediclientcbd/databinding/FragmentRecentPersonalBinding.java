/*
 * Binds a FrameLayout root holding one XRecyclerView, recyclerList. bind finds it or throws, and
 * inflate builds the layout and then binds it.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentRecentPersonalBinding {
    public final XRecyclerView recyclerList;
    private final FrameLayout rootView;

    private FragmentRecentPersonalBinding(FrameLayout frameLayout, XRecyclerView xRecyclerView) {
        this.rootView = frameLayout;
        this.recyclerList = xRecyclerView;
    }

    public static FragmentRecentPersonalBinding bind(View view) {
        // findChildViewById returns null when no descendant has recycler_list. With a single
        // lookup, the exception names that id directly.
        XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_list);
        if (xRecyclerView != null) {
            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new FragmentRecentPersonalBinding((FrameLayout) view, xRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_list)));
    }

    public static FragmentRecentPersonalBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentRecentPersonalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that bind gets the layout root. A true z adds the root to
        // viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_recent_personal, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public View getRoot() {
        return getRootView();
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
