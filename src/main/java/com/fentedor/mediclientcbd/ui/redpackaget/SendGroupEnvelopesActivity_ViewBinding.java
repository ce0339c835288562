/*
 * Binds the send-red-packet screen's views to SendGroupEnvelopesActivity fields and clears them on
 * unbind. The one-argument constructor searches the activity's decor view, so it needs the layout
 * set first; the two-argument form takes any view that holds the IDs. Every lookup here is
 * required, so a missing ID or a view of the wrong class fails at bind time with the field's name.
 * The activity later looks inside mFreezeView for the switch, month field and lock-time views, so
 * those depend on this binding having run.
 */
package com.fentedor.mediclientcbd.ui.redpackaget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.edittext.MoneyEditText;
import com.fentedor.mediclientcbd.widget.edittext.NumEditText;

public class SendGroupEnvelopesActivity_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind, which nulls it so that unbind runs once.
   */
  private SendGroupEnvelopesActivity target;

  public SendGroupEnvelopesActivity_ViewBinding(SendGroupEnvelopesActivity target) {
    // Uses the whole window as the search root, so content-view IDs resolve once the layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SendGroupEnvelopesActivity_ViewBinding(SendGroupEnvelopesActivity target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", StateButton.class);
    // The activity registers its money and count callbacks on these two fields in initView, so
    // they must be bound before that.
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", MoneyEditText.class);
    target.edtRedPacketNum = Utils.findRequiredViewAsType(source, R.id.edt_rpNumber, "field 'edtRedPacketNum'", NumEditText.class);
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    target.tvRpTip = Utils.findRequiredViewAsType(source, R.id.tv_rp_tip, "field 'tvRpTip'", TextView.class);
    target.tvRpType = Utils.findRequiredViewAsType(source, R.id.tv_rpType, "field 'tvRpType'", TextView.class);
    target.tvGroupNumber = Utils.findRequiredViewAsType(source, R.id.tv_GroupNumber, "field 'tvGroupNumber'", TextView.class);
    target.tvToatlPrice = Utils.findRequiredViewAsType(source, R.id.tv_toatlPrice, "field 'tvToatlPrice'", TextView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    // Bound as a plain View without a class check; its child views are found by the activity
    // rather than by this binding.
    target.mFreezeView = Utils.findRequiredView(source, R.id.mFreezeView, "field 'mFreezeView'");
  }

  @Override
  public void unbind() {
    SendGroupEnvelopesActivity target = this.target;
    // A repeated unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.btnSend = null;
    target.edtMoney = null;
    target.edtRedPacketNum = null;
    target.tvMoneyType = null;
    target.tvRpTip = null;
    target.tvRpType = null;
    target.tvGroupNumber = null;
    target.tvToatlPrice = null;
    target.edtRemark = null;
    // After this the activity's view fields are all null, so its callbacks must not touch views
    // once unbound.
    target.mFreezeView = null;
  }
}
