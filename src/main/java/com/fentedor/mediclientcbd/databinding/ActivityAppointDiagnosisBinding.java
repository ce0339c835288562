/*
 * Binds the appoint-diagnosis form: two EditRightView fields for doctor selection and
 * authorization key, media-add and person-info includes, a send button, a TitleListView for the
 * diagnosis type, and a TextView under tv_appoint_diagnosis_select. inflate builds the layout and
 * passes it to bind. bind walks seven IDs in a fixed sequence and wraps the two includes in their
 * nested bindings. It then either constructs the binding with every reference set or throws,
 * naming the first absent ID. Both paths from inflate end in bind, so the checks are the same
 * whether the caller inflates or binds an existing view.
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

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.EditRightView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.TitleListView;

public final class ActivityAppointDiagnosisBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view for edt_appoint_doctor_select. edtAuthorizationKey has the same type, so only
   * the ID keeps the two apart.
   */
  @NonNull
  public final EditRightView edtAppointDoctorSelect;

  @NonNull
  public final EditRightView edtAuthorizationKey;

  @NonNull
  public final IncludeFormMediaAddBinding includeFormMediaAdd;

  @NonNull
  public final IncludeFormPersonInfoBinding includeFormPerinfo;

  @NonNull
  public final ShapeTextView stvSend;

  @NonNull
  public final TitleListView tlvAppointDiagnosisType;

  @NonNull
  public final TextView tvAppointDiagnosisSelect;

  private ActivityAppointDiagnosisBinding(@NonNull LinearLayout rootView,
      @NonNull EditRightView edtAppointDoctorSelect, @NonNull EditRightView edtAuthorizationKey,
      @NonNull IncludeFormMediaAddBinding includeFormMediaAdd,
      @NonNull IncludeFormPersonInfoBinding includeFormPerinfo, @NonNull ShapeTextView stvSend,
      @NonNull TitleListView tlvAppointDiagnosisType, @NonNull TextView tvAppointDiagnosisSelect) {
    this.rootView = rootView;
    this.edtAppointDoctorSelect = edtAppointDoctorSelect;
    this.edtAuthorizationKey = edtAuthorizationKey;
    this.includeFormMediaAdd = includeFormMediaAdd;
    this.includeFormPerinfo = includeFormPerinfo;
    this.stvSend = stvSend;
    this.tlvAppointDiagnosisType = tlvAppointDiagnosisType;
    this.tvAppointDiagnosisSelect = tvAppointDiagnosisSelect;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root is left for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. addView below attaches it only when asked, and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_appoint_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointDiagnosisBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it names the failing child. The
    // order runs from edt_appoint_doctor_select first to tv_appoint_diagnosis_select last.
    missingId: {
      id = R.id.edt_appoint_doctor_select;
      EditRightView edtAppointDoctorSelect = ViewBindings.findChildViewById(rootView, id);
      if (edtAppointDoctorSelect == null) {
        break missingId;
      }

      id = R.id.edt_authorization_key;
      EditRightView edtAuthorizationKey = ViewBindings.findChildViewById(rootView, id);
      if (edtAuthorizationKey == null) {
        break missingId;
      }

      id = R.id.include_form_media_add;
      View includeFormMediaAdd = ViewBindings.findChildViewById(rootView, id);
      if (includeFormMediaAdd == null) {
        break missingId;
      }
      // This method checks only that the included root exists; the views inside it are handled by
      // IncludeFormMediaAddBinding.bind.
      IncludeFormMediaAddBinding binding_includeFormMediaAdd = IncludeFormMediaAddBinding.bind(includeFormMediaAdd);

      id = R.id.include_form_perinfo;
      View includeFormPerinfo = ViewBindings.findChildViewById(rootView, id);
      if (includeFormPerinfo == null) {
        break missingId;
      }
      IncludeFormPersonInfoBinding binding_includeFormPerinfo = IncludeFormPersonInfoBinding.bind(includeFormPerinfo);

      id = R.id.stv_send;
      ShapeTextView stvSend = ViewBindings.findChildViewById(rootView, id);
      if (stvSend == null) {
        break missingId;
      }

      id = R.id.tlv_appoint_diagnosis_type;
      TitleListView tlvAppointDiagnosisType = ViewBindings.findChildViewById(rootView, id);
      if (tlvAppointDiagnosisType == null) {
        break missingId;
      }

      id = R.id.tv_appoint_diagnosis_select;
      TextView tvAppointDiagnosisSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointDiagnosisSelect == null) {
        break missingId;
      }

      return new ActivityAppointDiagnosisBinding((LinearLayout) rootView, edtAppointDoctorSelect,
          edtAuthorizationKey, binding_includeFormMediaAdd, binding_includeFormPerinfo, stvSend,
          tlvAppointDiagnosisType, tvAppointDiagnosisSelect);
    }
    // Turns the integer ID into its resource name so the exception says which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
