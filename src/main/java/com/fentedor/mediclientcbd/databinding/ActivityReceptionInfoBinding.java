/*
 * Gives typed access to the views of the reception-info form, a LinearLayout-rooted layout with a
 * referral button, a department text field, two option rows and a reception-time label. The
 * inflate overloads inflate the layout and pass its root to bind, which can also take a root the
 * caller already has. bind looks up the five children in a fixed order and constructs the binding
 * only if all are present. The first absent id is reported through a NullPointerException carrying
 * its resource name.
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

import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityReceptionInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button bound under btn_referral; the cast to StateButton in bind requires the layout to
   * declare that type.
   */
  @NonNull
  public final StateButton btnReferral;

  @NonNull
  public final EditText edtDepartment;

  /**
   * Option view bound under the id nv_receive_hospatil, spelled as in the layout.
   */
  @NonNull
  public final NormalOptionView nvReceiveHospatil;

  @NonNull
  public final NormalOptionView nvReceiver;

  /**
   * Label bound under tv_receptionTime; ids here mix case, so the R.id names must match the layout
   * exactly.
   */
  @NonNull
  public final TextView tvReceptionTime;

  private ActivityReceptionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnReferral, @NonNull EditText edtDepartment,
      @NonNull NormalOptionView nvReceiveHospatil, @NonNull NormalOptionView nvReceiver,
      @NonNull TextView tvReceptionTime) {
    this.rootView = rootView;
    this.btnReferral = btnReferral;
    this.edtDepartment = edtDepartment;
    this.nvReceiveHospatil = nvReceiveHospatil;
    this.nvReceiver = nvReceiver;
    this.tvReceptionTime = tvReceptionTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root itself; the parent is
    // used only for layout params unless the view is added below.
    View root = inflater.inflate(R.layout.activity_reception_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceptionInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name.
    int id;
    // A failed lookup breaks out here with id still holding its value, and the code after the
    // block throws for it.
    missingId: {
      id = R.id.btn_referral;
      StateButton btnReferral = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReferral == null) {
        break missingId;
      }

      id = R.id.edt_department;
      EditText edtDepartment = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtDepartment == null) {
        break missingId;
      }

      id = R.id.nv_receive_hospatil;
      NormalOptionView nvReceiveHospatil = (NormalOptionView) ViewBindings.findChildViewById(rootView, id);
      if (nvReceiveHospatil == null) {
        break missingId;
      }

      // The id nv_Receiver differs from nv_receive_hospatil above, so the two option views are
      // bound separately despite similar names.
      id = R.id.nv_Receiver;
      NormalOptionView nvReceiver = (NormalOptionView) ViewBindings.findChildViewById(rootView, id);
      if (nvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_receptionTime;
      TextView tvReceptionTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionTime == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element, else ClassCastException.
      return new ActivityReceptionInfoBinding((LinearLayout) rootView, btnReferral, edtDepartment,
          nvReceiveHospatil, nvReceiver, tvReceptionTime);
    }
    // getResourceName renders the id as "package:type/name" so the error shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
