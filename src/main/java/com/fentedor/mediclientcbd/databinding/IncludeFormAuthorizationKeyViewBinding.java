/*
 * Gives typed access to the include_form_authorization_key_view layout, whose LinearLayout root
 * holds a single required EditRightView. Both inflate overloads end in bind, which finds that
 * child by id and throws if it is absent. A binding that is returned therefore always holds both
 * views.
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

import com.zallalio.common.widget.EditRightView;
import com.fentedor.mediclientcbd.R;

public final class IncludeFormAuthorizationKeyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditRightView edtAuthorizationKey;

  private IncludeFormAuthorizationKeyViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditRightView edtAuthorizationKey) {
    this.rootView = rootView;
    this.edtAuthorizationKey = edtAuthorizationKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFormAuthorizationKeyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFormAuthorizationKeyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true the root is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_form_authorization_key_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFormAuthorizationKeyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here id is set only on the failure path. That is enough for the message because this is
      // the only lookup, so nothing else can be missing.
      EditRightView edtAuthorizationKey = ViewBindings.findChildViewById(rootView,
          R.id.edt_authorization_key);
      if (edtAuthorizationKey == null) {
        id = R.id.edt_authorization_key;
        break missingId;
      }

      // The cast assumes the view passed to bind is a LinearLayout; any other root type throws
      // ClassCastException.
      return new IncludeFormAuthorizationKeyViewBinding((LinearLayout) rootView,
          edtAuthorizationKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
