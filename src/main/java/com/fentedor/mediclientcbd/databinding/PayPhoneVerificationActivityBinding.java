/*
 * Wraps the pay_phone_verification_activity layout in one object. The layout is a LinearLayout
 * root with four required children: a StateButton, an EditText and two TextViews. Both inflate
 * overloads end in bind. bind finds each child by id, stops at the first one missing and throws
 * with its resource name, so every field of a returned binding is non-null.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class PayPhoneVerificationActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnDetermine;

  /**
   * Only the EditText view is held; its text is read from this field by whoever uses the binding.
   */
  @NonNull
  public final EditText edtCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvMobile;

  private PayPhoneVerificationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnDetermine, @NonNull EditText edtCode, @NonNull TextView tvCode,
      @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.btnDetermine = btnDetermine;
    this.edtCode = edtCode;
    this.tvCode = tvCode;
    this.tvMobile = tvMobile;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayPhoneVerificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayPhoneVerificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater, so parent must exist when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pay_phone_verification_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPhoneVerificationActivityBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // id tracks the lookup in progress, so a break reports the failing id. If btn_determine and
    // edt_code are present but tv_code is absent, the message names tv_code and tv_mobile is
    // skipped.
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

      // The cast requires a LinearLayout root; other view types throw ClassCastException.
      return new PayPhoneVerificationActivityBinding((LinearLayout) rootView, btnDetermine, edtCode,
          tvCode, tvMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
