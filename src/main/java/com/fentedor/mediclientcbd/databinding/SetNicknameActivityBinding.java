/*
 * Gives typed access to the set_nickname_activity layout, which has a LinearLayout root and one
 * required EditText, edtNickname. The inflate overloads inflate the layout and delegate to bind.
 * bind either returns a binding with both views set, or throws an exception naming the id that
 * could not be found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class SetNicknameActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtNickname;

  private SetNicknameActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtNickname) {
    this.rootView = rootView;
    this.edtNickname = edtNickname;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetNicknameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetNicknameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here so that the returned View is the layout root; the addView below does
    // the attaching when asked.
    View root = inflater.inflate(R.layout.set_nickname_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetNicknameActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that, on a miss, the error path can turn it into a readable
    // resource name.
    int id;
    missingId: {
      id = R.id.edt_nickname;
      EditText edtNickname = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtNickname == null) {
        break missingId;
      }

      // Runs only when edt_nickname is found; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new SetNicknameActivityBinding((LinearLayout) rootView, edtNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
