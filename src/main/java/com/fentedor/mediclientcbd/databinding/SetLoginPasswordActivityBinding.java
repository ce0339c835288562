/*
 * Gives typed access to the set_login_password_activity layout, with a LinearLayout root, a
 * btnDetermine button and two password fields, edtPassword and edtAgainPassword. The inflate
 * overloads inflate the layout and delegate to bind. bind looks up btn_determine,
 * edt_again_password and edt_password in that order and builds the binding only when all three are
 * found. Otherwise it throws an exception naming the first missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class SetLoginPasswordActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnDetermine;

  @NonNull
  public final EditText edtAgainPassword;

  @NonNull
  public final EditText edtPassword;

  /**
   * Private, so every instance comes from bind and has all three views set.
   */
  private SetLoginPasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnDetermine, @NonNull EditText edtAgainPassword,
      @NonNull EditText edtPassword) {
    this.rootView = rootView;
    this.btnDetermine = btnDetermine;
    this.edtAgainPassword = edtAgainPassword;
    this.edtPassword = edtPassword;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetLoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetLoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the check below so that the
    // returned View is this layout's root.
    View root = inflater.inflate(R.layout.set_login_password_activity, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetLoginPasswordActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still naming that view, which skips the
    // constructor and reaches the exception below.
    missingId: {
      id = R.id.btn_determine;
      StateButton btnDetermine = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDetermine == null) {
        break missingId;
      }

      id = R.id.edt_again_password;
      EditText edtAgainPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtAgainPassword == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      // Wraps the root and the three views in a new binding; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new SetLoginPasswordActivityBinding((LinearLayout) rootView, btnDetermine,
          edtAgainPassword, edtPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
