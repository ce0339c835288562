/*
 * Connects the address form's seven views to their fields with Butter Knife. The one-argument
 * constructor searches the window's decor view. The two-argument constructor looks up each
 * required view by id and assigns it to the field with the same role. unbind nulls all seven
 * fields and the target so the activity no longer holds those views.
 */
package com.fentedor.mediclientcbd.ui.personal.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.res.widget.AutoDeleteEditText;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.suke.widget.SwitchButton;

public class NewAddressActivity_ViewBinding implements Unbinder {
  private NewAddressActivity target;

  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and typed, so the layout must contain every listed id with a view of
   * the matching class, or the binding fails.
   */
  public NewAddressActivity_ViewBinding(NewAddressActivity target, View source) {
    this.target = target;

    target.mEdtUserName = Utils.findRequiredViewAsType(source, R.id.edt_userName, "field 'mEdtUserName'", AutoDeleteEditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", AutoDeleteEditText.class);
    target.mllArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'mllArea'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mEdtAddress'", AutoDeleteEditText.class);
    target.mBtnDefault = Utils.findRequiredViewAsType(source, R.id.btn_default, "field 'mBtnDefault'", SwitchButton.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", StateButton.class);
  }

  @Override
  public void unbind() {
    NewAddressActivity target = this.target;
    // The target is cleared right after this check, so only the first unbind succeeds and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtUserName = null;
    target.mEdtPhone = null;
    target.mllArea = null;
    target.tvArea = null;
    target.mEdtAddress = null;
    target.mBtnDefault = null;
    target.mBtnSave = null;
  }
}
