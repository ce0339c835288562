/*
 * Links the seven annotated fields of RegisterInputCodeActivity, including the captcha WebView and
 * its container layout, to views in the layout by id. It also clears the fields on unbind. Each
 * lookup is required, so a missing id or an unexpected view type fails at bind time.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briladex.hybrid.HybridWebView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class RegisterInputCodeActivity_ViewBinding implements Unbinder {
    private RegisterInputCodeActivity target;

    public RegisterInputCodeActivity_ViewBinding(RegisterInputCodeActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterInputCodeActivity_ViewBinding(RegisterInputCodeActivity target, View source) {
        this.target = target;

        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvRegAgreement = Utils.findRequiredViewAsType(source, R.id.tv_reg_agreement, "field 'tvRegAgreement'", TextView.class);
        target.btnDetermine = Utils.findRequiredViewAsType(source, R.id.btn_determine, "field 'btnDetermine'", StateButton.class);
        // The view with id webView must be a HybridWebView, or binding throws.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", HybridWebView.class);
        target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'webViewLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RegisterInputCodeActivity target = this.target;
        // Unbinding twice throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMobile = null;
        target.edtCode = null;
        target.tvCode = null;
        target.tvRegAgreement = null;
        target.btnDetermine = null;
        // Only the field reference is dropped. The WebView itself is destroyed by the activity's
        // onDestroy.
        target.webview = null;
        target.webViewLayout = null;
    }
}
