/*
 * Binds the child fragment's tab layout, view pager and tag-select text view into its fields from
 * the given root view, and clears them again in unbind. Unlike the activity bindings, there is
 * only the two-argument constructor, so the caller must supply the fragment's inflated view. A
 * missing id or wrong view type makes findRequiredViewAsType throw while binding.
 */
package com.fentedor.mediclientcbd.ui.database;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.tablayout.CustomChildTabLayout;

public class SelectDataBaseChildFragment_ViewBinding implements Unbinder {
  private SelectDataBaseChildFragment target;

  public SelectDataBaseChildFragment_ViewBinding(SelectDataBaseChildFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", CustomChildTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectDataBaseChildFragment target = this.target;
    // Unbinding twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvSelect = null;
  }
}
