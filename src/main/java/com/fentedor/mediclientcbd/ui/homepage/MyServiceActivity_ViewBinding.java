/*
 * Binds the activity's tab layout, view pager and "my" button from its window, and clears them
 * again on unbind.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.widget.NoScrollViewPager;
import com.fentedor.mediclientcbd.R;

public class MyServiceActivity_ViewBinding implements Unbinder {
    private MyServiceActivity target;

    public MyServiceActivity_ViewBinding(MyServiceActivity target) {
        // Without an explicit root, views are looked up from the window's decor view, so the
        // content layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyServiceActivity_ViewBinding(MyServiceActivity target, View source) {
        this.target = target;

        // A missing id or a view of a different type makes the lookup throw, so
        // activity_my_service must keep these three ids.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.homepage_tab, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
        target.btnMy = Utils.findRequiredViewAsType(source, R.id.btn_my, "field 'btnMy'", TextView.class);
    }

    @Override
    public void unbind() {
        MyServiceActivity target = this.target;
        // Unbinding twice throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.btnMy = null;
    }
}
