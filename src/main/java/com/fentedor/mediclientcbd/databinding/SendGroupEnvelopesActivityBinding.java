/*
 * Gives typed access to the views of the send_group_envelopes_activity layout, with a LinearLayout
 * root and thirteen required children. Both inflate overloads inflate the layout and then hand the
 * root to bind, so bind is the only place where views are looked up. bind looks up each id in a
 * fixed order and builds the binding only when every view is found. A missing view fails fast with
 * an exception naming its id, instead of leaving a null field for later code to trip over. The
 * included freeze layout is exposed as its own nested binding rather than as a plain View.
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
import androidx.core.widget.NestedScrollView;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.edittext.MoneyEditText;
import com.fentedor.mediclientcbd.widget.edittext.NumEditText;

import androidx.viewbinding.ViewBindings;

public final class SendGroupEnvelopesActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSend;

  @NonNull
  public final MoneyEditText edtMoney;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final NumEditText edtRpNumber;

  /**
   * A nested binding over the included layout, so its children are reached through this object
   * rather than by looking them up again.
   */
  @NonNull
  public final IncludeRedpacketFreezeLayoutBinding mFreezeView;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final TextView tvGroupNumber;

  @NonNull
  public final TextView tvMoneyType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRpTip;

  @NonNull
  public final TextView tvRpType;

  @NonNull
  public final TextView tvToatlPrice;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private so that instances come only from bind, which passes a non-null value for every field.
   */
  private SendGroupEnvelopesActivityBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnSend, @NonNull MoneyEditText edtMoney, @NonNull EditText edtRemark,
      @NonNull NumEditText edtRpNumber, @NonNull IncludeRedpacketFreezeLayoutBinding mFreezeView,
      @NonNull NestedScrollView mScrollView, @NonNull TextView tvGroupNumber,
      @NonNull TextView tvMoneyType, @NonNull TextView tvRemark, @NonNull TextView tvRpTip,
      @NonNull TextView tvRpType, @NonNull TextView tvToatlPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtMoney = edtMoney;
    this.edtRemark = edtRemark;
    this.edtRpNumber = edtRpNumber;
    this.mFreezeView = mFreezeView;
    this.mScrollView = mScrollView;
    this.tvGroupNumber = tvGroupNumber;
    this.tvMoneyType = tvMoneyType;
    this.tvRemark = tvRemark;
    this.tvRpTip = tvRpTip;
    this.tvRpType = tvRpType;
    this.tvToatlPrice = tvToatlPrice;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so the root's layout_
   * attributes from the XML are not applied.
   */
  @NonNull
  public static SendGroupEnvelopesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendGroupEnvelopesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but attachment is left as
    // false so that inflate returns the root itself rather than the parent; attaching is done
    // below.
    View root = inflater.inflate(R.layout.send_group_envelopes_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException that names the first id in lookup order whose view is absent;
   * for example, if both edt_money and tv_unit are missing, only edt_money is reported.
   */
  @NonNull
  public static SendGroupEnvelopesActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break here skips the return and lands on the error path below, with id still holding the
    // lookup that failed.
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

      id = R.id.edt_rpNumber;
      NumEditText edtRpNumber = (NumEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtRpNumber == null) {
        break missingId;
      }

      id = R.id.mFreezeView;
      View mFreezeView = ViewBindings.findChildViewById(rootView, id);
      if (mFreezeView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception raised while binding the included
      // layout surfaces before the later ids are checked.
      IncludeRedpacketFreezeLayoutBinding binding_mFreezeView = IncludeRedpacketFreezeLayoutBinding.bind(mFreezeView);

      id = R.id.mScrollView;
      NestedScrollView mScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.tv_GroupNumber;
      TextView tvGroupNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNumber == null) {
        break missingId;
      }

      id = R.id.tv_money_type;
      TextView tvMoneyType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyType == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_rp_tip;
      TextView tvRpTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRpTip == null) {
        break missingId;
      }

      id = R.id.tv_rpType;
      TextView tvRpType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRpType == null) {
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

      // Reached only after all thirteen lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here instead.
      return new SendGroupEnvelopesActivityBinding((LinearLayout) rootView, btnSend, edtMoney,
          edtRemark, edtRpNumber, binding_mFreezeView, mScrollView, tvGroupNumber, tvMoneyType,
          tvRemark, tvRpTip, tvRpType, tvToatlPrice, tvUnit);
    }
    // Converts the numeric id into its resource name, so the message identifies the view by its
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
