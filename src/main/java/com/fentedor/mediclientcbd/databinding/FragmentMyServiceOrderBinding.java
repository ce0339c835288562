/*
 * Holds the tab strip and pager of a layout whose root is a LinearLayout. bind looks up tab, then
 * viewPager, and either builds the binding or throws a NullPointerException naming the missing
 * view. getRoot and getRootView both return the root.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyServiceOrderBinding {
    private final LinearLayout rootView;
    public final SlidingTabLayout tab;
    public final ViewPager viewPager;

    private FragmentMyServiceOrderBinding(LinearLayout linearLayout, SlidingTabLayout slidingTabLayout, ViewPager viewPager) {
        this.rootView = linearLayout;
        this.tab = slidingTabLayout;
        this.viewPager = viewPager;
    }

    public static FragmentMyServiceOrderBinding bind(View view) {
        // Tracking the current id in i lets one throw statement report whichever lookup failed. A
        // missing tab leaves i at R.id.tab, and viewPager is not searched.
        int i = R.id.tab;
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(view, R.id.tab);
        if (slidingTabLayout != null) {
            i = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewPager);
            if (viewPager != null) {
                // The root is cast without a check, so a root of another type throws
                // ClassCastException.
                return new FragmentMyServiceOrderBinding((LinearLayout) view, slidingTabLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMyServiceOrderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentMyServiceOrderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The layout is inflated with attachToRoot false so that the root is what bind sees. A
        // true z requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_my_service_order, viewGroup, false);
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
