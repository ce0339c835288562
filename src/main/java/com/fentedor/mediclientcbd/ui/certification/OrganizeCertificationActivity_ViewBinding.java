/*
 * Connects OrganizeCertificationActivity's annotated view fields to their layout views by ID, and
 * sets them back to null when unbound. The work happens in the constructor, against the window's
 * decor view or a given root view; unbind may be called only once per binding object.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.CircleImageRightView;
import com.zallalio.common.widget.EditRightView;
import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.SelectIDPhotoView;

public class OrganizeCertificationActivity_ViewBinding implements Unbinder {
  private OrganizeCertificationActivity target;

  public OrganizeCertificationActivity_ViewBinding(OrganizeCertificationActivity target) {
    // With no root view given, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public OrganizeCertificationActivity_ViewBinding(OrganizeCertificationActivity target, View source) {
    this.target = target;

    // Each lookup fails if the ID is absent from the layout or the view has another type, and the
    // quoted field name goes into that error message.
    target.spvIdPhone = Utils.findRequiredViewAsType(source, R.id.sv_id_photo, "field 'spvIdPhone'", SelectIDPhotoView.class);
    target.crvPortrait = Utils.findRequiredViewAsType(source, R.id.crv_portrait, "field 'crvPortrait'", CircleImageRightView.class);
    target.ervName = Utils.findRequiredViewAsType(source, R.id.erv_name, "field 'ervName'", EditRightView.class);
    target.novCategory = Utils.findRequiredViewAsType(source, R.id.nov_category, "field 'novCategory'", NormalOptionView.class);
    target.novAttribute = Utils.findRequiredViewAsType(source, R.id.nov_attribute, "field 'novAttribute'", NormalOptionView.class);
    target.novLevel = Utils.findRequiredViewAsType(source, R.id.nov_hospital_level, "field 'novLevel'", NormalOptionView.class);
    target.novAddress = Utils.findRequiredViewAsType(source, R.id.nov_address, "field 'novAddress'", NormalOptionView.class);
    target.ervPhone = Utils.findRequiredViewAsType(source, R.id.erv_phone, "field 'ervPhone'", EditRightView.class);
    target.novIntroduce = Utils.findRequiredViewAsType(source, R.id.nov_introduce, "field 'novIntroduce'", NormalOptionView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", StateButton.class);
  }

  @Override
  public void unbind() {
    OrganizeCertificationActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is forgotten first, so any later unbind call fails the check above rather than
    // touching the activity.
    this.target = null;

    target.spvIdPhone = null;
    target.crvPortrait = null;
    target.ervName = null;
    target.novCategory = null;
    target.novAttribute = null;
    target.novLevel = null;
    target.novAddress = null;
    target.ervPhone = null;
    target.novIntroduce = null;
    target.btnSubmit = null;
  }
}
