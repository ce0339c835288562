/*
 * Wraps the pay_dialog_fragment layout in one object. The layout is a LinearLayout root with ten
 * required children: a StateButton, an ImageView, a GridPasswordView, three RelativeLayouts and
 * four TextViews. Both inflate overloads end in bind. bind finds each child by id in turn and
 * throws naming the first one it cannot find, so a returned binding always has every field filled.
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

import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.passwordview.GridPasswordView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class PayDialogFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnPay;

  @NonNull
  public final ImageView ivClose;

  /**
   * Assigned from a generic lookup, so a view with id pswView that is not a GridPasswordView fails
   * with ClassCastException rather than the missing-view path.
   */
  @NonNull
  public final GridPasswordView pswView;

  /**
   * rlLoading, rlPay and rlPayPwd are all required at once, so the layout must keep all three
   * containers even when only some are visible.
   */
  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final RelativeLayout rlPayPwd;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvRedPacketType;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so bind is the only caller and fields come only from views found under one root.
   */
  private PayDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull StateButton btnPay,
      @NonNull ImageView ivClose, @NonNull GridPasswordView pswView,
      @NonNull RelativeLayout rlLoading, @NonNull RelativeLayout rlPay,
      @NonNull RelativeLayout rlPayPwd, @NonNull TextView tvBalance,
      @NonNull TextView tvRedPacketType, @NonNull TextView tvTotalPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivClose = ivClose;
    this.pswView = pswView;
    this.rlLoading = rlLoading;
    this.rlPay = rlPay;
    this.rlPayPwd = rlPayPwd;
    this.tvBalance = tvBalance;
    this.tvRedPacketType = tvRedPacketType;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pay_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogFragmentBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Each lookup sets id before searching, so the shared throw after the block names the view
    // that broke out. If everything up to tv_redPacketType is found but tv_totalPrice is missing,
    // the message names tv_totalPrice and tv_unit is never looked up.
    missingId: {
      id = R.id.btn_pay;
      StateButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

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

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_pay;
      RelativeLayout rlPay = ViewBindings.findChildViewById(rootView, id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.rl_payPwd;
      RelativeLayout rlPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlPayPwd == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_redPacketType;
      TextView tvRedPacketType = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketType == null) {
        break missingId;
      }

      id = R.id.tv_totalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Casting the root to LinearLayout limits bind to roots of that type.
      return new PayDialogFragmentBinding((LinearLayout) rootView, btnPay, ivClose, pswView,
          rlLoading, rlPay, rlPayPwd, tvBalance, tvRedPacketType, tvTotalPrice, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
