/*
 * Wires the seller-order fragment's tab strip and view pager from an inflated layout, and clears
 * both references again on unbind.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentedor.mediclientcbd.R;

public class MySellerOrderFragment_ViewBinding implements Unbinder {
    private MySellerOrderFragment target;

    public MySellerOrderFragment_ViewBinding(MySellerOrderFragment target, View source) {
        this.target = target;

        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MySellerOrderFragment target = this.target;
        // A second unbind call throws here, because the target was already set to null by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        target.mViewPager = null;
    }
}
