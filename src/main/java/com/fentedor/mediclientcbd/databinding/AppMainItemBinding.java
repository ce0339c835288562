/*
 * Binds the views of the app_main_item layout, whose root is a ConstraintLayout, to typed fields:
 * two ImageViews, a LinearLayout and three TextViews found by id, plus clMainItem. inflate builds
 * the view tree and hands its root to bind. bind checks each id in field order and either returns
 * a complete binding or throws, naming the first id it could not find. Callers reach the tree
 * through getRoot or the public fields.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class AppMainItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by cast, not by an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout clMainItem;

  @NonNull
  public final ImageView imgMainArrow;

  @NonNull
  public final ImageView imgMainIcon;

  @NonNull
  public final LinearLayout llItemTitle;

  @NonNull
  public final TextView tvMainSubtitle;

  @NonNull
  public final TextView tvMainTag;

  @NonNull
  public final TextView tvMainTitle;

  private AppMainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainItem, @NonNull ImageView imgMainArrow,
      @NonNull ImageView imgMainIcon, @NonNull LinearLayout llItemTitle,
      @NonNull TextView tvMainSubtitle, @NonNull TextView tvMainTag, @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.clMainItem = clMainItem;
    this.imgMainArrow = imgMainArrow;
    this.imgMainIcon = imgMainIcon;
    this.llItemTitle = llItemTitle;
    this.tvMainSubtitle = tvMainSubtitle;
    this.tvMainTag = tvMainTag;
    this.tvMainTitle = tvMainTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root, so bind gets the
    // ConstraintLayout itself; the parent, if given, is only used for layout params.
    View root = inflater.inflate(R.layout.app_main_item, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any id is
      // checked.
      ConstraintLayout clMainItem = (ConstraintLayout) rootView;

      id = R.id.img_main_arrow;
      ImageView imgMainArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgMainArrow == null) {
        break missingId;
      }

      id = R.id.img_main_icon;
      ImageView imgMainIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMainIcon == null) {
        break missingId;
      }

      id = R.id.ll_item_title;
      LinearLayout llItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (llItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_subtitle;
      TextView tvMainSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_main_tag;
      TextView tvMainTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTag == null) {
        break missingId;
      }

      // Example: if tv_main_tag is absent, the block exits at the tag check with id still
      // R.id.tv_main_tag, so tv_main_title is never looked up.
      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      return new AppMainItemBinding((ConstraintLayout) rootView, clMainItem, imgMainArrow,
          imgMainIcon, llItemTitle, tvMainSubtitle, tvMainTag, tvMainTitle);
    }
    // getResourceName gives the full name, for example
    // "com.fentedor.mediclientcbd:id/tv_main_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
