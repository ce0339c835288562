/*
 * Binds the input_code_activity layout, whose root is a RelativeLayout, to seven required
 * children: a StateButton, an EditText, three TextViews, a HybridWebView and a RelativeLayout.
 * inflate creates the tree and bind fills the fields once, so later code reads the views directly.
 * Construction happens only after all seven lookups succeed, so no field is null.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.briladex.hybrid.HybridWebView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class InputCodeActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StateButton btnDetermine;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvRegAgreement;

  @NonNull
  public final HybridWebView webView;

  /**
   * A second RelativeLayout found beneath the root; it is a distinct view from rootView because
   * the lookup never returns the root itself.
   */
  @NonNull
  public final RelativeLayout webViewLayout;

  private InputCodeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull StateButton btnDetermine, @NonNull EditText edtCode, @NonNull TextView tvCode,
      @NonNull TextView tvMobile, @NonNull TextView tvRegAgreement, @NonNull HybridWebView webView,
      @NonNull RelativeLayout webViewLayout) {
    this.rootView = rootView;
    this.btnDetermine = btnDetermine;
    this.edtCode = edtCode;
    this.tvCode = tvCode;
    this.tvMobile = tvMobile;
    this.tvRegAgreement = tvRegAgreement;
    this.webView = webView;
    this.webViewLayout = webViewLayout;
  }

  /**
   * Typed as RelativeLayout, matching the cast bind applies to the root.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; with attachToParent true a null parent makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static InputCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputCodeActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block and its ID is reported.
    int id;
    // Lookups run from btn_determine to webViewLayout; if edt_code and webView are both absent,
    // the message names edt_code because the block exits there.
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

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_reg_agreement;
      TextView tvRegAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvRegAgreement == null) {
        break missingId;
      }

      id = R.id.webView;
      // The generic lookup casts at assignment, so a view with this ID that is not a HybridWebView
      // throws ClassCastException instead of the missing-view error.
      HybridWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewLayout;
      RelativeLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new InputCodeActivityBinding((RelativeLayout) rootView, btnDetermine, edtCode, tvCode,
          tvMobile, tvRegAgreement, webView, webViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
