/*
 * Inflates or binds the activity_home_more_layout layout and exposes its search row, tab strip,
 * sliding tabs, non-scrolling pager and an included top bar. bind searches for the six required
 * views in order and throws a NullPointerException naming the first absent ID. It builds the
 * binding only after all six are found. topBar is wrapped by TopBarBinding.bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.widget.NoScrollViewPager;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHomeMoreLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Typed as RelativeLayout and cast that way in bind, so the element with ID ll_tab must be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llTab;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Nested binding for the view with ID top_bar, not a View itself; its inner views are reached
   * through it.
   */
  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityHomeMoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout llTab,
      @NonNull SlidingTabLayout tabLayout, @NonNull TopBarBinding topBar,
      @NonNull TextView tvSearch, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.llTab = llTab;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only affects layout params, and addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so breaking out leaves id on the missing view's ID and
    // skips the remaining lookups.
    missingId: {
      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      RelativeLayout llTab = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Builds the nested binding from the found top_bar view.
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = (NoScrollViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHomeMoreLayoutBinding((ConstraintLayout) rootView, llSearch, llTab,
          tabLayout, binding_topBar, tvSearch, viewPager);
    }
    // For example, with tv_search absent, id holds R.id.tv_search and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
