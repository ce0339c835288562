/*
 * Binds the include_form_authorization_key_view_new layout, whose LinearLayout root holds a single
 * EditRightViewNew with the same edt_authorization_key id used by the older authorization key
 * layout. inflate builds the tree and delegates to bind, which either returns a complete binding
 * or throws naming the missing id.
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

import com.zallalio.common.widget.EditRightViewNew;
import com.fentedor.mediclientcbd.R;

public final class IncludeFormAuthorizationKeyViewNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditRightViewNew edtAuthorizationKey;

  private IncludeFormAuthorizationKeyViewNewBinding(@NonNull LinearLayout rootView,
      @NonNull EditRightViewNew edtAuthorizationKey) {
    this.rootView = rootView;
    this.edtAuthorizationKey = edtAuthorizationKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFormAuthorizationKeyViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFormAuthorizationKeyViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the parent's layout parameters applied
    // without letting the inflater attach the root itself.
    View root = inflater.inflate(R.layout.include_form_authorization_key_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFormAuthorizationKeyViewNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the layout holds no view with this id, the lookup returns null and control drops to the
      // exception below.
      EditRightViewNew edtAuthorizationKey = ViewBindings.findChildViewById(rootView,
          R.id.edt_authorization_key);
      if (edtAuthorizationKey == null) {
        id = R.id.edt_authorization_key;
        break missingId;
      }

      return new IncludeFormAuthorizationKeyViewNewBinding((LinearLayout) rootView,
          edtAuthorizationKey);
    }
    // getResourceName turns the numeric id into its full resource name, in package:id/entry form,
    // so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
