/*
 * Gives typed access to the activity_doctor_new_assign layout: a StateButton, an EditText, a
 * LinearLayout and a TextView under a LinearLayout root. The inflate overloads create the tree and
 * pass its root to bind. bind checks the four ids in turn and either builds the binding or throws,
 * naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ActivityDoctorNewAssignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSave;

  /**
   * Only the reference is stored; the binding adds no input handling or validation, so any check
   * on the entered number is the caller's.
   */
  @NonNull
  public final EditText etAppointNum;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final TextView tvArea;

  private ActivityDoctorNewAssignBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnSave, @NonNull EditText etAppointNum, @NonNull LinearLayout llArea,
      @NonNull TextView tvArea) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAppointNum = etAppointNum;
    this.llArea = llArea;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorNewAssignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorNewAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_doctor_new_assign, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorNewAssignBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so a missing btn_save is reported even if later views are also absent.
      id = R.id.btn_save;
      StateButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_appoint_num;
      EditText etAppointNum = ViewBindings.findChildViewById(rootView, id);
      if (etAppointNum == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed, and throws ClassCastException if the root is not
      // a LinearLayout.
      return new ActivityDoctorNewAssignBinding((LinearLayout) rootView, btnSave, etAppointNum,
          llArea, tvArea);
    }
    // id names the lookup that broke out. For example, a missing tv_area yields a message ending
    // in a name of the form package:id/tv_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
