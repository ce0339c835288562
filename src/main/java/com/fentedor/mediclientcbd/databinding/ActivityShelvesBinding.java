/*
 * Holds typed references to the views of the activity_shelves layout: a LinearLayout root holding
 * a tab strip, a back image, a title bar and a pager. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up every child by id and fails fast with a NullPointerException
 * naming the first id it can't find. Callers then read the public final fields and getRoot for as
 * long as that tree lives.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.widget.NoScrollViewPager;
import com.fentedor.mediclientcbd.R;

public final class ActivityShelvesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout homepageTab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityShelvesBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout homepageTab, @NonNull ImageView ivBack,
      @NonNull RelativeLayout relTitle, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.homepageTab = homepageTab;
    this.ivBack = ivBack;
    this.relTitle = relTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShelvesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShelvesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means parent only supplies layout params. The root is
    // added by hand on the next line, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_shelves, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShelvesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the first missing view. The
    // checks run in field order, e.g. a layout missing both iv_back and view_pager reports
    // iv_back.
    missingId: {
      id = R.id.homepage_tab;
      SlidingTabLayout homepageTab = ViewBindings.findChildViewById(rootView, id);
      if (homepageTab == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityShelvesBinding((LinearLayout) rootView, homepageTab, ivBack, relTitle,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
