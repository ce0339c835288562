/*
 * Binds the activity_my_service layout: a RelativeLayout root holding a TextView, a
 * SlidingTabLayout, a NoScrollViewPager and a top bar view. bind looks the views up in order and,
 * for the top bar, passes the found view to TopBarBinding.bind, storing that nested binding
 * instead of the raw view. A failed lookup throws a NullPointerException naming the absent id;
 * otherwise every field is set.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.widget.NoScrollViewPager;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;
import topbar.TopBarBinding;

public final class ActivityMyServiceBinding {
    private final RelativeLayout rootView;

    public final TextView btnMy;

    public final SlidingTabLayout homepageTab;

    /**
     * Holds a nested binding made by TopBarBinding.bind from the view with id top_bar, not that
     * view itself.
     */
    public final TopBarBinding topBar;

    public final NoScrollViewPager viewPager;

    private ActivityMyServiceBinding(RelativeLayout rootView, TextView btnMy,
            SlidingTabLayout homepageTab, TopBarBinding topBar, NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.btnMy = btnMy;
        this.homepageTab = homepageTab;
        this.topBar = topBar;
        this.viewPager = viewPager;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityMyServiceBinding inflate(LayoutInflater inflater) {
        // Shortcut for inflating without a parent; the result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityMyServiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the RelativeLayout root, which bind needs
        // for its cast, rather than parent; parent serves here only for layout params.
        View root = inflater.inflate(R.layout.activity_my_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMyServiceBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_my;
            TextView btnMy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnMy != null) {
                id = R.id.homepage_tab;
                SlidingTabLayout homepageTab = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
                if (homepageTab != null) {
                    id = R.id.top_bar;
                    // Kept as a plain View because only TopBarBinding.bind uses it; exceptions
                    // from that call are not caught and leave this method directly.
                    View topBar = ViewBindings.findChildViewById(rootView, id);
                    if (topBar != null) {
                        TopBarBinding binding_topBar = TopBarBinding.bind(topBar);
                        // By this point TopBarBinding.bind has already run, so an absent
                        // view_pager still throws after the nested binding was built and dropped.
                        id = R.id.view_pager;
                        NoScrollViewPager viewPager = (NoScrollViewPager) ViewBindings.findChildViewById(rootView, id);
                        if (viewPager != null) {
                            return new ActivityMyServiceBinding((RelativeLayout) rootView, btnMy,
                                    homepageTab, binding_topBar, viewPager);
                        }
                    }
                }
            }
            break missingId;
        }
        // id is the lookup that failed; for example, when only the pager is absent it is
        // R.id.view_pager and the message ends with its id/view_pager resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
