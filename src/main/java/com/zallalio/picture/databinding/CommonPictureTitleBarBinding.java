/*
 * Wraps the common_picture_title_bar layout, a LinearLayout root with four required children, in
 * typed final fields. It can be inflated on its own through inflate, or bound to a view already
 * inside another tree, as ActivityPictureSelectorBinding does with its id_titleBar child. bind
 * checks the four ids in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.zallalio.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalio.picture.R;

import androidx.viewbinding.ViewBindings;

public final class CommonPictureTitleBarBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot; when nested, this is the title bar view of the
   * enclosing layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final RelativeLayout rlPictureTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private CommonPictureTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftBack, @NonNull RelativeLayout rlPictureTitle,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeftBack = ivLeftBack;
    this.rlPictureTitle = rlPictureTitle;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPictureTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached title bar with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPictureTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added by addView,
    // so parent must not be null.
    View root = inflater.inflate(R.layout.common_picture_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPictureTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids are tried in the order iv_left_back, rl_picture_title, tv_right, tv_title, and only
    // the first missing one reaches the message.
    missingId: {
      id = R.id.iv_left_back;
      ImageView ivLeftBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.rl_picture_title;
      RelativeLayout rlPictureTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPictureTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructing only after every lookup succeeds means none of the four public fields is ever
      // null.
      return new CommonPictureTitleBarBinding((LinearLayout) rootView, ivLeftBack, rlPictureTitle,
          tvRight, tvTitle);
    }
    // Turns the int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
