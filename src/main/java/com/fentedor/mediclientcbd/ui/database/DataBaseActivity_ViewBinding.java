/*
 * Binds the activity's back button, tab layout and view pager to its fields by view id, throwing
 * if any view is missing or of another type. unbind clears those fields and drops the target. A
 * second unbind throws IllegalStateException, so unbind can run only once per binding.
 */
package com.fentedor.mediclientcbd.ui.database;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentedor.mediclientcbd.R;

public class DataBaseActivity_ViewBinding implements Unbinder {
  private DataBaseActivity target;

  public DataBaseActivity_ViewBinding(DataBaseActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DataBaseActivity_ViewBinding(DataBaseActivity target, View source) {
    this.target = target;

    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_navigation, "field 'mBtnLeft'", AppCompatImageButton.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DataBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLeft = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
