/*
 * Looks up the pager view by id, assigns it to GuideViewActivity's field, and clears that field
 * again on unbind.
 */
package com.fentedor.mediclientcbd.ui.splash;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

public class GuideViewActivity_ViewBinding implements Unbinder {




    private GuideViewActivity target;

    public GuideViewActivity_ViewBinding(GuideViewActivity target) {
        // Without an explicit root view, the search starts from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GuideViewActivity_ViewBinding(GuideViewActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GuideViewActivity target = this.target;
        // A second unbind call fails here because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
    }


}
