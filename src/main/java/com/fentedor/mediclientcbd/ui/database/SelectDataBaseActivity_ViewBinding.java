/*
 * Binds the four views SelectDataBaseActivity uses into its fields: the navigation button, the
 * sliding tab layout, the view pager and the send button. unbind nulls them again. The
 * one-argument constructor searches the activity window's decor view. Every lookup goes through
 * findRequiredViewAsType, so a missing id or a view of the wrong type raises an exception during
 * binding instead of leaving a null field.
 */
package com.fentedor.mediclientcbd.ui.database;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentedor.mediclientcbd.R;

public class SelectDataBaseActivity_ViewBinding implements Unbinder {

  private SelectDataBaseActivity target;

  public SelectDataBaseActivity_ViewBinding(SelectDataBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectDataBaseActivity_ViewBinding(SelectDataBaseActivity target, View source) {
    this.target = target;

    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_navigation, "field 'mBtnLeft'", AppCompatImageButton.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectDataBaseActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLeft = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.btnSend = null;
  }
}
