/*
 * Binds the withdrawal payment password dialog layout to a close icon, a grid password view and
 * two RelativeLayouts. inflate produces a detached root, attaches it only on request, and hands it
 * to bind. bind looks up the four children in a fixed order and returns an instance only if all
 * are present. Otherwise it throws, naming the first absent id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.passwordview.GridPasswordView;
import com.fentedor.mediclientcbd.R;

/**
 * Exposes the views only; showing or hiding either RelativeLayout and reading the entered password
 * are left to callers holding this binding.
 */
public final class WithdrawalPaypwdDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final GridPasswordView pswView;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlPayPwd;

  private WithdrawalPaypwdDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull GridPasswordView pswView,
      @NonNull RelativeLayout rlLoading, @NonNull RelativeLayout rlPayPwd) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pswView = pswView;
    this.rlLoading = rlLoading;
    this.rlPayPwd = rlPayPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawalPaypwdDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attachment, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawalPaypwdDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.withdrawal_paypwd_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawalPaypwdDialogFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This id is camel-cased, unlike iv_close and rl_loading, and it must match the layout's id
      // exactly; a mismatch surfaces as the missing-view exception.
      id = R.id.pswView;
      GridPasswordView pswView = ViewBindings.findChildViewById(rootView, id);
      if (pswView == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_payPwd;
      RelativeLayout rlPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlPayPwd == null) {
        break missingId;
      }

      return new WithdrawalPaypwdDialogFragmentBinding((LinearLayout) rootView, ivClose, pswView,
          rlLoading, rlPayPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
