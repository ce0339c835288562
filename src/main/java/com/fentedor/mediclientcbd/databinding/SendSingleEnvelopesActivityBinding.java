/*
 * Gives typed access to the views of the send_single_envelopes_activity layout, with a
 * LinearLayout root and seven required children. The inflate overloads inflate the layout and
 * delegate to bind, which looks up every id in a fixed order. bind returns a binding only when all
 * seven views are present; otherwise it throws an exception naming the missing id. The included
 * freeze layout is wrapped in its own binding type and exposed under mFreezeView.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.edittext.MoneyEditText;

import androidx.viewbinding.ViewBindings;

public final class SendSingleEnvelopesActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSend;

  @NonNull
  public final MoneyEditText edtMoney;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final IncludeRedpacketFreezeLayoutBinding mFreezeView;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvToatlPrice;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so a binding exists only after bind has found every view and none of these fields is
   * null.
   */
  private SendSingleEnvelopesActivityBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnSend, @NonNull MoneyEditText edtMoney, @NonNull EditText edtRemark,
      @NonNull IncludeRedpacketFreezeLayoutBinding mFreezeView, @NonNull TextView tvRemark,
      @NonNull TextView tvToatlPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtMoney = edtMoney;
    this.edtRemark = edtRemark;
    this.mFreezeView = mFreezeView;
    this.tvRemark = tvRemark;
    this.tvToatlPrice = tvToatlPrice;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendSingleEnvelopesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendSingleEnvelopesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; inflate is told not to attach so that it returns
    // this layout's root, which bind expects.
    View root = inflater.inflate(R.layout.send_single_envelopes_activity, parent, false);
    // A true flag with a null parent fails here, since the root is added to parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven views in field order and, on the first miss, reports that view's id through
   * the exception below.
   */
  @NonNull
  public static SendSingleEnvelopesActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_send;
      StateButton btnSend = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_money;
      MoneyEditText edtMoney = (MoneyEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtMoney == null) {
        break missingId;
      }

      id = R.id.edt_remark;
      EditText edtRemark = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.mFreezeView;
      View mFreezeView = ViewBindings.findChildViewById(rootView, id);
      if (mFreezeView == null) {
        break missingId;
      }
      // Wraps the included view's subtree in its own binding, so its children are reached through
      // mFreezeView.
      IncludeRedpacketFreezeLayoutBinding binding_mFreezeView = IncludeRedpacketFreezeLayoutBinding.bind(mFreezeView);

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_toatlPrice;
      TextView tvToatlPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToatlPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so binding a root of any other type throws
      // ClassCastException even when every child is present.
      return new SendSingleEnvelopesActivityBinding((LinearLayout) rootView, btnSend, edtMoney,
          edtRemark, binding_mFreezeView, tvRemark, tvToatlPrice, tvUnit);
    }
    // id still holds the failed lookup, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
