/*
 * Binds a layout made of a SlidingTabLayout and a ViewPager under a LinearLayout root. bind finds
 * tab first and viewPager second and throws for the first one missing. inflate builds the layout
 * and then binds it.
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

public final class FragmentMyBuyOrderBinding {
    private final LinearLayout rootView;
    public final SlidingTabLayout tab;
    public final ViewPager viewPager;

    private FragmentMyBuyOrderBinding(LinearLayout linearLayout, SlidingTabLayout slidingTabLayout, ViewPager viewPager) {
        this.rootView = linearLayout;
        this.tab = slidingTabLayout;
        this.viewPager = viewPager;
    }

    public static FragmentMyBuyOrderBinding bind(View view) {
        // i follows the current lookup. If tab exists but viewPager does not, i is R.id.viewPager
        // and the message names it.
        int i = R.id.tab;
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(view, R.id.tab);
        if (slidingTabLayout != null) {
            i = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewPager);
            if (viewPager != null) {
                // The unchecked cast requires a LinearLayout root.
                return new FragmentMyBuyOrderBinding((LinearLayout) view, slidingTabLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMyBuyOrderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentMyBuyOrderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that bind gets the layout root. When z is true, viewGroup must
        // be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_my_buy_order, viewGroup, false);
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
