/*
 * Finds the activity's five ButterKnife views by id and assigns them to its fields. The
 * one-argument constructor searches the window's decor view. The two-argument one searches any
 * given root and fails on a missing or mistyped view. unbind nulls the fields so the activity's
 * views are released.
 */
package com.fentedor.mediclientcbd.ui.redpackaget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.edittext.MoneyEditText;

public class SendSingleEnvelopesActivity_ViewBinding implements Unbinder {
  private SendSingleEnvelopesActivity target;

  public SendSingleEnvelopesActivity_ViewBinding(SendSingleEnvelopesActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public SendSingleEnvelopesActivity_ViewBinding(SendSingleEnvelopesActivity target, View source) {
    this.target = target;

    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", StateButton.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", MoneyEditText.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    target.mFreezeView = Utils.findRequiredView(source, R.id.mFreezeView, "field 'mFreezeView'");
    target.tvToatlPrice = Utils.findRequiredViewAsType(source, R.id.tv_toatlPrice, "field 'tvToatlPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    SendSingleEnvelopesActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSend = null;
    target.edtMoney = null;
    target.edtRemark = null;
    target.mFreezeView = null;
    target.tvToatlPrice = null;
  }
}
