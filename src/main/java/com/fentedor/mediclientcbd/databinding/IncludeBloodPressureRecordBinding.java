/*
 * Binds the include_blood_pressure_record layout, a ConstraintLayout root with three EditTexts,
 * four TextViews, one ImageView and a ConstraintLayout Group. Either inflate overload creates the
 * tree and hands it to bind. bind checks the nine children in declaration order and builds the
 * instance only when all of them exist, so every public field is non-null afterwards.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class IncludeBloodPressureRecordBinding {
  private final ConstraintLayout rootView;

  public final EditText edtContractHospital1;

  public final EditText edtContractHospital2;

  public final EditText edtContractHospital3;

  /**
   * An androidx Group is a helper rather than a container: its visibility setting is applied to
   * the views it references in the layout, not to children of its own.
   */
  public final Group groupContractHospital;

  public final ImageView ivContractHospitalArrow;

  public final TextView tvContractHospitalTitle;

  public final TextView tvContractHospitalTitle1;

  public final TextView tvContractHospitalTitle2;

  public final TextView tvContractHospitalTitle3;

  /**
   * Private; bind is its only caller and passes rootView plus the nine children it found below it.
   */
  private IncludeBloodPressureRecordBinding(ConstraintLayout rootView, EditText edtContractHospital1,
      EditText edtContractHospital2, EditText edtContractHospital3, Group groupContractHospital,
      ImageView ivContractHospitalArrow, TextView tvContractHospitalTitle,
      TextView tvContractHospitalTitle1, TextView tvContractHospitalTitle2,
      TextView tvContractHospitalTitle3) {
    this.rootView = rootView;
    this.edtContractHospital1 = edtContractHospital1;
    this.edtContractHospital2 = edtContractHospital2;
    this.edtContractHospital3 = edtContractHospital3;
    this.groupContractHospital = groupContractHospital;
    this.ivContractHospitalArrow = ivContractHospitalArrow;
    this.tvContractHospitalTitle = tvContractHospitalTitle;
    this.tvContractHospitalTitle1 = tvContractHospitalTitle1;
    this.tvContractHospitalTitle2 = tvContractHospitalTitle2;
    this.tvContractHospitalTitle3 = tvContractHospitalTitle3;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IncludeBloodPressureRecordBinding inflate(LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the layout root, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static IncludeBloodPressureRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself rather than parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.include_blood_pressure_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeBloodPressureRecordBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.edt_contract_hospital1;
      EditText edtContractHospital1 = ViewBindings.findChildViewById(rootView, id);
      if (edtContractHospital1 == null) {
        break missingId;
      }

      id = R.id.edt_contract_hospital2;
      EditText edtContractHospital2 = ViewBindings.findChildViewById(rootView, id);
      if (edtContractHospital2 == null) {
        break missingId;
      }

      id = R.id.edt_contract_hospital3;
      EditText edtContractHospital3 = ViewBindings.findChildViewById(rootView, id);
      if (edtContractHospital3 == null) {
        break missingId;
      }

      id = R.id.group_contract_hospital;
      // A Group is a View, so findChildViewById finds it by id like the other children; the layout
      // must declare a Group here or the assignment throws ClassCastException.
      Group groupContractHospital = ViewBindings.findChildViewById(rootView, id);
      if (groupContractHospital == null) {
        break missingId;
      }

      id = R.id.iv_contract_hospital_arrow;
      ImageView ivContractHospitalArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivContractHospitalArrow == null) {
        break missingId;
      }

      id = R.id.tv_contract_hospital_title;
      TextView tvContractHospitalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContractHospitalTitle == null) {
        break missingId;
      }

      id = R.id.tv_contract_hospital_title1;
      TextView tvContractHospitalTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContractHospitalTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_contract_hospital_title2;
      TextView tvContractHospitalTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContractHospitalTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_contract_hospital_title3;
      TextView tvContractHospitalTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContractHospitalTitle3 == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeeded; the ConstraintLayout cast runs last, after
      // every child has been found.
      return new IncludeBloodPressureRecordBinding((ConstraintLayout) rootView,
          edtContractHospital1, edtContractHospital2, edtContractHospital3, groupContractHospital,
          ivContractHospitalArrow, tvContractHospitalTitle, tvContractHospitalTitle1,
          tvContractHospitalTitle2, tvContractHospitalTitle3);
    }
    // The message carries the full resource name of the first id in lookup order that was not
    // found; if edt_contract_hospital2 is missing, none of the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
