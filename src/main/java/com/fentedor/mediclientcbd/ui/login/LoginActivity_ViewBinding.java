/*
 * Connects LoginActivity's view fields to the inflated layout through ButterKnife. Each field is
 * looked up by id in a source view and assigned to the activity's package-private fields. A
 * missing view or one of the wrong type makes the lookup fail. unbind sets every field to null and
 * can run only once per binder.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * With no source given, the lookup runs against the activity window's decor view, which holds
   * the whole content layout.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The field-name string appears only in the error when a lookup fails.
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", PhoneEditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.ivMoreAccount = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMoreAccount'", ImageView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.ivHide = Utils.findRequiredViewAsType(source, R.id.iv_hide, "field 'ivHide'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", StateButton.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    target.tvReg = Utils.findRequiredViewAsType(source, R.id.tv_reg, "field 'tvReg'", TextView.class);
    target.tvRegAgreement = Utils.findRequiredViewAsType(source, R.id.tv_reg_agreement, "field 'tvRegAgreement'", TextView.class);
    target.ivAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", HybridWebView.class);
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'webViewLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAreaCode = null;
    target.edtPhone = null;
    target.ivDelete = null;
    target.ivMoreAccount = null;
    target.edtPassword = null;
    target.ivHide = null;
    target.tvCode = null;
    target.btnLogin = null;
    target.tvAccount = null;
    target.tvForgetPwd = null;
    target.tvReg = null;
    target.tvRegAgreement = null;
    target.ivAgreement = null;
    target.webview = null;
    target.webViewLayout = null;
  }
}
