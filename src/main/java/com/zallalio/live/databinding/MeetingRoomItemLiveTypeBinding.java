/*
 * Holds typed references to the views of one layout resource: a round image and five text views
 * under a LinearLayout root. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind looks up each child by id in a fixed order, then either builds the holder
 * or throws, naming the first id it could not find. Callers keep the instance and read its public
 * final fields instead of looking the views up again.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.live.R;

import androidx.viewbinding.ViewBindings;

public final class MeetingRoomItemLiveTypeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectHost;

  @NonNull
  public final TextView tvSelectKickOut;

  @NonNull
  public final TextView tvSelectMicrophone;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private MeetingRoomItemLiveTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull TextView tvContent, @NonNull TextView tvSelect,
      @NonNull TextView tvSelectHost, @NonNull TextView tvSelectKickOut,
      @NonNull TextView tvSelectMicrophone) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvSelect = tvSelect;
    this.tvSelectHost = tvSelectHost;
    this.tvSelectKickOut = tvSelectKickOut;
    this.tvSelectMicrophone = tvSelectMicrophone;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingRoomItemLiveTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and gets no layout params from a
    // parent; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingRoomItemLiveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // is done separately below, so bind always receives the inflated layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.meeting_room_item_live_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingRoomItemLiveTypeBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found is reported by its resource name.
    int id;
    // Each step stores the id before searching, so when a lookup returns null and breaks out, id
    // still names that view. For example, a missing tv_content leaves id at R.id.tv_content, and
    // the four views after it are never searched.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_host;
      TextView tvSelectHost = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHost == null) {
        break missingId;
      }

      id = R.id.tv_select_kickOut;
      TextView tvSelectKickOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectKickOut == null) {
        break missingId;
      }

      id = R.id.tv_select_microphone;
      TextView tvSelectMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMicrophone == null) {
        break missingId;
      }

      return new MeetingRoomItemLiveTypeBinding((LinearLayout) rootView, ivHead, tvContent,
          tvSelect, tvSelectHost, tvSelectKickOut, tvSelectMicrophone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
