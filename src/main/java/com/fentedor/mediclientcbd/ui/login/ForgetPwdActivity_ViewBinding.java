/*
 * Binds ForgetPwdActivity's annotated view fields to views in its layout and clears them again on
 * unbind, following ButterKnife's Unbinder contract.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briladex.hybrid.HybridWebView;
import com.zallalio.common.widget.PhoneEditText;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // With no root given, the activity's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message, so a layout mismatch fails at bind time rather than later.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.btnDetermine = Utils.findRequiredViewAsType(source, R.id.btn_determine, "field 'btnDetermine'", StateButton.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", PhoneEditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", HybridWebView.class);
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'webViewLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Unbinding works once: the target is cleared first, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.tvCode = null;
    target.btnDetermine = null;
    target.edtPhone = null;
    target.ivDelete = null;
    target.edtCode = null;
    target.tvAreaCode = null;
    target.webview = null;
    target.webViewLayout = null;
  }
}
