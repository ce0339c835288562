/*
 * Binds the activity_edit_information layout to 21 typed child references plus its LinearLayout
 * root. inflate builds the tree and hands the root to bind. bind looks up every child in a fixed
 * order and stops at the first one absent. It builds the binding through the private constructor
 * only when all are present; otherwise it throws with that child's resource name. The fields are
 * final and set once, so a binding always points at the views of the tree it was bound to.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ActivityEditInformationBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; the children below are descendants of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two ImageView fields are bound from iv_arrow1 and iv_arrow2.
   */
  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  /**
   * Four LinearLayout children are bound, separate from the LinearLayout root.
   */
  @NonNull
  public final LinearLayout linCompany;

  @NonNull
  public final LinearLayout linDoctor;

  @NonNull
  public final LinearLayout linNormal;

  @NonNull
  public final LinearLayout linOrganize;

  /**
   * Three RelativeLayout children follow, then twelve TextView fields.
   */
  @NonNull
  public final RelativeLayout relIntroduce;

  @NonNull
  public final RelativeLayout relRoleParent;

  @NonNull
  public final RelativeLayout relSpecialty;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvIntroduceTitle;

  @NonNull
  public final TextView tvNormalRoleParent;

  @NonNull
  public final TextView tvNormalRoleTitle;

  @NonNull
  public final TextView tvOrganize;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvRoleParent;

  /**
   * Receives the 21 children in the same order bind finds them; bind is the only caller, so each
   * argument has already been null-checked.
   */
  private ActivityEditInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2, @NonNull LinearLayout linCompany,
      @NonNull LinearLayout linDoctor, @NonNull LinearLayout linNormal,
      @NonNull LinearLayout linOrganize, @NonNull RelativeLayout relIntroduce,
      @NonNull RelativeLayout relRoleParent, @NonNull RelativeLayout relSpecialty,
      @NonNull TextView tvAddress, @NonNull TextView tvCategory, @NonNull TextView tvCompany,
      @NonNull TextView tvDepartment, @NonNull TextView tvHospital, @NonNull TextView tvIntroduceTitle,
      @NonNull TextView tvNormalRoleParent, @NonNull TextView tvNormalRoleTitle,
      @NonNull TextView tvOrganize, @NonNull TextView tvPhone, @NonNull TextView tvRole,
      @NonNull TextView tvRoleParent) {
    this.rootView = rootView;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.linCompany = linCompany;
    this.linDoctor = linDoctor;
    this.linNormal = linNormal;
    this.linOrganize = linOrganize;
    this.relIntroduce = relIntroduce;
    this.relRoleParent = relRoleParent;
    this.relSpecialty = relSpecialty;
    this.tvAddress = tvAddress;
    this.tvCategory = tvCategory;
    this.tvCompany = tvCompany;
    this.tvDepartment = tvDepartment;
    this.tvHospital = tvHospital;
    this.tvIntroduceTitle = tvIntroduceTitle;
    this.tvNormalRoleParent = tvNormalRoleParent;
    this.tvNormalRoleTitle = tvNormalRoleTitle;
    this.tvOrganize = tvOrganize;
    this.tvPhone = tvPhone;
    this.tvRole = tvRole;
    this.tvRoleParent = tvRoleParent;
  }

  /**
   * Returns the same root instance that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the inflater returns the layout root itself; addView next attaches
    // it only when attachToParent is set, and bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_edit_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInformationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code with id still
    // set to that lookup's resource id.
    missingId: {
      id = R.id.iv_arrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared LinearLayout type decides the cast. If a
      // view of another class has this id, the result is a ClassCastException, not the
      // missing-view message.
      id = R.id.lin_company;
      LinearLayout linCompany = ViewBindings.findChildViewById(rootView, id);
      if (linCompany == null) {
        break missingId;
      }

      id = R.id.lin_doctor;
      LinearLayout linDoctor = ViewBindings.findChildViewById(rootView, id);
      if (linDoctor == null) {
        break missingId;
      }

      id = R.id.lin_normal;
      LinearLayout linNormal = ViewBindings.findChildViewById(rootView, id);
      if (linNormal == null) {
        break missingId;
      }

      id = R.id.lin_organize;
      LinearLayout linOrganize = ViewBindings.findChildViewById(rootView, id);
      if (linOrganize == null) {
        break missingId;
      }

      id = R.id.rel_introduce;
      RelativeLayout relIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (relIntroduce == null) {
        break missingId;
      }

      id = R.id.rel_role_parent;
      RelativeLayout relRoleParent = ViewBindings.findChildViewById(rootView, id);
      if (relRoleParent == null) {
        break missingId;
      }

      id = R.id.rel_specialty;
      RelativeLayout relSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (relSpecialty == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_introduce_title;
      TextView tvIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tv_normal_role_parent;
      TextView tvNormalRoleParent = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalRoleParent == null) {
        break missingId;
      }

      id = R.id.tv_normal_role_title;
      TextView tvNormalRoleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalRoleTitle == null) {
        break missingId;
      }

      id = R.id.tv_organize;
      TextView tvOrganize = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganize == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // Last of the 21 lookups; reaching the constructor below requires every earlier check to
      // have passed.
      id = R.id.tv_role_parent;
      TextView tvRoleParent = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleParent == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, matching getRoot's return type, so the layout root must
      // be a LinearLayout.
      return new ActivityEditInformationBinding((LinearLayout) rootView, ivArrow1, ivArrow2,
          linCompany, linDoctor, linNormal, linOrganize, relIntroduce, relRoleParent, relSpecialty,
          tvAddress, tvCategory, tvCompany, tvDepartment, tvHospital, tvIntroduceTitle,
          tvNormalRoleParent, tvNormalRoleTitle, tvOrganize, tvPhone, tvRole, tvRoleParent);
    }
    // Only runs after a break. For example, if tv_hospital is missing, id equals R.id.tv_hospital
    // and the message ends with <package>:id/tv_hospital.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
