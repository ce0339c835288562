/*
 * Butter Knife binding for CertificationAddressActivity. It looks up the activity's six views by
 * id, assigns them to its package-visible fields, and sets all six back to null on unbind.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.res.widget.AutoDeleteEditText;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class CertificationAddressActivity_ViewBinding implements Unbinder {
  private CertificationAddressActivity target;

  public CertificationAddressActivity_ViewBinding(CertificationAddressActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationAddressActivity_ViewBinding(CertificationAddressActivity target, View source
  ) {
    this.target = target;

    // Throws if the id is missing or the view is not the expected class, and the message names the
    // field.
    target.linArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'linArea'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.linStreet = Utils.findRequiredViewAsType(source, R.id.ll_street, "field 'linStreet'", LinearLayout.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", AutoDeleteEditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", StateButton.class);
  }

  @Override
  public void unbind() {
    CertificationAddressActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linArea = null;
    target.tvArea = null;
    target.linStreet = null;
    target.tvStreet = null;
    target.edtAddress = null;
    target.btnSave = null;
  }
}
