/*
 * Binds a meeting-list item layout to typed final fields. Its CardView root holds an enter
 * TextView, a divider, and TextViews for countdown, time, title, role label and role name. inflate
 * builds one item tree and passes it to bind, which resolves the seven children in a fixed order.
 * The binding exists only when all are found; a missing one throws with its resource name.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.live.R;

public final class ItemMeetingListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as TextView, so a Button, which extends TextView, also satisfies the lookup and the
   * field.
   */
  @NonNull
  public final TextView btnEnterMeeting;

  /**
   * Plain View type: any view class with the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvMeetingTime;

  @NonNull
  public final TextView tvMeetingTitle;

  @NonNull
  public final TextView tvRoleLabel;

  @NonNull
  public final TextView tvRoleName;

  private ItemMeetingListBinding(@NonNull CardView rootView, @NonNull TextView btnEnterMeeting,
      @NonNull View divider, @NonNull TextView tvCountdown, @NonNull TextView tvMeetingTime,
      @NonNull TextView tvMeetingTitle, @NonNull TextView tvRoleLabel,
      @NonNull TextView tvRoleName) {
    this.rootView = rootView;
    this.btnEnterMeeting = btnEnterMeeting;
    this.divider = divider;
    this.tvCountdown = tvCountdown;
    this.tvMeetingTime = tvMeetingTime;
    this.tvMeetingTitle = tvMeetingTitle;
    this.tvRoleLabel = tvRoleLabel;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the item gets the parent's layout params but is not
    // added to it; adding is left to the caller.
    View root = inflater.inflate(R.layout.item_meeting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // These ids are camelCase. If tvMeetingTitle is missing, id is R.id.tvMeetingTitle at the
    // break, the role label and role name lookups are skipped, and the message names
    // tvMeetingTitle.
    missingId: {
      id = R.id.btnEnterMeeting;
      TextView btnEnterMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterMeeting == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvMeetingTime;
      TextView tvMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTime == null) {
        break missingId;
      }

      id = R.id.tvMeetingTitle;
      TextView tvMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTitle == null) {
        break missingId;
      }

      id = R.id.tvRoleLabel;
      TextView tvRoleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleLabel == null) {
        break missingId;
      }

      id = R.id.tvRoleName;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      // The cast needs a CardView root; any other root type throws ClassCastException here.
      return new ItemMeetingListBinding((CardView) rootView, btnEnterMeeting, divider, tvCountdown,
          tvMeetingTime, tvMeetingTitle, tvRoleLabel, tvRoleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
