/*
 * Binds a new-meeting member item to typed final fields. Its LinearLayout root holds an
 * AvatarWithTagView and two TextViews for name and role. bind looks up the three children in order
 * and throws on the first one missing, naming its resource. Both inflate overloads go through
 * bind, so every path gets the same checks.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.AvatarWithTagView;
import com.zallalio.live.R;

public final class ItemNewMeetingMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AvatarWithTagView from the common widget package; a view of another class with this
   * id fails the assignment with ClassCastException.
   */
  @NonNull
  public final AvatarWithTagView ivAvatar;

  @NonNull
  public final TextView tvNewMemberName;

  @NonNull
  public final TextView tvNewMemberRole;

  private ItemNewMeetingMemberBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarWithTagView ivAvatar, @NonNull TextView tvNewMemberName,
      @NonNull TextView tvNewMemberRole) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNewMemberName = tvNewMemberName;
    this.tvNewMemberRole = tvNewMemberRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMeetingMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMeetingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the addView below does it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_meeting_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMeetingMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: the avatar and name are found but tv_new_member_role is absent. Then id keeps
    // R.id.tv_new_member_role, and the message reads "Missing required view with ID: " followed by
    // that resource's full name.
    missingId: {
      id = R.id.iv_avatar;
      AvatarWithTagView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_new_member_name;
      TextView tvNewMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMemberName == null) {
        break missingId;
      }

      id = R.id.tv_new_member_role;
      TextView tvNewMemberRole = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMemberRole == null) {
        break missingId;
      }

      return new ItemNewMeetingMemberBinding((LinearLayout) rootView, ivAvatar, tvNewMemberName,
          tvNewMemberRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
