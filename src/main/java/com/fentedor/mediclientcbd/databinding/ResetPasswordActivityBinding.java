/*
 * Gives typed access to the views of the reset_password_activity layout. Both inflate methods
 * build the tree from that layout and hand its root to bind. bind looks up five required children
 * by id and stores them with the root in one immutable holder. bind can also be used on a root
 * inflated elsewhere, and it yields an instance only when every lookup succeeds.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ResetPasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnDetermine;

  @NonNull
  public final EditText edtAgainPassword;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivDelete2;

  /**
   * Private so that bind is the only source of instances, which keeps every field pointing at a
   * view that was found.
   */
  private ResetPasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnDetermine, @NonNull EditText edtAgainPassword,
      @NonNull EditText edtPassword, @NonNull ImageView ivDelete1, @NonNull ImageView ivDelete2) {
    this.rootView = rootView;
    this.btnDetermine = btnDetermine;
    this.edtAgainPassword = edtAgainPassword;
    this.edtPassword = edtPassword;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent while not attaching lets it derive the root's layout parameters
    // from parent; the root is added to parent only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.reset_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view, and no later
    // lookup runs.
    missingId: {
      id = R.id.btn_determine;
      StateButton btnDetermine = ViewBindings.findChildViewById(rootView, id);
      if (btnDetermine == null) {
        break missingId;
      }

      id = R.id.edt_again_password;
      EditText edtAgainPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtAgainPassword == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.iv_delete1;
      ImageView ivDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete1 == null) {
        break missingId;
      }

      id = R.id.iv_delete2;
      ImageView ivDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete2 == null) {
        break missingId;
      }

      return new ResetPasswordActivityBinding((LinearLayout) rootView, btnDetermine,
          edtAgainPassword, edtPassword, ivDelete1, ivDelete2);
    }
    // Example: with btn_determine present but edt_again_password absent, id holds
    // R.id.edt_again_password and the message ends with that id's resource name; no partial
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
