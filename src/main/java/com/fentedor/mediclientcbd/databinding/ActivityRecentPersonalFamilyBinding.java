/*
 * Gives typed access to a LinearLayout-rooted layout holding a sliding tab strip and a view pager.
 * The inflate overloads inflate the layout and pass the root to bind, which callers may also use
 * directly. bind looks up the tab layout and then the pager; the binding exists only when both are
 * found, and a missing one is reported by its resource name. Connecting the tabs to the pager is
 * left to the code that uses the binding; nothing here links them.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.widget.NoScrollViewPager;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRecentPersonalFamilyBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Tab strip from the FlycoTabLayout library, found under homepage_tab.
   */
  @NonNull
  public final SlidingTabLayout homepageTab;

  /**
   * Pager found under view_pager; it is a NoScrollViewPager rather than a plain ViewPager, so the
   * layout must declare that type or the cast in bind fails.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityRecentPersonalFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout homepageTab, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.homepageTab = homepageTab;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentPersonalFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentPersonalFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root comes back; the explicit addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.activity_recent_personal_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentPersonalFamilyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name.
    int id;
    // Lookups run homepage_tab then view_pager; if both are absent, only homepage_tab is named in
    // the exception.
    missingId: {
      id = R.id.homepage_tab;
      SlidingTabLayout homepageTab = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (homepageTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = (NoScrollViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Construction happens only after both lookups have returned non-null views.
      return new ActivityRecentPersonalFamilyBinding((LinearLayout) rootView, homepageTab,
          viewPager);
    }
    // getResourceName turns the failed numeric id into "package:type/name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
