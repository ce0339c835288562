/*
 * Binds the shelves activity's tab strip and view pager by looking up ids tab and viewPager under
 * a root view; findRequiredViewAsType throws if either view is missing or of the wrong type.
 * unbind nulls both fields and may run only once.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentedor.mediclientcbd.R;

public class ChattingSelectShelvesActivity_ViewBinding implements Unbinder {
  private ChattingSelectShelvesActivity target;

  public ChattingSelectShelvesActivity_ViewBinding(ChattingSelectShelvesActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChattingSelectShelvesActivity_ViewBinding(ChattingSelectShelvesActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChattingSelectShelvesActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
