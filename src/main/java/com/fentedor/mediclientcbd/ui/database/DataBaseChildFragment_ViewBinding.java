/*
 * Binds the fragment's tab layout, view pager and tv_select text view to its fields by id within
 * the given root view, throwing if any view is missing or of another type. unbind clears those
 * fields and can run only once per binding.
 */
package com.fentedor.mediclientcbd.ui.database;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.tablayout.CustomChildTabLayout;

public class DataBaseChildFragment_ViewBinding implements Unbinder {
  private DataBaseChildFragment target;

  public DataBaseChildFragment_ViewBinding(DataBaseChildFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", CustomChildTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    DataBaseChildFragment target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvSelect = null;
  }
}
