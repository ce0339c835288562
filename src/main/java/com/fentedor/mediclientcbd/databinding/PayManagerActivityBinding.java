/*
 * Wraps the pay_manager_activity layout, a LinearLayout root with one required RelativeLayout
 * child, in an object exposing that child and the root. Both inflate overloads feed the inflated
 * root to bind, which throws when the child is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class PayManagerActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPayPwd;

  private PayManagerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlPayPwd) {
    this.rootView = rootView;
    this.rlPayPwd = rlPayPwd;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_manager_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayManagerActivityBinding bind(@NonNull View rootView) {
    // The child view is required; if missing it is reported by its resource name.
    int id;
    // The lookup searches only under this rootView, so the same rl_payPwd id used by the pay
    // dialog layout does not clash.
    missingId: {
      id = R.id.rl_payPwd;
      RelativeLayout rlPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlPayPwd == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new PayManagerActivityBinding((LinearLayout) rootView, rlPayPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
