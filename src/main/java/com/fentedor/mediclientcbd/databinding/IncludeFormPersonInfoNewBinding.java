/*
 * Binds the views of the include_form_person_info_new layout to typed fields, so callers can reach
 * them without their own id lookups. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up each required id in a fixed order and builds a nested
 * IncludeFormDoctorInfoNewBinding for each of the two included doctor sections. Only then does it
 * call the private constructor. A binding therefore exists only when every listed view was found;
 * on the first missing view bind throws instead of returning a partial binding, and since all
 * fields are final they keep pointing at the tree that was bound.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class IncludeFormPersonInfoNewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etIdCardNum;

  @NonNull
  public final EditText etMedicalCardNum;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final EditText etTelephone;

  @NonNull
  public final ImageView hzIvContact;

  /**
   * Holds a nested binding rather than a View; bind creates it from the view found at
   * include_form_fq_doctor, so its fields point into that subtree.
   */
  @NonNull
  public final IncludeFormDoctorInfoNewBinding includeFormFqDoctor;

  /**
   * Built the same way as includeFormFqDoctor but from the view found at include_form_js_doctor,
   * so the two nested bindings cover different subtrees.
   */
  @NonNull
  public final IncludeFormDoctorInfoNewBinding includeFormJsDoctor;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final LinearLayout llAddressContainer;

  @NonNull
  public final LinearLayout llAddressJbtag;

  /**
   * Declared as a plain View, unlike the other ll-prefixed fields, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View llAddressJbtagLine;

  @NonNull
  public final LinearLayout llFqDocLayout;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llIdCardNum;

  @NonNull
  public final LinearLayout llMedicalCardNum;

  @NonNull
  public final LinearLayout llSsDocLayout;

  @NonNull
  public final LinearLayout llTelephone;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressJbTitle;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAgeTitle;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderTitle;

  @NonNull
  public final TextView tvIdCardNum;

  @NonNull
  public final TextView tvMedicalCardNum;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvTelephone;

  /**
   * Only stores references and does no lookup or checking, so it relies on bind having resolved
   * every view first.
   */
  private IncludeFormPersonInfoNewBinding(@NonNull LinearLayout rootView, @NonNull EditText etAge,
      @NonNull EditText etIdCardNum, @NonNull EditText etMedicalCardNum,
      @NonNull EditText etRealName, @NonNull EditText etTelephone,
      @NonNull ImageView hzIvContact, @NonNull IncludeFormDoctorInfoNewBinding includeFormFqDoctor,
      @NonNull IncludeFormDoctorInfoNewBinding includeFormJsDoctor, @NonNull TextView infoTitle,
      @NonNull LinearLayout layoutTag, @NonNull LinearLayout llAddressContainer,
      @NonNull LinearLayout llAddressJbtag, @NonNull View llAddressJbtagLine,
      @NonNull LinearLayout llFqDocLayout, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llIdCardNum, @NonNull LinearLayout llMedicalCardNum,
      @NonNull LinearLayout llSsDocLayout, @NonNull LinearLayout llTelephone,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressJbTitle,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvAgeTitle, @NonNull TextView tvGender,
      @NonNull TextView tvGenderTitle, @NonNull TextView tvIdCardNum,
      @NonNull TextView tvMedicalCardNum, @NonNull TextView tvNameTitle,
      @NonNull TextView tvTelephone) {
    this.rootView = rootView;
    this.etAge = etAge;
    this.etIdCardNum = etIdCardNum;
    this.etMedicalCardNum = etMedicalCardNum;
    this.etRealName = etRealName;
    this.etTelephone = etTelephone;
    this.hzIvContact = hzIvContact;
    this.includeFormFqDoctor = includeFormFqDoctor;
    this.includeFormJsDoctor = includeFormJsDoctor;
    this.infoTitle = infoTitle;
    this.layoutTag = layoutTag;
    this.llAddressContainer = llAddressContainer;
    this.llAddressJbtag = llAddressJbtag;
    this.llAddressJbtagLine = llAddressJbtagLine;
    this.llFqDocLayout = llFqDocLayout;
    this.llGender = llGender;
    this.llIdCardNum = llIdCardNum;
    this.llMedicalCardNum = llMedicalCardNum;
    this.llSsDocLayout = llSsDocLayout;
    this.llTelephone = llTelephone;
    this.tvAddress = tvAddress;
    this.tvAddressJbTitle = tvAddressJbTitle;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAgeTitle = tvAgeTitle;
    this.tvGender = tvGender;
    this.tvGenderTitle = tvGenderTitle;
    this.tvIdCardNum = tvIdCardNum;
    this.tvMedicalCardNum = tvMedicalCardNum;
    this.tvNameTitle = tvNameTitle;
    this.tvTelephone = tvTelephone;
  }

  @NonNull
  public LinearLayout getRoot() {
    // After inflate this is the freshly inflated layout root, which the caller must add to a view
    // tree itself when inflate did not attach it.
    return rootView;
  }

  @NonNull
  public static IncludeFormPersonInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout attributes have no parent to
    // build layout params from, and the caller must place getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFormPersonInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params, and always passes false
    // so the inflater never attaches; that way the call returns the inflated root rather than
    // parent.
    View root = inflater.inflate(R.layout.include_form_person_info_new, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the root may already be in parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id and whose own type is LinearLayout; a
   * root of another type fails the cast at the end with ClassCastException, but only after every
   * lookup has passed.
   */
  @NonNull
  public static IncludeFormPersonInfoNewBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id is missing.
    int id;
    // Each step assigns id before its lookup, and the steps run top to bottom, so the first absent
    // view stops the search even if later ones are also absent. For example, if et_age is found
    // but et_id_card_num is not, id equals R.id.et_id_card_num when control leaves the block.
    missingId: {
      id = R.id.et_age;
      EditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_id_card_num;
      EditText etIdCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etIdCardNum == null) {
        break missingId;
      }

      id = R.id.et_medical_card_num;
      EditText etMedicalCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etMedicalCardNum == null) {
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

      id = R.id.hz_iv_contact;
      ImageView hzIvContact = ViewBindings.findChildViewById(rootView, id);
      if (hzIvContact == null) {
        break missingId;
      }

      id = R.id.include_form_fq_doctor;
      View includeFormFqDoctor = ViewBindings.findChildViewById(rootView, id);
      if (includeFormFqDoctor == null) {
        break missingId;
      }
      // The nested bind runs right after its own lookup, before any later id is checked, so this
      // doctor binding can be created even when a later lookup fails and nothing is returned.
      IncludeFormDoctorInfoNewBinding binding_includeFormFqDoctor = IncludeFormDoctorInfoNewBinding.bind(includeFormFqDoctor);

      id = R.id.include_form_js_doctor;
      View includeFormJsDoctor = ViewBindings.findChildViewById(rootView, id);
      if (includeFormJsDoctor == null) {
        break missingId;
      }
      IncludeFormDoctorInfoNewBinding binding_includeFormJsDoctor = IncludeFormDoctorInfoNewBinding.bind(includeFormJsDoctor);

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.ll_address_container;
      LinearLayout llAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddressContainer == null) {
        break missingId;
      }

      id = R.id.ll_address_jbtag;
      LinearLayout llAddressJbtag = ViewBindings.findChildViewById(rootView, id);
      if (llAddressJbtag == null) {
        break missingId;
      }

      id = R.id.ll_address_jbtag_line;
      View llAddressJbtagLine = ViewBindings.findChildViewById(rootView, id);
      if (llAddressJbtagLine == null) {
        break missingId;
      }

      id = R.id.ll_fq_doc_layout;
      LinearLayout llFqDocLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFqDocLayout == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_id_card_num;
      LinearLayout llIdCardNum = ViewBindings.findChildViewById(rootView, id);
      if (llIdCardNum == null) {
        break missingId;
      }

      id = R.id.ll_medical_card_num;
      LinearLayout llMedicalCardNum = ViewBindings.findChildViewById(rootView, id);
      if (llMedicalCardNum == null) {
        break missingId;
      }

      id = R.id.ll_ss_doc_layout;
      LinearLayout llSsDocLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSsDocLayout == null) {
        break missingId;
      }

      id = R.id.ll_telephone;
      LinearLayout llTelephone = ViewBindings.findChildViewById(rootView, id);
      if (llTelephone == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_jb_title;
      TextView tvAddressJbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressJbTitle == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_age_title;
      TextView tvAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_gender_title;
      TextView tvGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      id = R.id.tv_id_card_num;
      TextView tvIdCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardNum == null) {
        break missingId;
      }

      id = R.id.tv_medical_card_num;
      TextView tvMedicalCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalCardNum == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephone == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must stay in the constructor's exact
      // order, because many neighbors share a type and a swap would still compile.
      return new IncludeFormPersonInfoNewBinding((LinearLayout) rootView, etAge, etIdCardNum,
          etMedicalCardNum, etRealName, etTelephone, hzIvContact, binding_includeFormFqDoctor,
          binding_includeFormJsDoctor, infoTitle, layoutTag, llAddressContainer, llAddressJbtag,
          llAddressJbtagLine, llFqDocLayout, llGender, llIdCardNum, llMedicalCardNum, llSsDocLayout,
          llTelephone, tvAddress, tvAddressJbTitle, tvAddressTitle, tvAgeTitle, tvGender,
          tvGenderTitle, tvIdCardNum, tvMedicalCardNum, tvNameTitle, tvTelephone);
    }
    // Turns the numeric id left by the failed step into its resource name, in the package:id/entry
    // form, so the message names the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // In the example above, the message would end with id/et_id_card_num.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
