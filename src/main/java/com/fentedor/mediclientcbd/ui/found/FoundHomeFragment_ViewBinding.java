/*
 * Connects FoundHomeFragment's tab strip and ViewPager fields to the layout by id and nulls them
 * on unbind.
 */
package com.fentedor.mediclientcbd.ui.found;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentedor.mediclientcbd.R;

public class FoundHomeFragment_ViewBinding implements Unbinder {
  private FoundHomeFragment target;

  public FoundHomeFragment_ViewBinding(FoundHomeFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not a SlidingTabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FoundHomeFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
