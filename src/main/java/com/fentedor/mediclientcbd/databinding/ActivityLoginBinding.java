/*
 * Binds the activity_login layout, whose root is a RelativeLayout, to fifteen typed child views: a
 * StateButton, a plain EditText, a PhoneEditText, four ImageViews, six TextViews, a HybridWebView
 * and a RelativeLayout. Both inflate overloads finish in bind, which searches for the fifteen
 * views in a fixed order and builds the binding through the private constructor only when every
 * one was found. The fields are public and final, so callers read views directly and the set of
 * views cannot change after binding. Because the root is typed RelativeLayout, a change to the
 * layout's root element must be matched in the field, constructor, getRoot and the cast in bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briladex.hybrid.HybridWebView;
import com.zallalio.common.widget.PhoneEditText;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The root is held privately and reached through getRoot, while every child is a public field.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final StateButton btnLogin;

    @NonNull
    public final EditText edtPassword;

    @NonNull
    public final PhoneEditText edtPhone;

    @NonNull
    public final ImageView ivAgreement;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivHide;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final TextView tvReg;

    @NonNull
    public final TextView tvRegAgreement;

    @NonNull
    public final HybridWebView webView;

    @NonNull
    public final RelativeLayout webViewLayout;

    /**
     * Private, so that instances come only from bind, which has checked that all sixteen arguments
     * are non-null before this runs.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout rootView,
            @NonNull StateButton btnLogin, @NonNull EditText edtPassword,
            @NonNull PhoneEditText edtPhone, @NonNull ImageView ivAgreement,
            @NonNull ImageView ivDelete, @NonNull ImageView ivHide, @NonNull ImageView ivMore,
            @NonNull TextView tvAccount, @NonNull TextView tvAreaCode, @NonNull TextView tvCode,
            @NonNull TextView tvForgetPwd, @NonNull TextView tvReg,
            @NonNull TextView tvRegAgreement, @NonNull HybridWebView webView,
            @NonNull RelativeLayout webViewLayout) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.edtPassword = edtPassword;
        this.edtPhone = edtPhone;
        this.ivAgreement = ivAgreement;
        this.ivDelete = ivDelete;
        this.ivHide = ivHide;
        this.ivMore = ivMore;
        this.tvAccount = tvAccount;
        this.tvAreaCode = tvAreaCode;
        this.tvCode = tvCode;
        this.tvForgetPwd = tvForgetPwd;
        this.tvReg = tvReg;
        this.tvRegAgreement = tvRegAgreement;
        this.webView = webView;
        this.webViewLayout = webViewLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the returned root is not attached to anything and the root's
        // layout_ attributes from the XML are not applied as layout params. The caller attaches
        // it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false because inflate would otherwise return parent, not the
        // RelativeLayout root that bind expects.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.btn_login;
            StateButton btnLogin = (StateButton) ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.edt_password;
            EditText edtPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }

            id = R.id.edt_phone;
            PhoneEditText edtPhone = (PhoneEditText) ViewBindings.findChildViewById(rootView, id);
            // Order decides which id a failure reports. If btn_login and edt_password are found
            // but edt_phone is absent, id still equals R.id.edt_phone when the block is left. The
            // message then names edt_phone, and the later twelve views are never looked up.
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.iv_agreement;
            ImageView ivAgreement = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAgreement == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_hide;
            ImageView ivHide = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHide == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_area_code;
            TextView tvAreaCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAreaCode == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_forget_pwd;
            TextView tvForgetPwd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPwd == null) {
                break missingId;
            }

            id = R.id.tv_reg;
            TextView tvReg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReg == null) {
                break missingId;
            }

            id = R.id.tv_reg_agreement;
            TextView tvRegAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRegAgreement == null) {
                break missingId;
            }

            id = R.id.webView;
            // The HybridWebView and webViewLayout are required like every other field, with no
            // optional views in this binding, so removing either from the layout makes bind throw.
            HybridWebView webView = (HybridWebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.webViewLayout;
            RelativeLayout webViewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (webViewLayout == null) {
                break missingId;
            }

            // The root cast assumes the top element is a RelativeLayout; any other root class
            // throws ClassCastException here, after all child lookups have succeeded.
            return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, edtPassword,
                    edtPhone, ivAgreement, ivDelete, ivHide, ivMore, tvAccount, tvAreaCode, tvCode,
                    tvForgetPwd, tvReg, tvRegAgreement, webView, webViewLayout);
        }
        // getResourceName converts the stored id into its full resource name, so the
        // NullPointerException message identifies the absent view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
