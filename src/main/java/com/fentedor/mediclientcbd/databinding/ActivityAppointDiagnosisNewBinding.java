/*
 * Binds the appoint-diagnosis-new layout, which uses IncludeFormPersonInfoNewBinding and
 * TitleListViewNew and adds an authorization-key include and a recycler list under yysj_layout.
 * bind looks up three includes and four direct children and wraps each include in its nested
 * binding. It returns an instance only when all seven are present; otherwise it throws with the
 * first missing ID's name. inflate creates the view tree and passes it into bind, so construction
 * always goes through the same checks.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.EditRightView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.TitleListViewNew;

public final class ActivityAppointDiagnosisNewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditRightView edtAppointDoctorSelect;

  /**
   * A nested binding for the authorization-key include, built from the included view rather than
   * held as a raw view.
   */
  @NonNull
  public final IncludeFormAuthorizationKeyViewNewBinding includeFormAuthorizationKeyView;

  @NonNull
  public final IncludeFormMediaAddBinding includeFormMediaAdd;

  /**
   * Typed as IncludeFormPersonInfoNewBinding, though other bindings use the same
   * include_form_perinfo ID with IncludeFormPersonInfoBinding. The layout under this ID must suit
   * this class's bind.
   */
  @NonNull
  public final IncludeFormPersonInfoNewBinding includeFormPerinfo;

  @NonNull
  public final ShapeTextView stvSend;

  @NonNull
  public final TitleListViewNew tlvAppointDiagnosisType;

  @NonNull
  public final XRecyclerView yysjLayout;

  private ActivityAppointDiagnosisNewBinding(@NonNull LinearLayout rootView,
      @NonNull EditRightView edtAppointDoctorSelect,
      @NonNull IncludeFormAuthorizationKeyViewNewBinding includeFormAuthorizationKeyView,
      @NonNull IncludeFormMediaAddBinding includeFormMediaAdd,
      @NonNull IncludeFormPersonInfoNewBinding includeFormPerinfo, @NonNull ShapeTextView stvSend,
      @NonNull TitleListViewNew tlvAppointDiagnosisType, @NonNull XRecyclerView yysjLayout) {
    this.rootView = rootView;
    this.edtAppointDoctorSelect = edtAppointDoctorSelect;
    this.includeFormAuthorizationKeyView = includeFormAuthorizationKeyView;
    this.includeFormMediaAdd = includeFormMediaAdd;
    this.includeFormPerinfo = includeFormPerinfo;
    this.stvSend = stvSend;
    this.tlvAppointDiagnosisType = tlvAppointDiagnosisType;
    this.yysjLayout = yysjLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointDiagnosisNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointDiagnosisNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params, and addView attaches afterwards when
    // requested. A null parent must therefore come with attachToParent false.
    View root = inflater.inflate(R.layout.activity_appoint_diagnosis_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointDiagnosisNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_appoint_doctor_select;
      EditRightView edtAppointDoctorSelect = ViewBindings.findChildViewById(rootView, id);
      if (edtAppointDoctorSelect == null) {
        break missingId;
      }

      id = R.id.include_form_authorization_key_view;
      View includeFormAuthorizationKeyView = ViewBindings.findChildViewById(rootView, id);
      if (includeFormAuthorizationKeyView == null) {
        break missingId;
      }
      // The outer ID has already been checked, so a failure inside this nested bind surfaces as
      // its own exception rather than the message at the end of this method.
      IncludeFormAuthorizationKeyViewNewBinding binding_includeFormAuthorizationKeyView = IncludeFormAuthorizationKeyViewNewBinding.bind(includeFormAuthorizationKeyView);

      id = R.id.include_form_media_add;
      View includeFormMediaAdd = ViewBindings.findChildViewById(rootView, id);
      if (includeFormMediaAdd == null) {
        break missingId;
      }
      IncludeFormMediaAddBinding binding_includeFormMediaAdd = IncludeFormMediaAddBinding.bind(includeFormMediaAdd);

      id = R.id.include_form_perinfo;
      View includeFormPerinfo = ViewBindings.findChildViewById(rootView, id);
      if (includeFormPerinfo == null) {
        break missingId;
      }
      IncludeFormPersonInfoNewBinding binding_includeFormPerinfo = IncludeFormPersonInfoNewBinding.bind(includeFormPerinfo);

      id = R.id.stv_send;
      ShapeTextView stvSend = ViewBindings.findChildViewById(rootView, id);
      if (stvSend == null) {
        break missingId;
      }

      id = R.id.tlv_appoint_diagnosis_type;
      TitleListViewNew tlvAppointDiagnosisType = ViewBindings.findChildViewById(rootView, id);
      if (tlvAppointDiagnosisType == null) {
        break missingId;
      }

      // This is the last lookup; a missing yysj_layout is reported only when all six earlier IDs
      // were found.
      id = R.id.yysj_layout;
      XRecyclerView yysjLayout = ViewBindings.findChildViewById(rootView, id);
      if (yysjLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The three nested bindings have different
      // classes, so a swap among them will not type-check.
      return new ActivityAppointDiagnosisNewBinding((LinearLayout) rootView, edtAppointDoctorSelect,
          binding_includeFormAuthorizationKeyView, binding_includeFormMediaAdd,
          binding_includeFormPerinfo, stvSend, tlvAppointDiagnosisType, yysjLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
