/*
 * Binds the activity_work_point_recharge_layout tree, whose root is a RelativeLayout, to fifteen
 * typed fields. These are a StateButton, an EditTextWithClear, five ImageViews, three layouts, a
 * plain View, a nested TopBarBinding and three text views. Callers use inflate to build the layout
 * and bind it, or call bind on a tree that is already inflated. bind checks the fifteen ids in a
 * fixed order from btn_pay to tv_work_point_recharge, and it wraps the top_bar child with
 * TopBarBinding.bind before the later lookups run. The first missing id ends binding with a
 * NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShowMorePriceTextView;
import com.zallalio.common.util.EditTextWithClear;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class ActivityWorkPointRechargeLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this typed as RelativeLayout; bind's cast requires the given tree's root to be
   * a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StateButton btnPay;

  @NonNull
  public final EditTextWithClear edtNumber;

  @NonNull
  public final ImageView ivPayWx;

  @NonNull
  public final ImageView ivPayZfb;

  @NonNull
  public final ImageView ivWorkPointRecharge;

  @NonNull
  public final ImageView ivWxCheck;

  @NonNull
  public final ImageView ivZfbCheck;

  @NonNull
  public final LinearLayout layoutPayWx;

  @NonNull
  public final LinearLayout layoutPayZfb;

  @NonNull
  public final ConstraintLayout layoutWorkPoint;

  /**
   * Typed only as View, so a view of any class with the line id is accepted and no cast can fail
   * for this field.
   */
  @NonNull
  public final View line;

  /**
   * Holds the result of TopBarBinding.bind rather than the raw top_bar view.
   */
  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final TextView tvActualPay;

  @NonNull
  public final ShowMorePriceTextView tvActualPrice;

  @NonNull
  public final TextView tvWorkPointRecharge;

  /**
   * Called only at the end of bind, after all fifteen lookups have returned non-null views.
   */
  private ActivityWorkPointRechargeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull StateButton btnPay, @NonNull EditTextWithClear edtNumber,
      @NonNull ImageView ivPayWx, @NonNull ImageView ivPayZfb,
      @NonNull ImageView ivWorkPointRecharge, @NonNull ImageView ivWxCheck,
      @NonNull ImageView ivZfbCheck, @NonNull LinearLayout layoutPayWx,
      @NonNull LinearLayout layoutPayZfb, @NonNull ConstraintLayout layoutWorkPoint,
      @NonNull View line, @NonNull TopBarBinding topBar, @NonNull TextView tvActualPay,
      @NonNull ShowMorePriceTextView tvActualPrice, @NonNull TextView tvWorkPointRecharge) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.edtNumber = edtNumber;
    this.ivPayWx = ivPayWx;
    this.ivPayZfb = ivPayZfb;
    this.ivWorkPointRecharge = ivWorkPointRecharge;
    this.ivWxCheck = ivWxCheck;
    this.ivZfbCheck = ivZfbCheck;
    this.layoutPayWx = layoutPayWx;
    this.layoutPayZfb = layoutPayZfb;
    this.layoutWorkPoint = layoutWorkPoint;
    this.line = line;
    this.topBar = topBar;
    this.tvActualPay = tvActualPay;
    this.tvActualPrice = tvActualPrice;
    this.tvWorkPointRecharge = tvWorkPointRecharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkPointRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the RelativeLayout root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkPointRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the false flag keeps the root detached until the
    // attachToParent check; if that flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_work_point_recharge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkPointRechargeLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still names the missing view for the
    // error message.
    int id;
    missingId: {
      id = R.id.btn_pay;
      StateButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.edt_number;
      EditTextWithClear edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.iv_pay_wx;
      ImageView ivPayWx = ViewBindings.findChildViewById(rootView, id);
      if (ivPayWx == null) {
        break missingId;
      }

      id = R.id.iv_pay_zfb;
      ImageView ivPayZfb = ViewBindings.findChildViewById(rootView, id);
      if (ivPayZfb == null) {
        break missingId;
      }

      id = R.id.iv_work_point_recharge;
      ImageView ivWorkPointRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkPointRecharge == null) {
        break missingId;
      }

      id = R.id.iv_wx_check;
      ImageView ivWxCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWxCheck == null) {
        break missingId;
      }

      id = R.id.iv_zfb_check;
      ImageView ivZfbCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivZfbCheck == null) {
        break missingId;
      }

      id = R.id.layout_pay_wx;
      LinearLayout layoutPayWx = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWx == null) {
        break missingId;
      }

      id = R.id.layout_pay_zfb;
      LinearLayout layoutPayZfb = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayZfb == null) {
        break missingId;
      }

      id = R.id.layout_work_point;
      ConstraintLayout layoutWorkPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkPoint == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Looked up as a plain View because it is only passed on to TopBarBinding.bind, and the raw
      // view is not stored.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs only once top_bar is found. If TopBarBinding.bind throws, that exception leaves this
      // method before tv_actual_pay is checked.
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      id = R.id.tv_actual_pay;
      TextView tvActualPay = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPay == null) {
        break missingId;
      }

      id = R.id.tv_actual_price;
      // This assignment casts the result to ShowMorePriceTextView, so a view with this id of
      // another class throws ClassCastException here.
      ShowMorePriceTextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tv_work_point_recharge;
      TextView tvWorkPointRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkPointRecharge == null) {
        break missingId;
      }

      // Passes binding_topBar, not the raw top_bar view, into the topBar field.
      return new ActivityWorkPointRechargeLayoutBinding((RelativeLayout) rootView, btnPay,
          edtNumber, ivPayWx, ivPayZfb, ivWorkPointRecharge, ivWxCheck, ivZfbCheck, layoutPayWx,
          layoutPayZfb, layoutWorkPoint, line, binding_topBar, tvActualPay, tvActualPrice,
          tvWorkPointRecharge);
    }
    // Example: if only tv_actual_price is missing, the thirteen lookups before it pass,
    // binding_topBar has already been built, and id holds the tv_actual_price id that is turned
    // into its name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
