/*
 * Connects FoundChildFragment's seven annotated view fields to the inflated layout by id, and
 * clears them again on unbind so the fragment stops holding its views.
 */
package com.fentedor.mediclientcbd.ui.found;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.tablayout.CustomChildTabLayout;

public class FoundChildFragment_ViewBinding implements Unbinder {
  private FoundChildFragment target;

  public FoundChildFragment_ViewBinding(FoundChildFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.mCustomChildTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mCustomChildTabLayout'", CustomChildTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dlShow, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.tvScreenName = Utils.findRequiredViewAsType(source, R.id.tv_screen_name, "field 'tvScreenName'", TextView.class);
    // The divider field is a plain View, so only its presence is checked, not its type.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    FoundChildFragment target = this.target;
    // A second unbind throws, since target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be freed while the fragment object lives on.
    target.mCustomChildTabLayout = null;
    target.mViewPager = null;
    target.tvScreen = null;
    target.mDrawerLayout = null;
    target.mXRecyclerView = null;
    target.tvScreenName = null;
    target.line = null;
  }
}
