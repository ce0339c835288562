/*
 * Binds the activity_register_input_phone layout, whose root is a RelativeLayout, to a phone entry
 * form with a determine button, a PhoneEditText, agreement and delete icons, area-code and
 * agreement TextViews, and a HybridWebView inside its own RelativeLayout. Both inflate overloads
 * pass the inflated root to bind. bind resolves all eight children in a fixed order and calls the
 * private constructor only when none is missing. As a result, every public field of a returned
 * binding is non-null and fixed for its lifetime.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briladex.hybrid.HybridWebView;
import com.zallalio.common.widget.PhoneEditText;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRegisterInputPhoneBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final StateButton btnDetermine;

    @NonNull
    public final PhoneEditText edtPhone;

    @NonNull
    public final ImageView ivAgreement;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final TextView tvRegAgreement;

    @NonNull
    public final HybridWebView webView;

    @NonNull
    public final RelativeLayout webViewLayout;

    private ActivityRegisterInputPhoneBinding(@NonNull RelativeLayout rootView,
            @NonNull StateButton btnDetermine, @NonNull PhoneEditText edtPhone,
            @NonNull ImageView ivAgreement, @NonNull ImageView ivDelete,
            @NonNull TextView tvAreaCode, @NonNull TextView tvRegAgreement,
            @NonNull HybridWebView webView, @NonNull RelativeLayout webViewLayout) {
        this.rootView = rootView;
        this.btnDetermine = btnDetermine;
        this.edtPhone = edtPhone;
        this.ivAgreement = ivAgreement;
        this.ivDelete = ivDelete;
        this.tvAreaCode = tvAreaCode;
        this.tvRegAgreement = tvRegAgreement;
        this.webView = webView;
        this.webViewLayout = webViewLayout;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, which is what bind
        // expects. Attaching is done afterwards with addView, which fails if attachToParent is
        // true and parent is null.
        View root = inflater.inflate(R.layout.activity_register_input_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterInputPhoneBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookups follow field order and stop at the first missing child. For example, if the
        // button, phone field and both icons are found but tv_area_code is not, id is left at
        // tv_area_code. That id's resource name is then used in the exception, and the remaining
        // views are not searched.
        missingId: {
            id = R.id.btn_determine;
            StateButton btnDetermine = (StateButton) ViewBindings.findChildViewById(rootView, id);
            if (btnDetermine == null) {
                break missingId;
            }

            id = R.id.edt_phone;
            PhoneEditText edtPhone = (PhoneEditText) ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tv_area_code;
            TextView tvAreaCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAreaCode == null) {
                break missingId;
            }

            id = R.id.tv_reg_agreement;
            TextView tvRegAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRegAgreement == null) {
                break missingId;
            }

            // The webView and webViewLayout ids are resolved separately, each searched from
            // rootView.
            id = R.id.webView;
            HybridWebView webView = (HybridWebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.webViewLayout;
            RelativeLayout webViewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (webViewLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the view passed to bind is a
            // RelativeLayout.
            return new ActivityRegisterInputPhoneBinding((RelativeLayout) rootView, btnDetermine, edtPhone,
                    ivAgreement, ivDelete, tvAreaCode, tvRegAgreement, webView, webViewLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
