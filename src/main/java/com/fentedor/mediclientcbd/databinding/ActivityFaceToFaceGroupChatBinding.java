/*
 * Binds the activity_face_to_face_group_chat layout, exposing eight children of its LinearLayout
 * root: a StateButton, two nested LinearLayouts, an XRecyclerView, two TextViews, a
 * VerificationCodeView and a plain View. inflate creates the tree and hands its root to bind,
 * which resolves the children one by one in the order of the constructor's parameters. The binding
 * is created only when all eight are present; otherwise bind throws a NullPointerException naming
 * the first missing id. A layout edit that drops any of these views therefore fails every caller
 * at bind time rather than later.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.VerificationCodeView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class ActivityFaceToFaceGroupChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnJoinGroup;

  /**
   * linGroup and linParent are LinearLayouts inside the root and distinct from rootView, which
   * stays private and is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout linGroup;

  @NonNull
  public final LinearLayout linParent;

  @NonNull
  public final XRecyclerView rvFriends;

  @NonNull
  public final TextView tvInputHint;

  @NonNull
  public final TextView tvJoinHint;

  @NonNull
  public final VerificationCodeView vcvInput;

  /**
   * Typed as View, so callers get only the base View methods unless they cast.
   */
  @NonNull
  public final View viewHint;

  private ActivityFaceToFaceGroupChatBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnJoinGroup, @NonNull LinearLayout linGroup,
      @NonNull LinearLayout linParent, @NonNull XRecyclerView rvFriends,
      @NonNull TextView tvInputHint, @NonNull TextView tvJoinHint,
      @NonNull VerificationCodeView vcvInput, @NonNull View viewHint) {
    this.rootView = rootView;
    this.btnJoinGroup = btnJoinGroup;
    this.linGroup = linGroup;
    this.linParent = linParent;
    this.rvFriends = rvFriends;
    this.tvInputHint = tvInputHint;
    this.tvJoinHint = tvJoinHint;
    this.vcvInput = vcvInput;
    this.viewHint = viewHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceToFaceGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceToFaceGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; addView below attaches the view, so this method
    // returns the inflated root.
    View root = inflater.inflate(R.layout.activity_face_to_face_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceToFaceGroupChatBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by name.
    int id;
    missingId: {
      StateButton btnJoinGroup = ViewBindings.findChildViewById(rootView, R.id.btn_join_group);
      if (btnJoinGroup == null) {
        id = R.id.btn_join_group;
        break missingId;
      }
      LinearLayout linGroup = ViewBindings.findChildViewById(rootView, R.id.lin_group);
      if (linGroup == null) {
        id = R.id.lin_group;
        break missingId;
      }
      LinearLayout linParent = ViewBindings.findChildViewById(rootView, R.id.lin_parent);
      if (linParent == null) {
        id = R.id.lin_parent;
        break missingId;
      }
      // The field rvFriends is bound to the id rv_Friends; resource ids are case-sensitive, so
      // this lookup matches only a view declared with that exact capitalization.
      XRecyclerView rvFriends = ViewBindings.findChildViewById(rootView, R.id.rv_Friends);
      if (rvFriends == null) {
        id = R.id.rv_Friends;
        break missingId;
      }
      TextView tvInputHint = ViewBindings.findChildViewById(rootView, R.id.tv_input_hint);
      if (tvInputHint == null) {
        id = R.id.tv_input_hint;
        break missingId;
      }
      TextView tvJoinHint = ViewBindings.findChildViewById(rootView, R.id.tv_join_hint);
      if (tvJoinHint == null) {
        id = R.id.tv_join_hint;
        break missingId;
      }
      VerificationCodeView vcvInput = ViewBindings.findChildViewById(rootView, R.id.vcv_input);
      if (vcvInput == null) {
        id = R.id.vcv_input;
        break missingId;
      }
      // Last check: if only view_hint is missing, the seven earlier lookups have already
      // succeeded, and their results are discarded when the exception is thrown.
      View viewHint = ViewBindings.findChildViewById(rootView, R.id.view_hint);
      if (viewHint == null) {
        id = R.id.view_hint;
        break missingId;
      }
      return new ActivityFaceToFaceGroupChatBinding((LinearLayout) rootView, btnJoinGroup, linGroup,
          linParent, rvFriends, tvInputHint, tvJoinHint, vcvInput, viewHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
