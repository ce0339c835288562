/*
 * Binds the tab strip and view pager of the buyer order fragment from its root view by id, and
 * sets them back to null on unbind; a second unbind throws IllegalStateException. There is only a
 * two-argument constructor, so the caller must supply the fragment's root view.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentedor.mediclientcbd.R;

public class MyBuyerOrderFragment_ViewBinding implements Unbinder {
    private MyBuyerOrderFragment target;

    public MyBuyerOrderFragment_ViewBinding(MyBuyerOrderFragment target, View source) {
        this.target = target;
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyBuyerOrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail the check above.
        this.target = null;
        target.mTab = null;
        target.mViewPager = null;
    }
}
