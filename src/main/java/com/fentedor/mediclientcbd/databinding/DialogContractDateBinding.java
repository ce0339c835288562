/*
 * Binds the dialog_contract_date layout to typed fields: a LinearLayout root holding cancel and
 * confirm TextViews and a WheelView. Both inflate overloads lead into bind, which finds each child
 * by ID and builds the instance through the private constructor. After a successful call every
 * public field is set once and is non-null.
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

import com.zallalio.common.widget.wheelview.WheelView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class DialogContractDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelView wheelView;

  private DialogContractDateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately below. The parent is
    // still passed so its layout params apply to the root. If attachToParent is true and parent is
    // null, the addView call throws.
    View root = inflater.inflate(R.layout.dialog_contract_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      return new DialogContractDateBinding((LinearLayout) rootView, tvCancel, tvConfirm, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
