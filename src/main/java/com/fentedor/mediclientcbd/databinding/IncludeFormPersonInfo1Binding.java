/*
 * Wraps the views of the include_form_person_info_1 layout, a form of text inputs and labelled
 * rows, in one object with a typed field per required child. Both inflate overloads build the tree
 * from that layout and pass its root to bind, which callers may also use directly on an existing
 * tree. bind checks eighteen ids in a fixed order and either returns a fully filled binding
 * through the private constructor or throws naming the first missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class IncludeFormPersonInfo1Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout's top element must be
   * one or binding fails with ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Set once in the constructor and never null in a returned binding, because construction happens
   * only after every lookup succeeded; the same holds for each public field below.
   */
  public final EditText etIdCard;

  public final EditText etMedicalCard;

  public final EditText etRealName;

  public final EditText etTelephone;

  public final ImageView ivContact;

  /**
   * The ll-prefixed fields are typed RelativeLayout, so the views with those ids must be
   * RelativeLayout or a subclass, otherwise the assignment in bind throws ClassCastException
   * rather than the missing-view error.
   */
  public final RelativeLayout llAddressContainer;

  public final RelativeLayout llAge;

  public final RelativeLayout llGender;

  public final RelativeLayout llIdCard;

  public final RelativeLayout llMedicalCard;

  public final RelativeLayout llTelephone;

  public final TextView tvAddress;

  public final TextView tvAddressTitle;

  public final TextView tvBirthDate;

  public final TextView tvGender;

  public final TextView tvIdCard;

  public final TextView tvMedicalCard;

  public final TextView tvTelephone;

  private IncludeFormPersonInfo1Binding(LinearLayout rootView, EditText etIdCard,
      EditText etMedicalCard, EditText etRealName,
      EditText etTelephone, ImageView ivContact,
      RelativeLayout llAddressContainer, RelativeLayout llAge,
      RelativeLayout llGender, RelativeLayout llIdCard,
      RelativeLayout llMedicalCard, RelativeLayout llTelephone,
      TextView tvAddress, TextView tvAddressTitle,
      TextView tvBirthDate, TextView tvGender, TextView tvIdCard,
      TextView tvMedicalCard, TextView tvTelephone) {
    this.rootView = rootView;
    this.etIdCard = etIdCard;
    this.etMedicalCard = etMedicalCard;
    this.etRealName = etRealName;
    this.etTelephone = etTelephone;
    this.ivContact = ivContact;
    this.llAddressContainer = llAddressContainer;
    this.llAge = llAge;
    this.llGender = llGender;
    this.llIdCard = llIdCard;
    this.llMedicalCard = llMedicalCard;
    this.llTelephone = llTelephone;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBirthDate = tvBirthDate;
    this.tvGender = tvGender;
    this.tvIdCard = tvIdCard;
    this.tvMedicalCard = tvMedicalCard;
    this.tvTelephone = tvTelephone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeFormPersonInfo1Binding inflate(LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_* attributes are not resolved
    // against any container; use the three-argument form when the destination is known.
    return inflate(inflater, null, false);
  }

  public static IncludeFormPersonInfo1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the root itself, not the parent, comes back; attaching is
    // then done with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_form_person_info_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeFormPersonInfo1Binding bind(View rootView) {
    int id;
    // A break from any check below leaves this block with id still set to the id that failed,
    // which the error path turns into a readable name.
    missingId: {
      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      // Checks run from et_id_card to tv_telephone and stop at the first null, so a layout missing
      // several views reports only the earliest in this order.
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_medical_card;
      EditText etMedicalCard = ViewBindings.findChildViewById(rootView, id);
      if (etMedicalCard == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.et_telephone;
      EditText etTelephone = ViewBindings.findChildViewById(rootView, id);
      if (etTelephone == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.ll_address_container;
      RelativeLayout llAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddressContainer == null) {
        break missingId;
      }

      id = R.id.ll_age;
      RelativeLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      RelativeLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_id_card;
      RelativeLayout llIdCard = ViewBindings.findChildViewById(rootView, id);
      if (llIdCard == null) {
        break missingId;
      }

      id = R.id.ll_medical_card;
      RelativeLayout llMedicalCard = ViewBindings.findChildViewById(rootView, id);
      if (llMedicalCard == null) {
        break missingId;
      }

      id = R.id.ll_telephone;
      RelativeLayout llTelephone = ViewBindings.findChildViewById(rootView, id);
      if (llTelephone == null) {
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

      id = R.id.tv_birth_date;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_medical_card;
      TextView tvMedicalCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalCard == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephone == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view.
      return new IncludeFormPersonInfo1Binding((LinearLayout) rootView, etIdCard, etMedicalCard,
          etRealName, etTelephone, ivContact, llAddressContainer, llAge, llGender, llIdCard,
          llMedicalCard, llTelephone, tvAddress, tvAddressTitle, tvBirthDate, tvGender, tvIdCard,
          tvMedicalCard, tvTelephone);
    }
    // Example: if the first thirteen lookups succeed but tv_birth_date is absent, id is
    // R.id.tv_birth_date and the message ends with its full resource name, of the form
    // package:id/tv_birth_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
