/*
 * Gives typed access to the activity_deliver_goods layout under a LinearLayout root: a StateButton
 * under btn_send and two EditText fields under edt_expressCompany and edt_expressNo. Both inflate
 * overloads end in bind, which checks the three ids in order and builds the holder through the
 * private constructor.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ActivityDeliverGoodsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSend;

  @NonNull
  public final EditText edtExpressCompany;

  @NonNull
  public final EditText edtExpressNo;

  /**
   * Private, so only bind creates instances, after all three views are found.
   */
  private ActivityDeliverGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnSend, @NonNull EditText edtExpressCompany,
      @NonNull EditText edtExpressNo) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtExpressCompany = edtExpressCompany;
    this.edtExpressNo = edtExpressNo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliverGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliverGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind gets the layout root; the parent is used only for layout params
    // here.
    View root = inflater.inflate(R.layout.activity_deliver_goods, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliverGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If btn_send exists but edt_expressNo is absent, the break leaves id at edt_expressNo and the
    // message names it.
    missingId: {
      id = R.id.btn_send;
      StateButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_expressCompany;
      EditText edtExpressCompany = ViewBindings.findChildViewById(rootView, id);
      if (edtExpressCompany == null) {
        break missingId;
      }

      id = R.id.edt_expressNo;
      EditText edtExpressNo = ViewBindings.findChildViewById(rootView, id);
      if (edtExpressNo == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise ClassCastException.
      return new ActivityDeliverGoodsBinding((LinearLayout) rootView, btnSend, edtExpressCompany,
          edtExpressNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
