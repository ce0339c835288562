/*
 * Gives typed access to the set_pay_password_activity layout, with a LinearLayout root and one
 * required GridPasswordView, pswView. The inflate overloads inflate the layout and hand the root
 * to bind. bind returns a binding only when the pswView id is found; otherwise it throws an
 * exception naming that id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.passwordview.GridPasswordView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class SetPayPasswordActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridPasswordView pswView;

  private SetPayPasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull GridPasswordView pswView) {
    this.rootView = rootView;
    this.pswView = pswView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPayPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPayPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.set_pay_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPayPasswordActivityBinding bind(@NonNull View rootView) {
    // Set before the lookup so that, on a miss, the exception below can report it by resource
    // name.
    int id;
    missingId: {
      id = R.id.pswView;
      GridPasswordView pswView = (GridPasswordView) ViewBindings.findChildViewById(rootView, id);
      if (pswView == null) {
        break missingId;
      }

      // Both fields are non-null at this point, because a missing pswView breaks out of the block
      // first.
      return new SetPayPasswordActivityBinding((LinearLayout) rootView, pswView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
