/*
 * Binds the activity_guide_view layout, whose root is a RelativeLayout, to its one required
 * ViewPager with id viewPager. inflate creates the tree and defers to bind, which fails with a
 * NullPointerException naming the id if the pager is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentedor.mediclientcbd.R;

public final class ActivityGuideViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityGuideViewBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout parameters; attaching happens
   * below and needs a non-null parent.
   */
  @NonNull
  public static ActivityGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideViewBinding bind(@NonNull View rootView) {
    // One lookup, so the missing-view check throws directly without the labeled-block pattern.
    int id = R.id.viewPager;
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
    if (viewPager == null) {
      // getResourceName turns the integer id into its package:id/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException when the root is not a RelativeLayout.
    return new ActivityGuideViewBinding((RelativeLayout) rootView, viewPager);
  }
}
