/*
 * Binds the activity_doctor_new_address layout, which has twelve required children: a StateButton,
 * a ConstraintLayout, an AutoDeleteEditText, two plain View fields, a LinearLayout and six
 * TextView fields. Callers get an instance from inflate, which creates the tree and forwards its
 * root, or from bind called directly on a tree they already have. bind resolves the ids one after
 * another, and only the private constructor stores them. The references are final, so a binding
 * always points at the tree it was built from, and a new tree needs a new bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.AutoDeleteEditText;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ActivityDoctorNewAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSave;

  @NonNull
  public final ConstraintLayout clTimeSelect;

  @NonNull
  public final AutoDeleteEditText edtAddress;

  /**
   * Typed as plain View, so callers get no subclass methods without a cast; the view with id
   * line_time1 only has to exist, whatever its class.
   */
  @NonNull
  public final View lineTime1;

  @NonNull
  public final View lineTime2;

  /**
   * llArea and tvArea are separate lookups, so each must be present under its own id for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimeDivision;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Private, so instances exist only through bind, after every argument has been checked for null.
   */
  private ActivityDoctorNewAddressBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnSave, @NonNull ConstraintLayout clTimeSelect,
      @NonNull AutoDeleteEditText edtAddress, @NonNull View lineTime1, @NonNull View lineTime2,
      @NonNull LinearLayout llArea, @NonNull TextView tvArea, @NonNull TextView tvDay,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvTimeDivision,
      @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clTimeSelect = clTimeSelect;
    this.edtAddress = edtAddress;
    this.lineTime1 = lineTime1;
    this.lineTime2 = lineTime2;
    this.llArea = llArea;
    this.tvArea = tvArea;
    this.tvDay = tvDay;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTimeDivision = tvTimeDivision;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent;
    // attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_doctor_new_address, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorNewAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Twelve lookups follow in field order. A layout missing both btn_save and tv_day reports
      // only btn_save, because the first break skips the rest.
      id = R.id.btn_save;
      // The result type is inferred from the assignment target. A view with this id but of another
      // class fails here with ClassCastException, not with the missing-view error.
      StateButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_time_select;
      ConstraintLayout clTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (clTimeSelect == null) {
        break missingId;
      }

      id = R.id.edt_address;
      AutoDeleteEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.line_time1;
      // Any View type matches here, so only a missing view can fail this lookup.
      View lineTime1 = ViewBindings.findChildViewById(rootView, id);
      if (lineTime1 == null) {
        break missingId;
      }

      id = R.id.line_time2;
      View lineTime2 = ViewBindings.findChildViewById(rootView, id);
      if (lineTime2 == null) {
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

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time_division;
      TextView tvTimeDivision = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDivision == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ActivityDoctorNewAddressBinding((LinearLayout) rootView, btnSave, clTimeSelect,
          edtAddress, lineTime1, lineTime2, llArea, tvArea, tvDay, tvEndTime, tvStartTime,
          tvTimeDivision, tvTimeTitle);
    }
    // getResourceName throws Resources.NotFoundException instead if the id cannot be resolved by
    // these resources, so the NullPointerException below needs a resolvable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
