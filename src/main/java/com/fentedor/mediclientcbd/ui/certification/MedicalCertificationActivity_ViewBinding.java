/*
 * Connects MedicalCertificationActivity's annotated view fields to the views in its layout by ID,
 * and sets them back to null when unbound. Binding happens in the constructor, against the
 * window's decor view or a given root view. unbind may run only once per binding object.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.EditRightView;
import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class MedicalCertificationActivity_ViewBinding implements Unbinder {
  private MedicalCertificationActivity target;

  public MedicalCertificationActivity_ViewBinding(MedicalCertificationActivity target) {
    // With no root view given, the views are looked up from the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MedicalCertificationActivity_ViewBinding(MedicalCertificationActivity target, View source) {
    this.target = target;

    // Each lookup fails if the ID is missing from the layout or the view has another type; the
    // quoted field name is used in that error message.
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    target.novArea = Utils.findRequiredViewAsType(source, R.id.nov_area, "field 'novArea'", NormalOptionView.class);
    target.ervHospital = Utils.findRequiredViewAsType(source, R.id.erv_hospital_name, "field 'ervHospital'", EditRightView.class);
    target.novDepartment = Utils.findRequiredViewAsType(source, R.id.nov_department, "field 'novDepartment'", NormalOptionView.class);
    target.novSpecialty = Utils.findRequiredViewAsType(source, R.id.nov_specialty, "field 'novSpecialty'", NormalOptionView.class);
    target.novIntroduce = Utils.findRequiredViewAsType(source, R.id.nov_introduce, "field 'novIntroduce'", NormalOptionView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", StateButton.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalCertificationActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so any later unbind call hits
    // the check above.
    this.target = null;

    target.linSearch = null;
    target.novArea = null;
    target.ervHospital = null;
    target.novDepartment = null;
    target.novSpecialty = null;
    target.novIntroduce = null;
    target.btnSubmit = null;
    target.tvTips = null;
  }
}
