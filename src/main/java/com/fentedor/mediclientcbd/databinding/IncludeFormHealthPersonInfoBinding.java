/*
 * Gives typed access to the include_form_health_person_info layout: a ConstraintLayout root with
 * three EditTextWithClear inputs, several TextViews, five plain View lines and a constraint Group.
 * inflate creates the tree and defers to bind. bind resolves all fifteen children by id in a fixed
 * sequence and passes them to the private constructor. A missing child stops construction with a
 * NullPointerException that names the absent id, so a returned binding has every field set.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.util.EditTextWithClear;
import com.fentedor.mediclientcbd.R;

public final class IncludeFormHealthPersonInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWithClear etAge;

  @NonNull
  public final EditTextWithClear etRealName;

  @NonNull
  public final EditTextWithClear etTelephone;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references.
   * Changing this field's visibility therefore affects every view listed in the Group, not only
   * the Group itself.
   */
  @NonNull
  public final Group groupAddress;

  @NonNull
  public final View healthPersonInfoLine;

  /**
   * The line views are bound as plain View, so any widget class carrying these ids passes the
   * lookup; only View methods are available through these fields.
   */
  @NonNull
  public final View healthPersonInfoLine1;

  @NonNull
  public final View healthPersonInfoLine2;

  @NonNull
  public final View healthPersonInfoLine4;

  @NonNull
  public final View healthPersonInfoLine5;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvBasePersonInfo;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * The constructor is private, so bind is the only path to an instance, and by then each argument
   * has been checked non-null.
   */
  private IncludeFormHealthPersonInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithClear etAge, @NonNull EditTextWithClear etRealName,
      @NonNull EditTextWithClear etTelephone, @NonNull Group groupAddress,
      @NonNull View healthPersonInfoLine, @NonNull View healthPersonInfoLine1,
      @NonNull View healthPersonInfoLine2, @NonNull View healthPersonInfoLine4,
      @NonNull View healthPersonInfoLine5, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvBasePersonInfo,
      @NonNull TextView tvGender, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.etAge = etAge;
    this.etRealName = etRealName;
    this.etTelephone = etTelephone;
    this.groupAddress = groupAddress;
    this.healthPersonInfoLine = healthPersonInfoLine;
    this.healthPersonInfoLine1 = healthPersonInfoLine1;
    this.healthPersonInfoLine2 = healthPersonInfoLine2;
    this.healthPersonInfoLine4 = healthPersonInfoLine4;
    this.healthPersonInfoLine5 = healthPersonInfoLine5;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBasePersonInfo = tvBasePersonInfo;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  /**
   * This returns the same ConstraintLayout that bind received; it is the view to add to a
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFormHealthPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFormHealthPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToParent false so the inflater never attaches the view itself. If
    // attachToParent is true, the root is added below, which needs a non-null parent. With a null
    // parent, the root's layout_ attributes are dropped.
    View root = inflater.inflate(R.layout.include_form_health_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFormHealthPersonInfoBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. After a break it still names the failing resource; for
    // example, if group_address is absent, et_age, et_real_name and et_telephone pass and the
    // exception reports group_address.
    int id;
    missingId: {
      id = R.id.et_age;
      EditTextWithClear etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      EditTextWithClear etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.et_telephone;
      EditTextWithClear etTelephone = ViewBindings.findChildViewById(rootView, id);
      if (etTelephone == null) {
        break missingId;
      }

      // The Group is found like any other child by its id. Because Group extends View, the generic
      // lookup can return it typed as Group.
      id = R.id.group_address;
      Group groupAddress = ViewBindings.findChildViewById(rootView, id);
      if (groupAddress == null) {
        break missingId;
      }

      id = R.id.health_person_info_line;
      View healthPersonInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (healthPersonInfoLine == null) {
        break missingId;
      }

      id = R.id.health_person_info_line1;
      View healthPersonInfoLine1 = ViewBindings.findChildViewById(rootView, id);
      if (healthPersonInfoLine1 == null) {
        break missingId;
      }

      id = R.id.health_person_info_line2;
      View healthPersonInfoLine2 = ViewBindings.findChildViewById(rootView, id);
      if (healthPersonInfoLine2 == null) {
        break missingId;
      }

      // The lookups go directly from line2 to line4 and line5, matching the ids the layout
      // defines. A view with any of these ids missing stops the bind at that point.
      id = R.id.health_person_info_line4;
      View healthPersonInfoLine4 = ViewBindings.findChildViewById(rootView, id);
      if (healthPersonInfoLine4 == null) {
        break missingId;
      }

      id = R.id.health_person_info_line5;
      View healthPersonInfoLine5 = ViewBindings.findChildViewById(rootView, id);
      if (healthPersonInfoLine5 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_base_person_info;
      TextView tvBasePersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      // tv_name and tv_phone are looked up after the address and gender labels, so if several are
      // missing the error names the earliest in this order.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root cast comes only after all fifteen lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, not the missing-view exception.
      return new IncludeFormHealthPersonInfoBinding((ConstraintLayout) rootView, etAge, etRealName,
          etTelephone, groupAddress, healthPersonInfoLine, healthPersonInfoLine1,
          healthPersonInfoLine2, healthPersonInfoLine4, healthPersonInfoLine5, tvAddress,
          tvAddressTitle, tvBasePersonInfo, tvGender, tvName, tvPhone);
    }
    // The numeric id is turned into its resource name so the NullPointerException message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
