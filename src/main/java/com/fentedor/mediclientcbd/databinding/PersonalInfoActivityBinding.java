/*
 * Wraps the personal_info_activity layout so callers reach its portrait, gender selector and
 * option rows through typed fields instead of repeated view lookups. Both inflate overloads end in
 * bind, which looks up each required child below the root by id in a fixed order. It then either
 * builds the binding from the collected views or throws, naming the first id it could not find.
 * The constructor is private and only bind calls it, after every lookup succeeded, so any binding
 * that exists holds non-null references for the root and all ten child views.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zallalio.common.widget.CircleImageRightView;
import com.zallalio.common.widget.GenderSelectView;
import com.zallalio.common.widget.NormalOptionView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class PersonalInfoActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CircleImageRightView crvPortrait;

  public final GenderSelectView gsvGender;

  public final NormalOptionView novBirthday;

  public final NormalOptionView novCertification;

  public final NormalOptionView novGender;

  public final NormalOptionView novIndentity;

  public final NormalOptionView novMyAddress;

  public final NormalOptionView novMyQrcode;

  public final NormalOptionView novNickName;

  public final NormalOptionView novPhone;

  private PersonalInfoActivityBinding(LinearLayout rootView,
      CircleImageRightView crvPortrait, GenderSelectView gsvGender,
      NormalOptionView novBirthday, NormalOptionView novCertification,
      NormalOptionView novGender, NormalOptionView novIndentity,
      NormalOptionView novMyAddress, NormalOptionView novMyQrcode,
      NormalOptionView novNickName, NormalOptionView novPhone) {
    this.rootView = rootView;
    this.crvPortrait = crvPortrait;
    this.gsvGender = gsvGender;
    this.novBirthday = novBirthday;
    this.novCertification = novCertification;
    this.novGender = novGender;
    this.novIndentity = novIndentity;
    this.novMyAddress = novMyAddress;
    this.novMyQrcode = novMyQrcode;
    this.novNickName = novNickName;
    this.novPhone = novPhone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PersonalInfoActivityBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  public static PersonalInfoActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and the returned view is the layout's own root rather than the parent; with
    // attachToParent true the parent must be non-null or addView below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.personal_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PersonalInfoActivityBinding bind(View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after any break it still holds the id whose
      // lookup returned null. Example: if nov_gender and nov_phone are both absent, the break at
      // nov_gender fires first and only that name is reported.
      id = R.id.crv_portrait;
      CircleImageRightView crvPortrait = (CircleImageRightView) ViewBindings.findChildViewById(rootView, id);
      if (crvPortrait == null) {
        break missingId;
      }

      id = R.id.gsv_gender;
      GenderSelectView gsvGender = (GenderSelectView) ViewBindings.findChildViewById(rootView, id);
      if (gsvGender == null) {
        break missingId;
      }

      id = R.id.nov_birthday;
      NormalOptionView novBirthday = (NormalOptionView) ViewBindings.findChildViewById(rootView, id);
      if (novBirthday == null) {
        break missingId;
      }

      id = R.id.nov_certification;
      NormalOptionView novCertification = (NormalOptionView) ViewBindings.findChildViewById(rootView, id);
      if (novCertification == null) {
        break missingId;
      }

      id = R.id.nov_gender;
      NormalOptionView novGender = (NormalOptionView) ViewBindings.findChildViewById(rootView, id);
      if (novGender == null) {
        break missingId;
      }

      id = R.id.nov_indentity;
      NormalOptionView novIndentity = (NormalOptionView) ViewBindings.findChildViewById(rootView, id);
      if (novIndentity == null) {
        break missingId;
      }

      id = R.id.nov_my_address;
      NormalOptionView novMyAddress = (NormalOptionView) ViewBindings.findChildViewById(rootView, id);
      if (novMyAddress == null) {
        break missingId;
      }

      id = R.id.nov_my_qrcode;
      NormalOptionView novMyQrcode = (NormalOptionView) ViewBindings.findChildViewById(rootView, id);
      if (novMyQrcode == null) {
        break missingId;
      }

      id = R.id.nov_nick_name;
      NormalOptionView novNickName = (NormalOptionView) ViewBindings.findChildViewById(rootView, id);
      if (novNickName == null) {
        break missingId;
      }

      id = R.id.nov_phone;
      NormalOptionView novPhone = (NormalOptionView) ViewBindings.findChildViewById(rootView, id);
      if (novPhone == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws a ClassCastException here, after all child lookups have passed.
      return new PersonalInfoActivityBinding((LinearLayout) rootView, crvPortrait, gsvGender,
          novBirthday, novCertification, novGender, novIndentity, novMyAddress, novMyQrcode,
          novNickName, novPhone);
    }
    // getResourceName gives the full name in the form package:type/entry, so a missing nov_phone
    // shows up in the message ending in id/nov_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
