/*
 * Binds the menu-row layout to typed fields. The row is a RelativeLayout with a left and a right
 * text, a right image, top and bottom divider views and a ShapeTextView tag. bind checks the six
 * children in a fixed order and throws on the first one not found, so every field of a returned
 * binding is non-null. inflate builds the row, optionally adds it to a parent and then binds it.
 */
package com.zallalio.common.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.res.R;
import com.zallalio.common.res.widget.ShapeTextView;

import androidx.viewbinding.ViewBindings;

public final class CustomDirMenuViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final ShapeTextView tvTag;

  private CustomDirMenuViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRight,
      @NonNull View lineBottom, @NonNull View lineTop, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTag = tvTag;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDirMenuViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_right, line_bottom, line_top, tv_left, tv_right, tv_tag. If
    // line_top is absent, for example, id equals R.id.line_top when the block is left, and the
    // three views after it are never searched.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      // The divider lines are bound as plain View, so no cast is needed.
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      // The cast requires the tv_tag view to be a ShapeTextView or a subclass of it.
      ShapeTextView tvTag = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new CustomDirMenuViewBinding((RelativeLayout) rootView, ivRight, lineBottom, lineTop,
          tvLeft, tvRight, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CustomDirMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDirMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dir_menu_view, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
