/*
 * Binds the activity_payment_success layout, a LinearLayout root, to two StateButton and three
 * TextView fields. The inflate overloads inflate that layout, attach it to parent only on request,
 * and pass the root to bind. bind resolves each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so the constructor only ever receives
 * non-null views.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ActivityPaymentSuccessBinding {
  /**
   * Root of the bound layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnHome;

  @NonNull
  public final StateButton btnOrder;

  @NonNull
  public final TextView tvCreteTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayTime;

  /**
   * Private; bind calls it only after all five lookups have succeeded.
   */
  private ActivityPaymentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnHome, @NonNull StateButton btnOrder, @NonNull TextView tvCreteTime,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPayTime) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnOrder = btnOrder;
    this.tvCreteTime = tvCreteTime;
    this.tvOrderNo = tvOrderNo;
    this.tvPayTime = tvPayTime;
  }

  /**
   * Returns the root view for the caller to display or attach.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's own root view rather than parent.
    View root = inflater.inflate(R.layout.activity_payment_success, parent, false);
    // attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, which the constructor call casts it to.
   */
  @NonNull
  public static ActivityPaymentSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // The first null lookup breaks out of this block with its id kept in id; the views after it
    // are not looked up.
    missingId: {
      id = R.id.btn_home;
      StateButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_order;
      StateButton btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.tv_creteTime;
      TextView tvCreteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreteTime == null) {
        break missingId;
      }

      id = R.id.tv_orderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_payTime;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      // All five views were found when execution gets here.
      return new ActivityPaymentSuccessBinding((LinearLayout) rootView, btnHome, btnOrder,
          tvCreteTime, tvOrderNo, tvPayTime);
    }
    // Converts the numeric id into its resource name, e.g. one ending in id/tv_orderNo if that
    // view is missing, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
