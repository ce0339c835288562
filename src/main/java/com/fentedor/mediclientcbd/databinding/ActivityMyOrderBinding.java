/*
 * Wraps the view tree of the activity_my_order layout in one object with typed fields: a
 * LinearLayout root holding a SlidingTabLayout, an AppCompatImageButton and a ViewPager. Either
 * inflate builds the tree and hands it to bind, or a caller passes an existing tree straight to
 * bind. bind looks each child up by id and either returns a complete binding or throws, so a
 * returned instance never has a null field.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMyOrderBinding {
    private final LinearLayout rootView;

    public final SlidingTabLayout tab;

    public final AppCompatImageButton titlebarNavigation;

    public final ViewPager viewPager;

    private ActivityMyOrderBinding(LinearLayout rootView, SlidingTabLayout tab,
            AppCompatImageButton titlebarNavigation, ViewPager viewPager) {
        this.rootView = rootView;
        this.tab = tab;
        this.titlebarNavigation = titlebarNavigation;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same root that bind received; the layout's root must be a LinearLayout, or the
     * cast in bind fails before any instance exists.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMyOrderBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false means the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ActivityMyOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterward lets the parent supply
        // layout params while the return value stays the inflated root rather than parent; parent
        // must be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.activity_my_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMyOrderBinding bind(View rootView) {
        int id;
        // id always holds the last id tried, so when the block is left early the error names the
        // first view not found; checks run tab, titlebar_navigation, viewPager.
        missingId: {
            id = R.id.tab;
            SlidingTabLayout tab = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tab != null) {
                id = R.id.titlebar_navigation;
                AppCompatImageButton titlebarNavigation = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                if (titlebarNavigation != null) {
                    id = R.id.viewPager;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        return new ActivityMyOrderBinding((LinearLayout) rootView, tab,
                                titlebarNavigation, viewPager);
                    }
                }
            }
            break missingId;
        }
        // For example, if tab is present but titlebar_navigation is not, id is
        // R.id.titlebar_navigation here and the message ends with its resource name in
        // package:id/titlebar_navigation form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
