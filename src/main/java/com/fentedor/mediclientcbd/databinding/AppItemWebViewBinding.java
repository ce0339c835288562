/*
 * Binds the app_item_web_view layout, a ConstraintLayout with an ImageView and two TextViews.
 * inflate creates the view tree and bind fills the fields, so callers reach the texts and the
 * arrow image through typed fields.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class AppItemWebViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns it from the root instead of looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout clMainItem;

  @NonNull
  public final ImageView imgMainArrow;

  @NonNull
  public final TextView tvMainSubtitle;

  @NonNull
  public final TextView tvMainTitle;

  private AppItemWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainItem, @NonNull ImageView imgMainArrow,
      @NonNull TextView tvMainSubtitle, @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.clMainItem = clMainItem;
    this.imgMainArrow = imgMainArrow;
    this.tvMainSubtitle = tvMainSubtitle;
    this.tvMainTitle = tvMainTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemWebViewBinding bind(@NonNull View rootView) {
    // The root is taken by cast rather than searched for, because findChildViewById looks only
    // among the root's descendants. A root of another type throws ClassCastException before any
    // lookup runs.
    ConstraintLayout clMainItem = (ConstraintLayout) rootView;

    int id;
    // Only the three child IDs are checked, in field order, and the first missing one is left in
    // id for the exception message.
    missingId: {
      id = R.id.img_main_arrow;
      ImageView imgMainArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgMainArrow == null) {
        break missingId;
      }

      id = R.id.tv_main_subtitle;
      TextView tvMainSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      return new AppItemWebViewBinding((ConstraintLayout) rootView, clMainItem, imgMainArrow,
          tvMainSubtitle, tvMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
