/*
 * Attaches the activity's edtCompany field to the EditText with id edt_company, and releases it
 * again through ButterKnife's Unbinder.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

public class EditCompanyActivity_ViewBinding implements Unbinder {
  private EditCompanyActivity target;

  public EditCompanyActivity_ViewBinding(EditCompanyActivity target) {
    // With no separate source view, the lookup searches the window's decor view, the root of the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public EditCompanyActivity_ViewBinding(EditCompanyActivity target, View source) {
    this.target = target;

    target.edtCompany = Utils.findRequiredViewAsType(source, R.id.edt_company, "field 'edtCompany'", EditText.class);
  }

  @Override
  public void unbind() {
    EditCompanyActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCompany = null;
  }
}
