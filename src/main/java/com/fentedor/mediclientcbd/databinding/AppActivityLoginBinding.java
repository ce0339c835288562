/*
 * Binds a ConstraintLayout root holding a login button, a nested ConstraintLayout for editing, a
 * user id text field, a logo image, a logo text and a hint text. inflate builds the tree and
 * passes it to bind. bind looks up the six children in order, then builds the binding. A missing
 * child stops bind with an exception naming the first absent id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class AppActivityLoginBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * A nested ConstraintLayout, a different object from the root returned by getRootLayout.
   */
  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final EditText etUserId;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final TextView tvLoginLogo;

  @NonNull
  public final TextView tvUseridHint;

  private AppActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ConstraintLayout clEdit, @NonNull EditText etUserId, @NonNull ImageView ivLoginLogo,
      @NonNull TextView tvLoginLogo, @NonNull TextView tvUseridHint) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clEdit = clEdit;
    this.etUserId = etUserId;
    this.ivLoginLogo = ivLoginLogo;
    this.tvLoginLogo = tvLoginLogo;
    this.tvUseridHint = tvUseridHint;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Typed as ConstraintLayout so callers need no cast; getRoot returns this same object as a
    // View.
    return rootView;
  }

  @NonNull
  public static AppActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without the inflater attaching the root. The manual addView
    // below means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups stop at the first absent view. If btn_login and tv_userid_hint are both missing,
    // btn_login's id is reported.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl_edit;
      ConstraintLayout clEdit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      // The id constant is et_userId with a capital I, unlike tv_userid_hint below; each must
      // match the layout's id exactly.
      id = R.id.et_userId;
      EditText etUserId = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etUserId == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.tv_login_logo;
      TextView tvLoginLogo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLogo == null) {
        break missingId;
      }

      id = R.id.tv_userid_hint;
      TextView tvUseridHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUseridHint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new AppActivityLoginBinding((ConstraintLayout) rootView, btnLogin, clEdit, etUserId,
          ivLoginLogo, tvLoginLogo, tvUseridHint);
    }
    // The package:id/entry name from getResourceName makes the exception identify the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
