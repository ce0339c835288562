/*
 * Holds typed references to one image view and four text views under a LinearLayout root. The two
 * inflate methods build the view tree and delegate to bind, which checks the five children in a
 * fixed order. bind constructs the holder only when all five exist. The holder cannot change after
 * construction, so if a layout change renames or removes one of these ids, the first bind throws a
 * NullPointerException naming that id.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.live.R;

import androidx.viewbinding.ViewBindings;

public final class SystemAuthorizeDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final TextView xtConfirm;

  @NonNull
  public final TextView xtTitle;

  @NonNull
  public final TextView xtTitle2;

  @NonNull
  public final TextView xtTitle3;

  /**
   * Kept private; bind has null-checked every argument before it arrives here.
   */
  private SystemAuthorizeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClear, @NonNull TextView xtConfirm, @NonNull TextView xtTitle,
      @NonNull TextView xtTitle2, @NonNull TextView xtTitle3) {
    this.rootView = rootView;
    this.imgClear = imgClear;
    this.xtConfirm = xtConfirm;
    this.xtTitle = xtTitle;
    this.xtTitle2 = xtTitle2;
    this.xtTitle3 = xtTitle3;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemAuthorizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemAuthorizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.system_authorize_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemAuthorizeDialogBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found is reported by its resource name.
    int id;
    // The label lets any failed lookup jump past the return to the shared throw. For example, if
    // xt_title2 is absent, id is left at R.id.xt_title2 and xt_title3 is not searched.
    missingId: {
      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.xt_confirm;
      TextView xtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (xtConfirm == null) {
        break missingId;
      }

      id = R.id.xt_title;
      TextView xtTitle = ViewBindings.findChildViewById(rootView, id);
      if (xtTitle == null) {
        break missingId;
      }

      id = R.id.xt_title2;
      TextView xtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (xtTitle2 == null) {
        break missingId;
      }

      id = R.id.xt_title3;
      TextView xtTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (xtTitle3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type fails here
      // with ClassCastException.
      return new SystemAuthorizeDialogBinding((LinearLayout) rootView, imgClear, xtConfirm, xtTitle,
          xtTitle2, xtTitle3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
