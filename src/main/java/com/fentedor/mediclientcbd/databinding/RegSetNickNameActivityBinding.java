/*
 * Inflates reg_set_nick_name_activity and binds its LinearLayout root to a StateButton, an
 * EditText and an ImageView. bind is the one place the child views are resolved, and both inflate
 * overloads call it. It returns a binding only once btn_determine, edt_nickname and iv_delete are
 * all found under the root; otherwise it throws a NullPointerException naming the missing id.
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

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class RegSetNickNameActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnDetermine;

  @NonNull
  public final EditText edtNickname;

  @NonNull
  public final ImageView ivDelete;

  private RegSetNickNameActivityBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnDetermine, @NonNull EditText edtNickname,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.btnDetermine = btnDetermine;
    this.edtNickname = edtNickname;
    this.ivDelete = ivDelete;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegSetNickNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegSetNickNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root itself; the parent, if given,
    // still provides layout params.
    View root = inflater.inflate(R.layout.reg_set_nick_name_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegSetNickNameActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in declaration order, so when several views are absent only the earliest
      // missing one is reported.
      id = R.id.btn_determine;
      StateButton btnDetermine = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDetermine == null) {
        break missingId;
      }

      id = R.id.edt_nickname;
      EditText edtNickname = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtNickname == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The fields are final and set only here, so a binding never points at views from another
      // inflation.
      return new RegSetNickNameActivityBinding((LinearLayout) rootView, btnDetermine, edtNickname,
          ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
