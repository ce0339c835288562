/*
 * Connects PersonalInfoActivity's ten view fields to views found by id, either under the window's
 * decor view or under a given root. unbind releases them. Every lookup is required: a missing id,
 * or a view whose class does not match the field, makes the constructor throw. The message names
 * the field given in the description string.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.CircleImageRightView;
import com.zallalio.common.widget.GenderSelectView;
import com.zallalio.common.widget.NormalOptionView;
import com.fentedor.mediclientcbd.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // The one-argument form searches the whole window through the decor view, which holds the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    // Ten lookups, one per field. Each layout id must exist and be of the field's class or a
    // subclass.
    target.crvPortrait = Utils.findRequiredViewAsType(source, R.id.crv_portrait, "field 'crvPortrait'", CircleImageRightView.class);
    target.gsvGender = Utils.findRequiredViewAsType(source, R.id.gsv_gender, "field 'gsvGender'", GenderSelectView.class);
    target.novGender = Utils.findRequiredViewAsType(source, R.id.nov_gender, "field 'novGender'", NormalOptionView.class);
    target.novNickName = Utils.findRequiredViewAsType(source, R.id.nov_nick_name, "field 'novNickName'", NormalOptionView.class);
    target.novPhone = Utils.findRequiredViewAsType(source, R.id.nov_phone, "field 'novPhone'", NormalOptionView.class);
    target.novBirthday = Utils.findRequiredViewAsType(source, R.id.nov_birthday, "field 'novBirthday'", NormalOptionView.class);
    target.novMyQrcode = Utils.findRequiredViewAsType(source, R.id.nov_my_qrcode, "field 'novMyQrcode'", NormalOptionView.class);
    target.novMyAddress = Utils.findRequiredViewAsType(source, R.id.nov_my_address, "field 'novMyAddress'", NormalOptionView.class);
    target.novCertification = Utils.findRequiredViewAsType(source, R.id.nov_certification, "field 'novCertification'", NormalOptionView.class);
    target.mNormalOptionIndentity = Utils.findRequiredViewAsType(source, R.id.nov_indentity, "field 'mNormalOptionIndentity'", NormalOptionView.class);
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound field is null, so the activity must not touch these
    // views once unbind has run.
    target.crvPortrait = null;
    target.gsvGender = null;
    target.novGender = null;
    target.novNickName = null;
    target.novPhone = null;
    target.novBirthday = null;
    target.novMyQrcode = null;
    target.novMyAddress = null;
    target.novCertification = null;
    target.mNormalOptionIndentity = null;
  }
}
