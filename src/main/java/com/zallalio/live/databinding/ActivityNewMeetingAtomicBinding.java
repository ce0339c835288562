/*
 * Binds the activity_new_meeting_atomic layout, rooted at a FrameLayout, to typed fields. These
 * cover the control buttons, a heart layout, courseware labels, the room and barrage views, a
 * member list and an included video section. inflate always routes through bind, which finds each
 * view by ID in declaration order and fails with a NullPointerException naming the first missing
 * ID. The included video section becomes a nested LiveMeetingLayoutVideoBinding, so its inner
 * views are reached through videoLayout rather than looked up here. All fifteen public fields are
 * set once in the constructor and are never null on a returned instance.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zallalio.live.R;
import com.zallalio.live.ui.widget.like.TCHeartLayout;
import com.callanex.uikit.roomkitlocal.barrage.BarrageInputView;
import com.callanex.uikit.roomkitlocal.barrage.BarrageStreamView;
import com.callanex.uikit.roomkitlocal.view.main.RoomView;

public final class ActivityNewMeetingAtomicBinding {
  /**
   * Root of the layout, private and typed FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnNewClose;

  @NonNull
  public final ImageView btnNewLike;

  @NonNull
  public final ImageView btnNewMore;

  @NonNull
  public final TCHeartLayout heartLayout;

  @NonNull
  public final ImageView ivNewCoursewareIcon;

  @NonNull
  public final LinearLayout layoutNewCourseware;

  /**
   * The input, room and stream views come from the imported kit packages; bind only locates them
   * and does no setup.
   */
  @NonNull
  public final BarrageInputView newMeetingInputView;

  @NonNull
  public final RoomView newMeetingRoomView;

  @NonNull
  public final BarrageStreamView newMeetingStreamView;

  @NonNull
  public final RecyclerView rvNewMeetingMembers;

  @NonNull
  public final TextView tvLiveCount;

  @NonNull
  public final TextView tvNewCoursewareTitle;

  @NonNull
  public final TextView tvNewLikeCount;

  /**
   * Binding for the included video section rather than a View; its root is the view found under
   * video_layout.
   */
  @NonNull
  public final LiveMeetingLayoutVideoBinding videoLayout;

  @NonNull
  public final ImageView viewMeetingDefaultBg;

  /**
   * Called only from bind once every lookup has returned a view; each argument is stored as given.
   */
  private ActivityNewMeetingAtomicBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnNewClose, @NonNull ImageView btnNewLike, @NonNull ImageView btnNewMore,
      @NonNull TCHeartLayout heartLayout, @NonNull ImageView ivNewCoursewareIcon,
      @NonNull LinearLayout layoutNewCourseware, @NonNull BarrageInputView newMeetingInputView,
      @NonNull RoomView newMeetingRoomView, @NonNull BarrageStreamView newMeetingStreamView,
      @NonNull RecyclerView rvNewMeetingMembers, @NonNull TextView tvLiveCount,
      @NonNull TextView tvNewCoursewareTitle, @NonNull TextView tvNewLikeCount,
      @NonNull LiveMeetingLayoutVideoBinding videoLayout, @NonNull ImageView viewMeetingDefaultBg) {
    this.rootView = rootView;
    this.btnNewClose = btnNewClose;
    this.btnNewLike = btnNewLike;
    this.btnNewMore = btnNewMore;
    this.heartLayout = heartLayout;
    this.ivNewCoursewareIcon = ivNewCoursewareIcon;
    this.layoutNewCourseware = layoutNewCourseware;
    this.newMeetingInputView = newMeetingInputView;
    this.newMeetingRoomView = newMeetingRoomView;
    this.newMeetingStreamView = newMeetingStreamView;
    this.rvNewMeetingMembers = rvNewMeetingMembers;
    this.tvLiveCount = tvLiveCount;
    this.tvNewCoursewareTitle = tvNewCoursewareTitle;
    this.tvNewLikeCount = tvNewLikeCount;
    this.videoLayout = videoLayout;
    this.viewMeetingDefaultBg = viewMeetingDefaultBg;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMeetingAtomicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false whatever attachToParent says, so the inflater never adds the
   * root itself. The explicit addView below does that, and it needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityNewMeetingAtomicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_meeting_atomic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts either a freshly inflated root or one inflated elsewhere, as long as it is a
   * FrameLayout containing every required ID.
   */
  @NonNull
  public static ActivityNewMeetingAtomicBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can report which ID broke out of the block.
    int id;
    missingId: {
      id = R.id.btn_new_close;
      ImageView btnNewClose = ViewBindings.findChildViewById(rootView, id);
      if (btnNewClose == null) {
        break missingId;
      }

      id = R.id.btn_new_like;
      ImageView btnNewLike = ViewBindings.findChildViewById(rootView, id);
      if (btnNewLike == null) {
        break missingId;
      }

      id = R.id.btn_new_more;
      ImageView btnNewMore = ViewBindings.findChildViewById(rootView, id);
      if (btnNewMore == null) {
        break missingId;
      }

      id = R.id.heart_layout;
      TCHeartLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.iv_new_courseware_icon;
      ImageView ivNewCoursewareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNewCoursewareIcon == null) {
        break missingId;
      }

      id = R.id.layout_new_courseware;
      LinearLayout layoutNewCourseware = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewCourseware == null) {
        break missingId;
      }

      id = R.id.new_meeting_input_view;
      BarrageInputView newMeetingInputView = ViewBindings.findChildViewById(rootView, id);
      if (newMeetingInputView == null) {
        break missingId;
      }

      id = R.id.new_meeting_room_view;
      RoomView newMeetingRoomView = ViewBindings.findChildViewById(rootView, id);
      if (newMeetingRoomView == null) {
        break missingId;
      }

      id = R.id.new_meeting_stream_view;
      BarrageStreamView newMeetingStreamView = ViewBindings.findChildViewById(rootView, id);
      if (newMeetingStreamView == null) {
        break missingId;
      }

      id = R.id.rv_new_meeting_members;
      RecyclerView rvNewMeetingMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvNewMeetingMembers == null) {
        break missingId;
      }

      id = R.id.tv_live_count;
      TextView tvLiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCount == null) {
        break missingId;
      }

      id = R.id.tv_new_courseware_title;
      TextView tvNewCoursewareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCoursewareTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_like_count;
      TextView tvNewLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLikeCount == null) {
        break missingId;
      }

      id = R.id.video_layout;
      // Checked as a plain View first, so a missing include is reported by ID like any other view
      // before LiveMeetingLayoutVideoBinding.bind is given it.
      View videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }
      LiveMeetingLayoutVideoBinding binding_videoLayout = LiveMeetingLayoutVideoBinding.bind(videoLayout);

      // Looked up last, so it is only reported missing when every earlier view, including the
      // video section, was found.
      id = R.id.view_meeting_default_bg;
      ImageView viewMeetingDefaultBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetingDefaultBg == null) {
        break missingId;
      }

      // Success exits here; the code after the block runs only on a break.
      return new ActivityNewMeetingAtomicBinding((FrameLayout) rootView, btnNewClose, btnNewLike,
          btnNewMore, heartLayout, ivNewCoursewareIcon, layoutNewCourseware, newMeetingInputView,
          newMeetingRoomView, newMeetingStreamView, rvNewMeetingMembers, tvLiveCount,
          tvNewCoursewareTitle, tvNewLikeCount, binding_videoLayout, viewMeetingDefaultBg);
    }
    // Turns the ID left by the failing step into its resource name for the error message. For
    // example, a layout lacking rv_new_meeting_members passes nine lookups and stops at the tenth,
    // with id equal to R.id.rv_new_meeting_members.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
