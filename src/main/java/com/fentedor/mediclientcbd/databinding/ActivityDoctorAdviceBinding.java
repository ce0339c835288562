/*
 * Wraps the activity_doctor_advice layout so callers get typed references to its views instead of
 * repeated lookups. The inflate overloads build the view tree from that layout and hand its root
 * to bind. bind finds each required child by id, wraps the three included sections in their own
 * binding types, and passes everything to the private constructor. Because an instance can only
 * come from bind, each public field is set once, and none is null when bind returns.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.TitleListView;

public final class ActivityDoctorAdviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included section rather than its View, so callers reach the inner
   * views through this object.
   */
  @NonNull
  public final FormBaseAddMedicineViewBinding formBaseAddMedicineView;

  @NonNull
  public final IncludeFormMediaAddBinding includeFormMediaAdd;

  @NonNull
  public final IncludeFormPersonInfoBinding includeFormPerinfo;

  @NonNull
  public final ShapeTextView stvSend;

  @NonNull
  public final TitleListView tlvApplyDrugReason;

  private ActivityDoctorAdviceBinding(@NonNull LinearLayout rootView,
      @NonNull FormBaseAddMedicineViewBinding formBaseAddMedicineView,
      @NonNull IncludeFormMediaAddBinding includeFormMediaAdd,
      @NonNull IncludeFormPersonInfoBinding includeFormPerinfo, @NonNull ShapeTextView stvSend,
      @NonNull TitleListView tlvApplyDrugReason) {
    this.rootView = rootView;
    this.formBaseAddMedicineView = formBaseAddMedicineView;
    this.includeFormMediaAdd = includeFormMediaAdd;
    this.includeFormPerinfo = includeFormPerinfo;
    this.stvSend = stvSend;
    this.tlvApplyDrugReason = tlvApplyDrugReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params and
    // returns the layout's own root, which is the view bind expects. With true it would return
    // parent instead.
    View root = inflater.inflate(R.layout.activity_doctor_advice, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorAdviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported,
      // here form_base_add_medicine_view.
      id = R.id.form_base_add_medicine_view;
      View formBaseAddMedicineView = ViewBindings.findChildViewById(rootView, id);
      if (formBaseAddMedicineView == null) {
        break missingId;
      }
      // The included layout's root is wrapped by its own binding class, and the raw View is not
      // kept.
      FormBaseAddMedicineViewBinding binding_formBaseAddMedicineView = FormBaseAddMedicineViewBinding.bind(formBaseAddMedicineView);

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
      IncludeFormPersonInfoBinding binding_includeFormPerinfo = IncludeFormPersonInfoBinding.bind(includeFormPerinfo);

      id = R.id.stv_send;
      ShapeTextView stvSend = ViewBindings.findChildViewById(rootView, id);
      if (stvSend == null) {
        break missingId;
      }

      id = R.id.tlv_apply_drug_reason;
      TitleListView tlvApplyDrugReason = ViewBindings.findChildViewById(rootView, id);
      if (tlvApplyDrugReason == null) {
        break missingId;
      }

      // Runs only after every child is found, and throws ClassCastException if the root passed in
      // is not a LinearLayout.
      return new ActivityDoctorAdviceBinding((LinearLayout) rootView, binding_formBaseAddMedicineView,
          binding_includeFormMediaAdd, binding_includeFormPerinfo, stvSend, tlvApplyDrugReason);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if
    // include_form_perinfo is absent, getResourceName yields a name of the form
    // package:id/include_form_perinfo, which ends the message. The label and this local share a
    // name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
