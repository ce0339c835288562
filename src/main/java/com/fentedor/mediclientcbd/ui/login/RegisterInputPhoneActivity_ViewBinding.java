/*
 * Binds the eight view fields of RegisterInputPhoneActivity to their layout ids and clears them
 * again on unbind.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briladex.hybrid.HybridWebView;
import com.zallalio.common.widget.PhoneEditText;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class RegisterInputPhoneActivity_ViewBinding implements Unbinder {
    private RegisterInputPhoneActivity target;

    /**
     * Looks views up under the window's decor view, so the content view must already be set.
     */
    public RegisterInputPhoneActivity_ViewBinding(RegisterInputPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup goes through findRequiredViewAsType, which throws if the id is absent or the
     * view has the wrong type. The quoted field name appears in that error.
     */
    public RegisterInputPhoneActivity_ViewBinding(RegisterInputPhoneActivity target, View source) {
        this.target = target;

        target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", PhoneEditText.class);
        target.btnDetermine = Utils.findRequiredViewAsType(source, R.id.btn_determine, "field 'btnDetermine'", StateButton.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.tvRegAgreement = Utils.findRequiredViewAsType(source, R.id.tv_reg_agreement, "field 'tvRegAgreement'", TextView.class);
        target.ivAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", HybridWebView.class);
        target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'webViewLayout'", RelativeLayout.class);
    }

    /**
     * Clears the target first so a second call throws. It then nulls every bound field so the
     * binding holds no views once the activity is done.
     */
    @Override
    public void unbind() {
        RegisterInputPhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvAreaCode = null;
        target.edtPhone = null;
        target.btnDetermine = null;
        target.ivDelete = null;
        target.tvRegAgreement = null;
        target.ivAgreement = null;
        target.webview = null;
        target.webViewLayout = null;
    }
}
