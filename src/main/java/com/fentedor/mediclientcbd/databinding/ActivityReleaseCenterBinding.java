/*
 * Wraps the activity_release_center layout, which holds a SlidingTabLayout and a ViewPager under a
 * LinearLayout root. inflate loads the layout and hands it to bind. bind fails with a
 * NullPointerException naming the first of the two ids it cannot find.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zallalio.common.widget.tab.SlidingTabLayout;
import com.fentedor.mediclientcbd.R;

public final class ActivityReleaseCenterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityReleaseCenterBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabView = tabView;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached just below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_release_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // tab_view is checked before view_pager, so if both are missing the error names tab_view.
      id = R.id.tab_view;
      SlidingTabLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityReleaseCenterBinding((LinearLayout) rootView, tabView, viewPager);
    }
    // id still holds the lookup that failed, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
