/*
 * Wraps a view tree inflated from activity_upload_doctor_portrait and exposes eight of its child
 * views as typed final fields beside the private root LinearLayout. The inflate methods create the
 * tree and hand it to bind. bind looks the eight views up one by one in a fixed order and stops at
 * the first that is absent, so a binding only exists when all eight were found. Callers reach the
 * views through the public fields and the whole tree through getRoot.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class ActivityUploadDoctorPortraitBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCase;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final LinearLayout linAddPortrait;

  @NonNull
  public final RelativeLayout relCase;

  @NonNull
  public final RelativeLayout relPortrait;

  @NonNull
  public final TextView tvAddImage;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final ShapeTextView tvModifyPortrait;

  private ActivityUploadDoctorPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCase, @NonNull ImageView ivPortrait,
      @NonNull LinearLayout linAddPortrait, @NonNull RelativeLayout relCase,
      @NonNull RelativeLayout relPortrait, @NonNull TextView tvAddImage, @NonNull TextView tvHint,
      @NonNull ShapeTextView tvModifyPortrait) {
    this.rootView = rootView;
    this.ivCase = ivCase;
    this.ivPortrait = ivPortrait;
    this.linAddPortrait = linAddPortrait;
    this.relCase = relCase;
    this.relPortrait = relPortrait;
    this.tvAddImage = tvAddImage;
    this.tvHint = tvHint;
    this.tvModifyPortrait = tvModifyPortrait;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadDoctorPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadDoctorPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the root gets matching layout params; the inflater never attaches
    // it. When attachToParent is true the code adds the root below, which throws if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_upload_doctor_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadDoctorPortraitBinding bind(@NonNull View rootView) {
    // Remembers the id of the failed lookup so the missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, and the first null ends the block. For example, if tv_hint is
      // absent, the five earlier lookups succeed, id is set to R.id.tv_hint, and
      // tv_modify_portrait is never searched.
      ImageView ivCase = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_case);
      if (ivCase == null) {
        id = R.id.iv_case;
        break missingId;
      }

      ImageView ivPortrait = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_portrait);
      if (ivPortrait == null) {
        id = R.id.iv_portrait;
        break missingId;
      }

      LinearLayout linAddPortrait = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_add_portrait);
      if (linAddPortrait == null) {
        id = R.id.lin_add_portrait;
        break missingId;
      }

      RelativeLayout relCase = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rel_case);
      if (relCase == null) {
        id = R.id.rel_case;
        break missingId;
      }

      RelativeLayout relPortrait = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rel_portrait);
      if (relPortrait == null) {
        id = R.id.rel_portrait;
        break missingId;
      }

      TextView tvAddImage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_add_image);
      if (tvAddImage == null) {
        id = R.id.tv_add_image;
        break missingId;
      }

      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_hint);
      if (tvHint == null) {
        id = R.id.tv_hint;
        break missingId;
      }

      ShapeTextView tvModifyPortrait = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_modify_portrait);
      if (tvModifyPortrait == null) {
        id = R.id.tv_modify_portrait;
        break missingId;
      }

      // Every local here passed its null check. The root cast requires the layout's root element
      // to be a LinearLayout.
      return new ActivityUploadDoctorPortraitBinding((LinearLayout) rootView, ivCase, ivPortrait,
          linAddPortrait, relCase, relPortrait, tvAddImage, tvHint, tvModifyPortrait);
    }
    // Turns the recorded id into its full resource name, of the form package:id/tv_hint, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
