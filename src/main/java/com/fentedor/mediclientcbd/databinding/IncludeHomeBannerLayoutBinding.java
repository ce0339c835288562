/*
 * Binds the include_home_banner_layout view tree, whose only looked-up child is a BGABanner at
 * banner_content, and requires the root itself to be a ConstraintLayout. inflate creates the tree
 * without letting the inflater attach it and hands it to bind. bind either returns the binding or
 * throws, naming banner_content when that child is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fentedor.mediclientcbd.R;

public final class IncludeHomeBannerLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BGABanner bannerContent;

  private IncludeHomeBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BGABanner bannerContent) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_home_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeBannerLayoutBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.banner_content;
      BGABanner bannerContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerContent == null) {
        break missingId;
      }

      // The cast is checked only after banner_content is found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-id exception.
      return new IncludeHomeBannerLayoutBinding((ConstraintLayout) rootView, bannerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
