/*
 * Butter Knife binding for RecentPersonalFamilyActivity. The constructors look up the tab layout
 * and view pager by id, starting from the window's decor view when no source is given, and store
 * them in the activity's fields. unbind nulls those fields and throws IllegalStateException if it
 * is called a second time.
 */
package com.fentedor.mediclientcbd.ui.recent_personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.widget.NoScrollViewPager;
import com.fentedor.mediclientcbd.R;

public class RecentPersonalFamilyActivity_ViewBinding implements Unbinder {
    private RecentPersonalFamilyActivity target;

    public RecentPersonalFamilyActivity_ViewBinding(RecentPersonalFamilyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecentPersonalFamilyActivity_ViewBinding(RecentPersonalFamilyActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.homepage_tab, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        RecentPersonalFamilyActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
