/*
 * Binds the include_confirm_order_top_telephone_layout tree, whose LinearLayout root holds two
 * AutoDeleteEditText fields. inflate builds the tree and hands it to bind, which checks both
 * fields and throws naming the first absent id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.AutoDeleteEditText;
import com.fentedor.mediclientcbd.R;

public final class IncludeConfirmOrderTopTelephoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoDeleteEditText edtContact;

  @NonNull
  public final AutoDeleteEditText edtTelephone;

  /**
   * Refers to the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llTelephone;

  private IncludeConfirmOrderTopTelephoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AutoDeleteEditText edtContact, @NonNull AutoDeleteEditText edtTelephone,
      @NonNull LinearLayout llTelephone) {
    this.rootView = rootView;
    this.edtContact = edtContact;
    this.edtTelephone = edtTelephone;
    this.llTelephone = llTelephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeConfirmOrderTopTelephoneLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeConfirmOrderTopTelephoneLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent, while parent still
    // supplies the layout params; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.include_confirm_order_top_telephone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeConfirmOrderTopTelephoneLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.edt_contact;
      AutoDeleteEditText edtContact = ViewBindings.findChildViewById(rootView, id);
      if (edtContact == null) {
        break missingId;
      }

      id = R.id.edt_telephone;
      AutoDeleteEditText edtTelephone = ViewBindings.findChildViewById(rootView, id);
      if (edtTelephone == null) {
        break missingId;
      }

      // Placed after both lookups, so a root of the wrong type surfaces as ClassCastException only
      // once both edit fields were found.
      LinearLayout llTelephone = (LinearLayout) rootView;

      return new IncludeConfirmOrderTopTelephoneLayoutBinding((LinearLayout) rootView, edtContact,
          edtTelephone, llTelephone);
    }
    // If edt_contact is absent, the block breaks before edt_telephone is looked up, so only
    // edt_contact is named even when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
