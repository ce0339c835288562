/*
 * Binds the activity_work_point_recharge_success_layout tree, which is a LinearLayout root holding
 * a StateButton and two TextViews. inflate inflates the layout and passes the root to bind. bind
 * resolves btn_finish, tv_price and tv_recharge_detail in that order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ActivityWorkPointRechargeSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnFinish;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRechargeDetail;

  private ActivityWorkPointRechargeSuccessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnFinish, @NonNull TextView tvPrice,
      @NonNull TextView tvRechargeDetail) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.tvPrice = tvPrice;
    this.tvRechargeDetail = tvRechargeDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkPointRechargeSuccessLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkPointRechargeSuccessLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given; the root is added below only if
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_point_recharge_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkPointRechargeSuccessLayoutBinding bind(@NonNull View rootView) {
    // Records the id of each lookup in turn, so the error path can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_finish;
      StateButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_recharge_detail;
      TextView tvRechargeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeDetail == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast needs the given root to be a
      // LinearLayout.
      return new ActivityWorkPointRechargeSuccessLayoutBinding((LinearLayout) rootView, btnFinish,
          tvPrice, tvRechargeDetail);
    }
    // Example: if tv_price is absent, btn_finish has passed, id holds the tv_price id, and the
    // exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
