/*
 * Binds the share dialog's four round icon views, two labels and title to typed fields. inflate
 * builds the tree and passes its root to bind. bind resolves the seven IDs in order and constructs
 * the binding only when all are present; otherwise it throws, naming the first missing ID. The
 * binding holds only these references, set once.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.live.R;

/**
 * Holds the views of liveroom_live_share_dialog, whose root must be a ConstraintLayout.
 * CircleImageView here is the com.zallalio.common.widget class, not the one used by the notice dialog
 * binding. The layout's views must match it, or assigning a lookup result throws
 * ClassCastException.
 */
public final class LiveroomLiveShareDialogBinding {
  /**
   * Returned by getRoot. It is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivShareBroadcast;

  @NonNull
  public final CircleImageView ivShareRelationship;

  @NonNull
  public final CircleImageView ivShareWxCircle;

  @NonNull
  public final CircleImageView ivShareWxFriends;

  @NonNull
  public final TextView tvShareRelationship;

  @NonNull
  public final TextView tvShareWxFriends;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; callers get instances through inflate or bind, which pass only non-null views they
   * looked up.
   */
  private LiveroomLiveShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivShareBroadcast, @NonNull CircleImageView ivShareRelationship,
      @NonNull CircleImageView ivShareWxCircle, @NonNull CircleImageView ivShareWxFriends,
      @NonNull TextView tvShareRelationship, @NonNull TextView tvShareWxFriends,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivShareBroadcast = ivShareBroadcast;
    this.ivShareRelationship = ivShareRelationship;
    this.ivShareWxCircle = ivShareWxCircle;
    this.ivShareWxFriends = ivShareWxFriends;
    this.tvShareRelationship = tvShareRelationship;
    this.tvShareWxFriends = tvShareWxFriends;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveroomLiveShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is neither attached nor given layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveroomLiveShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given. The parent only supplies layout parameters,
    // and attaching happens in the next step.
    View root = inflater.inflate(R.layout.liveroom_live_share_dialog, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveroomLiveShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block, which skips the constructor call and leaves id set
    // to the ID that failed.
    missingId: {
      id = R.id.iv_share_broadcast;
      // The cast to the com.zallalio.common.widget CircleImageView happens here, on assignment.
      CircleImageView ivShareBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBroadcast == null) {
        break missingId;
      }

      id = R.id.iv_share_relationship;
      CircleImageView ivShareRelationship = ViewBindings.findChildViewById(rootView, id);
      if (ivShareRelationship == null) {
        break missingId;
      }

      id = R.id.iv_share_wx_circle;
      CircleImageView ivShareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWxCircle == null) {
        break missingId;
      }

      id = R.id.iv_share_wx_friends;
      CircleImageView ivShareWxFriends = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWxFriends == null) {
        break missingId;
      }

      id = R.id.tv_share_relationship;
      TextView tvShareRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvShareRelationship == null) {
        break missingId;
      }

      id = R.id.tv_share_wx_friends;
      TextView tvShareWxFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWxFriends == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LiveroomLiveShareDialogBinding((ConstraintLayout) rootView, ivShareBroadcast,
          ivShareRelationship, ivShareWxCircle, ivShareWxFriends, tvShareRelationship,
          tvShareWxFriends, tvTitle);
    }
    // Example: if all four icons exist but tv_share_wx_friends does not, the first five lookups
    // pass and the sixth breaks. The message then ends with that resource's full name,
    // package:id/tv_share_wx_friends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
