/*
 * Binds the meeting_execute_item_room_list layout, a ConstraintLayout holding a cover image, a
 * head image and four text fields. inflate creates the tree, optionally attaches it, and passes
 * its root to bind. bind resolves six IDs in a fixed order and builds the binding only if all of
 * them exist; otherwise it throws, naming the first missing one. Each instance keeps just these
 * references.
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
import com.zallalio.live.ui.widget.RoundImageView;

public final class MeetingExecuteItemRoomListBinding {
  /**
   * Returned by getRoot after bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RoundImageView from the live module's widget package; the view with ID img_anchor_cover must
   * be that class.
   */
  @NonNull
  public final RoundImageView imgAnchorCover;

  /**
   * This is the CircleImageView from com.zallalio.common.widget, not the hdodenhof one, so the
   * layout must use the same class.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOnlineNumber;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Private; bind is its only caller and passes only views it found.
   */
  private MeetingExecuteItemRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imgAnchorCover, @NonNull CircleImageView ivHead,
      @NonNull TextView tvAnchorName, @NonNull TextView tvDate, @NonNull TextView tvOnlineNumber,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.imgAnchorCover = imgAnchorCover;
    this.ivHead = ivHead;
    this.tvAnchorName = tvAnchorName;
    this.tvDate = tvDate;
    this.tvOnlineNumber = tvOnlineNumber;
    this.tvRoomName = tvRoomName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingExecuteItemRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingExecuteItemRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the item root itself; attaching, if requested, is done
    // with addView below.
    View root = inflater.inflate(R.layout.meeting_execute_item_room_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingExecuteItemRoomListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id set to the missing ID, so the constructor call runs
    // only when all six views were found.
    missingId: {
      id = R.id.img_anchor_cover;
      RoundImageView imgAnchorCover = ViewBindings.findChildViewById(rootView, id);
      if (imgAnchorCover == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_online_number;
      TextView tvOnlineNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineNumber == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      return new MeetingExecuteItemRoomListBinding((ConstraintLayout) rootView, imgAnchorCover,
          ivHead, tvAnchorName, tvDate, tvOnlineNumber, tvRoomName);
    }
    // Example: if tv_online_number is absent, four lookups pass and the fifth breaks, so the
    // message names tv_online_number and tv_room_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
