/*
 * Binds the navigation button, tab strip and view pager of the order screen to the activity's
 * fields by id, using the window decor view as root when built from the activity alone, and sets
 * them back to null on unbind. A second unbind call throws IllegalStateException.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentedor.mediclientcbd.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
    private MyOrderActivity target;

    public MyOrderActivity_ViewBinding(MyOrderActivity activity) {
        // Searches the whole activity layout by starting from the window's decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
        this.target = target;
        // The field name differs from the id: the titlebar_navigation button is stored in
        // mBtnLeft.
        target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_navigation, "field 'mBtnLeft'", AppCompatImageButton.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once target is null, a repeat unbind fails the check above.
        this.target = null;
        target.mBtnLeft = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
