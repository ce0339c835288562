/*
 * Binds ShelvesActivity's custom title, tab strip, pager and back button to their layout ids, and
 * clears them on unbind.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.widget.NoScrollViewPager;
import com.fentedor.mediclientcbd.R;

public class ShelvesActivity_ViewBinding implements Unbinder {
  private ShelvesActivity target;

  /**
   * For an activity, the views are looked up under its window's decor view, which holds the whole
   * content layout.
   */
  public ShelvesActivity_ViewBinding(ShelvesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShelvesActivity_ViewBinding(ShelvesActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the layout or the view has a different type, so
    // activity_shelves must contain all four views.
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.homepage_tab, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShelvesActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivBack = null;
  }
}
