/*
 * Looks up the tab strip, view pager and button of MyScheduleServiceActivity and assigns them to
 * its fields on construction. unbind sets those fields back to null and can be called once.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.widget.NoScrollViewPager;
import com.fentedor.mediclientcbd.R;

public class MyScheduleServiceActivity_ViewBinding implements Unbinder {
    private MyScheduleServiceActivity target;

    public MyScheduleServiceActivity_ViewBinding(MyScheduleServiceActivity target) {
        // Uses the activity window's decor view as the lookup root, so the content view must
        // already be set.
        this(target, target.getWindow()
                           .getDecorView());
    }

    public MyScheduleServiceActivity_ViewBinding(
            MyScheduleServiceActivity target,
            View source
    ) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has another class, so the layout must contain all three.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.homepage_tab, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
        target.btnMy = Utils.findRequiredViewAsType(source, R.id.btn_my, "field 'btnMy'", TextView.class);
    }

    @Override
    public void unbind() {
        MyScheduleServiceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw rather than clear the fields again.
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.btnMy = null;
    }
}
