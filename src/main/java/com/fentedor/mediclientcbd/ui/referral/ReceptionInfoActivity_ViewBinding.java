/*
 * Looks up the five views of the reception-info screen by id and stores them in
 * ReceptionInfoActivity's fields, then nulls them on unbind. The content view must already be set
 * when the binding is built, and unbind may be called only once.
 */
package com.fentedor.mediclientcbd.ui.referral;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class ReceptionInfoActivity_ViewBinding implements Unbinder {
  private ReceptionInfoActivity target;

  public ReceptionInfoActivity_ViewBinding(ReceptionInfoActivity target) {
    // The decor view is the lookup root, so this form works only once the activity's layout has
    // been inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ReceptionInfoActivity_ViewBinding(ReceptionInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a view of another class throws, naming the field.
    target.nvReceiver = Utils.findRequiredViewAsType(source, R.id.nv_Receiver, "field 'nvReceiver'", NormalOptionView.class);
    target.nvReceiveHospatil = Utils.findRequiredViewAsType(source, R.id.nv_receive_hospatil, "field 'nvReceiveHospatil'", NormalOptionView.class);
    target.edtDepartment = Utils.findRequiredViewAsType(source, R.id.edt_department, "field 'edtDepartment'", EditText.class);
    target.tvReceptionTime = Utils.findRequiredViewAsType(source, R.id.tv_receptionTime, "field 'tvReceptionTime'", TextView.class);
    target.btnReferral = Utils.findRequiredViewAsType(source, R.id.btn_referral, "field 'btnReferral'", StateButton.class);
  }

  @Override
  public void unbind() {
    ReceptionInfoActivity target = this.target;
    // A repeated unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nvReceiver = null;
    target.nvReceiveHospatil = null;
    target.edtDepartment = null;
    target.tvReceptionTime = null;
    target.btnReferral = null;
  }
}
