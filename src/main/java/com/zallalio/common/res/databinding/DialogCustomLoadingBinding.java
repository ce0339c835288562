/*
 * Binds the loading-dialog layout, a LinearLayout holding a single image, to a typed field.
 * inflate builds the layout and hands the root to bind.
 */
package com.zallalio.common.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.res.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCustomLoadingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  private DialogCustomLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomLoadingBinding bind(@NonNull View rootView) {
    // With a single required child, no labeled block is needed. The lookup is checked directly,
    // and a missing iv_loading throws with its resource name.
    int id = R.id.iv_loading;
    ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivLoading == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the root is a LinearLayout.
    return new DialogCustomLoadingBinding((LinearLayout) rootView, ivLoading);
  }

  @NonNull
  public static DialogCustomLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent only supplying layout params. The addView below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
