/*
 * Binds the input_password_dialog_fragment layout: a LinearLayout root with an ImageView and a
 * GridPasswordView beneath it. inflate creates the tree and bind resolves both children, throwing
 * before construction if either is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.passwordview.GridPasswordView;
import com.fentedor.mediclientcbd.R;

public final class InputPasswordDialogFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final GridPasswordView pswView;

  private InputPasswordDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull GridPasswordView pswView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pswView = pswView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPasswordDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputPasswordDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching waits for the attachToParent check, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.input_password_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputPasswordDialogFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block and its ID is reported.
    int id;
    // iv_close is tried first, so when both children are absent the error names iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pswView;
      GridPasswordView pswView = ViewBindings.findChildViewById(rootView, id);
      if (pswView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new InputPasswordDialogFragmentBinding((LinearLayout) rootView, ivClose, pswView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
