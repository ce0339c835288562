/*
 * Wraps the login profile screen's inflated layout so callers get its register button, name field,
 * avatar, name hint and title as typed final fields instead of looking each one up. Both inflate
 * overloads parse the layout and pass its top view to bind. bind resolves every child by id and
 * either builds the instance or throws, naming the first id it could not find. An instance holds
 * no mutable state, and getRoot hands back the top view that bind received.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedor.mediclientcbd.R;

import io.trtc.tuikit.atomicxlocal.widget.basicwidget.avatar.AtomicAvatar;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind, and there every field has already
 * passed a null check.
 */
public final class AppActivityLoginProfileBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final AtomicAvatar ivUserAvatar;

  @NonNull
  public final TextView tvTipsUserName;

  @NonNull
  public final TextView tvTitle;

  private AppActivityLoginProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRegister, @NonNull EditText etUserName,
      @NonNull AtomicAvatar ivUserAvatar, @NonNull TextView tvTipsUserName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etUserName = etUserName;
    this.ivUserAvatar = ivUserAvatar;
    this.tvTipsUserName = tvTipsUserName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityLoginProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has nothing to build layout params from, so the top
    // view's own layout attributes are not turned into params until something adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityLoginProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params suited to it. Attaching
    // is always left to the explicit addView below, so an attachToParent of true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_activity_login_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout. A view of another type passes every lookup and
   * then fails with ClassCastException at the cast in the return.
   */
  @NonNull
  public static AppActivityLoginProfileBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      AtomicAvatar ivUserAvatar = (AtomicAvatar) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_tips_user_name;
      TextView tvTipsUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipsUserName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppActivityLoginProfileBinding((ConstraintLayout) rootView, btnRegister,
          etUserName, ivUserAvatar, tvTipsUserName, tvTitle);
    }
    // This is reached only through a break, and id still holds the lookup that returned null. For
    // example, a missing et_user_name gives a message ending in package:id/et_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
