/*
 * Holds typed references to the views of the forget_pwd_activity layout: the confirm button, the
 * code and phone editors, the delete icon, the area-code and code texts, and an embedded
 * HybridWebView with its RelativeLayout container. inflate builds the tree and passes its root to
 * bind, which checks eight ids in a fixed order and throws naming the first one absent. Callers
 * get either a holder with every reference set or no holder at all.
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
import androidx.viewbinding.ViewBindings;

import com.briladex.hybrid.HybridWebView;
import com.zallalio.common.widget.PhoneEditText;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ForgetPwdActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StateButton btnDetermine;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final PhoneEditText edtPhone;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvCode;

  /**
   * webView and webViewLayout are looked up independently; the binding does not check that the
   * first sits inside the second.
   */
  @NonNull
  public final HybridWebView webView;

  @NonNull
  public final RelativeLayout webViewLayout;

  private ForgetPwdActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull StateButton btnDetermine, @NonNull EditText edtCode,
      @NonNull PhoneEditText edtPhone, @NonNull ImageView ivDelete,
      @NonNull TextView tvAreaCode, @NonNull TextView tvCode, @NonNull HybridWebView webView,
      @NonNull RelativeLayout webViewLayout) {
    this.rootView = rootView;
    this.btnDetermine = btnDetermine;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.ivDelete = ivDelete;
    this.tvAreaCode = tvAreaCode;
    this.tvCode = tvCode;
    this.webView = webView;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than the parent. The parent
    // still supplies its layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.forget_pwd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPwdActivityBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Each step sets id before its lookup, so the error after the block names the view that was
    // null. For example, if edt_phone is absent, btn_determine and edt_code succeed, id becomes
    // edt_phone, and the break skips the remaining five lookups.
    missingId: {
      id = R.id.btn_determine;
      StateButton btnDetermine = ViewBindings.findChildViewById(rootView, id);
      if (btnDetermine == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      PhoneEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // The R.id names here are webView and webViewLayout as written, in camelCase, unlike the
      // other ids.
      id = R.id.webView;
      HybridWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewLayout;
      RelativeLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching getRoot's return type, or this cast throws.
      return new ForgetPwdActivityBinding((RelativeLayout) rootView, btnDetermine, edtCode,
          edtPhone, ivDelete, tvAreaCode, tvCode, webView, webViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
