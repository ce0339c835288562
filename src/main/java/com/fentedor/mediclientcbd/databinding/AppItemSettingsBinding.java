/*
 * Binds the app_item_settings layout, a LinearLayout row with an AtomicAvatar preview, an
 * ImageView and two TextViews. inflate creates the row, optionally adds it to a parent, and passes
 * it to bind. bind resolves the four children by ID and returns a binding whose getRoot is the row
 * itself.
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

import com.fentedor.mediclientcbd.R;

import io.trtc.tuikit.atomicxlocal.widget.basicwidget.avatar.AtomicAvatar;

import androidx.viewbinding.ViewBindings;

public final class AppItemSettingsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AtomicAvatar ivAvatarPreview;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private AppItemSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AtomicAvatar ivAvatarPreview, @NonNull ImageView ivRight, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivAvatarPreview = ivAvatarPreview;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the root take layout parameters suited to that
   * parent's type without being added to it, so the caller chooses when to add the row.
   */
  @NonNull
  public static AppItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar_preview;
      // findChildViewById returns a generic type inferred from this variable. A view under
      // iv_avatar_preview that is not an AtomicAvatar therefore fails with ClassCastException at
      // this assignment, not with the missing-ID exception.
      AtomicAvatar ivAvatarPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPreview == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new AppItemSettingsBinding((LinearLayout) rootView, ivAvatarPreview, ivRight, tvTitle,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
