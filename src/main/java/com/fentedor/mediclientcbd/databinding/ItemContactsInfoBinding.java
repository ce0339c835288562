/*
 * Binds the contact detail card in item_contacts_info: a LinearLayout root with a portrait,
 * several TextViews, two ShapeTextViews (tvHospitalLevel and tvOrgType) and LinearLayout rows for
 * company, department, hospital, role and specialty. inflate builds the tree from the layout and
 * passes it to bind. bind resolves every child by ID in a fixed order and returns the filled
 * binding, or throws an exception naming the first ID it could not find. All references are final
 * and set once by the private constructor, so a binding stays tied to one view tree.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

public final class ItemContactsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final LinearLayout linCompany;

  @NonNull
  public final LinearLayout linDepartment;

  @NonNull
  public final LinearLayout linHospital;

  /**
   * Same object as rootView: bind takes it from the root by cast rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout linParent;

  @NonNull
  public final LinearLayout linRoleParent;

  @NonNull
  public final LinearLayout linSpecialty;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final ShapeTextView tvHospitalLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvOrgType;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvRoleParen;

  @NonNull
  public final TextView tvSp;

  @NonNull
  public final TextView tvSpecialty;

  /**
   * Private, so instances come only from bind, which checks each looked-up view against null
   * before calling this.
   */
  private ItemContactsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivPortrait, @NonNull LinearLayout linCompany,
      @NonNull LinearLayout linDepartment, @NonNull LinearLayout linHospital,
      @NonNull LinearLayout linParent, @NonNull LinearLayout linRoleParent,
      @NonNull LinearLayout linSpecialty, @NonNull TextView tvAddress, @NonNull TextView tvCompany,
      @NonNull TextView tvDepartment, @NonNull TextView tvHospital,
      @NonNull ShapeTextView tvHospitalLevel, @NonNull TextView tvName,
      @NonNull ShapeTextView tvOrgType, @NonNull TextView tvRole, @NonNull TextView tvRoleParen,
      @NonNull TextView tvSp, @NonNull TextView tvSpecialty) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.linCompany = linCompany;
    this.linDepartment = linDepartment;
    this.linHospital = linHospital;
    this.linParent = linParent;
    this.linRoleParent = linRoleParent;
    this.linSpecialty = linSpecialty;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvDepartment = tvDepartment;
    this.tvHospital = tvHospital;
    this.tvHospitalLevel = tvHospitalLevel;
    this.tvName = tvName;
    this.tvOrgType = tvOrgType;
    this.tvRole = tvRole;
    this.tvRoleParen = tvRoleParen;
    this.tvSp = tvSp;
    this.tvSpecialty = tvSpecialty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params, and attaching is left false here. The
    // view is added below when attachToParent is set, so bind always receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.item_contacts_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsInfoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing view ID.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported. With both iv_portrait and tv_name
      // missing, the message names iv_portrait because it is checked first.
      id = R.id.iv_portrait;
      CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.lin_company;
      LinearLayout linCompany = ViewBindings.findChildViewById(rootView, id);
      if (linCompany == null) {
        break missingId;
      }

      id = R.id.lin_department;
      LinearLayout linDepartment = ViewBindings.findChildViewById(rootView, id);
      if (linDepartment == null) {
        break missingId;
      }

      id = R.id.lin_hospital;
      LinearLayout linHospital = ViewBindings.findChildViewById(rootView, id);
      if (linHospital == null) {
        break missingId;
      }

      // The root needs no lookup because findChildViewById searches below the root and does not
      // match the root itself. The cast throws ClassCastException if the inflated root is not a
      // LinearLayout.
      LinearLayout linParent = (LinearLayout) rootView;

      id = R.id.lin_role_parent;
      LinearLayout linRoleParent = ViewBindings.findChildViewById(rootView, id);
      if (linRoleParent == null) {
        break missingId;
      }

      id = R.id.lin_specialty;
      LinearLayout linSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (linSpecialty == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      // tvHospitalLevel and tvOrgType are typed as ShapeTextView. A view with this ID of another
      // type fails at the assignment with ClassCastException instead of taking the null branch.
      id = R.id.tv_hospital_level;
      ShapeTextView tvHospitalLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_org_type;
      ShapeTextView tvOrgType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgType == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_role_paren;
      TextView tvRoleParen = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleParen == null) {
        break missingId;
      }

      id = R.id.tv_sp;
      TextView tvSp = ViewBindings.findChildViewById(rootView, id);
      if (tvSp == null) {
        break missingId;
      }

      id = R.id.tv_specialty;
      TextView tvSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialty == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and linParent end up as the same LinearLayout.
      return new ItemContactsInfoBinding((LinearLayout) rootView, ivPortrait, linCompany,
          linDepartment, linHospital, linParent, linRoleParent, linSpecialty, tvAddress, tvCompany,
          tvDepartment, tvHospital, tvHospitalLevel, tvName, tvOrgType, tvRole, tvRoleParen, tvSp,
          tvSpecialty);
    }
    // Reached only through a break. id still holds the last ID tried, which is the missing one,
    // and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
