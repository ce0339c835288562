/*
 * Connects EditFamilyActivity's eight view fields to the views in its layout and disconnects them
 * on unbind. Lookups start from the decor view by default or from a given root, and each lookup
 * must succeed for construction to finish.
 */
package com.fentedor.mediclientcbd.ui.family;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class EditFamilyActivity_ViewBinding implements Unbinder {
  private EditFamilyActivity target;

  public EditFamilyActivity_ViewBinding(EditFamilyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditFamilyActivity_ViewBinding(EditFamilyActivity target, View source) {
    this.target = target;

    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.edtAge = Utils.findRequiredViewAsType(source, R.id.edtAge, "field 'edtAge'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.tvRelationship = Utils.findRequiredViewAsType(source, R.id.tvRelationship, "field 'tvRelationship'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // The field edtAddress is bound to the id edt_address, unlike the other ids, which match their
    // field names.
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", StateButton.class);
  }

  @Override
  public void unbind() {
    EditFamilyActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references, and they stay unusable until bound
    // again.
    target.edtName = null;
    target.tvGender = null;
    target.edtAge = null;
    target.edtMobile = null;
    target.tvRelationship = null;
    target.tvAddress = null;
    target.edtAddress = null;
    target.btnSave = null;
  }
}
