/*
 * Wraps the activity_wallet_withdrawal_success layout and exposes only its LinearLayout root. No
 * child ids are looked up, so bind cannot fail because a view is missing.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentedor.mediclientcbd.R;

public final class ActivityWalletWithdrawalSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityWalletWithdrawalSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same inflate-then-bind path as the other bindings; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_withdrawal_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletWithdrawalSuccessBinding bind(@NonNull View rootView) {
    // This explicit null test is the only check. A non-null view of the wrong class fails next, at
    // the LinearLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityWalletWithdrawalSuccessBinding((LinearLayout) rootView);
  }
}
