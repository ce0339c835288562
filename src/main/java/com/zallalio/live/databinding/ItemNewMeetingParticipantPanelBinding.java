/*
 * Binds the item_new_meeting_participant_panel layout to typed fields: a LinearLayout root, seven
 * ActionItemView actions, an AvatarWithTagView, four TextViews, an inner LinearLayout and a
 * divider View. The two inflate overloads chain into each other. The three-argument form inflates
 * the layout, optionally adds it to a parent and hands the root to bind. bind looks up all
 * fourteen children by id and passes them to the private constructor, so every instance comes from
 * bind. The fields are final and set once, so a binding always refers to the views found when it
 * was built.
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
import com.zallalio.live.ui.meeting.ActionItemView;

/**
 * Because the constructor is private, bind is the only way to get an instance, and it either
 * returns a fully populated binding or throws.
 */
public final class ItemNewMeetingParticipantPanelBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which callers read
   * directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionItemView itemActionCamera;

  @NonNull
  public final ActionItemView itemActionChairman;

  @NonNull
  public final ActionItemView itemActionCourseware;

  @NonNull
  public final ActionItemView itemActionKick;

  @NonNull
  public final ActionItemView itemActionMic;

  @NonNull
  public final ActionItemView itemActionMute;

  @NonNull
  public final ActionItemView itemActionShare;

  @NonNull
  public final AvatarWithTagView ivParticipantAvatar;

  @NonNull
  public final LinearLayout layoutParticipantActions;

  @NonNull
  public final TextView tvParticipantName;

  @NonNull
  public final TextView tvParticipantRole;

  @NonNull
  public final TextView tvParticipantSelf;

  @NonNull
  public final TextView tvParticipantSubtitle;

  @NonNull
  public final View viewParticipantDivider;

  /**
   * Arguments are positional, and seven of them share the ActionItemView type and four share
   * TextView. Swapping two of them still compiles but silently binds the wrong view to a field, so
   * the call in bind must keep this exact order.
   */
  private ItemNewMeetingParticipantPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ActionItemView itemActionCamera, @NonNull ActionItemView itemActionChairman,
      @NonNull ActionItemView itemActionCourseware, @NonNull ActionItemView itemActionKick,
      @NonNull ActionItemView itemActionMic, @NonNull ActionItemView itemActionMute,
      @NonNull ActionItemView itemActionShare, @NonNull AvatarWithTagView ivParticipantAvatar,
      @NonNull LinearLayout layoutParticipantActions, @NonNull TextView tvParticipantName,
      @NonNull TextView tvParticipantRole, @NonNull TextView tvParticipantSelf,
      @NonNull TextView tvParticipantSubtitle, @NonNull View viewParticipantDivider) {
    this.rootView = rootView;
    this.itemActionCamera = itemActionCamera;
    this.itemActionChairman = itemActionChairman;
    this.itemActionCourseware = itemActionCourseware;
    this.itemActionKick = itemActionKick;
    this.itemActionMic = itemActionMic;
    this.itemActionMute = itemActionMute;
    this.itemActionShare = itemActionShare;
    this.ivParticipantAvatar = ivParticipantAvatar;
    this.layoutParticipantActions = layoutParticipantActions;
    this.tvParticipantName = tvParticipantName;
    this.tvParticipantRole = tvParticipantRole;
    this.tvParticipantSelf = tvParticipantSelf;
    this.tvParticipantSubtitle = tvParticipantSubtitle;
    this.viewParticipantDivider = viewParticipantDivider;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached, and the inflater builds no layout params for it from
   * a parent. The caller must add the view itself.
   */
  @NonNull
  public static ItemNewMeetingParticipantPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMeetingParticipantPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind needs. A non-null parent is still used to build matching
    // layout params for the root.
    View root = inflater.inflate(R.layout.item_new_meeting_participant_panel, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example an item view being reused.
   * The root must be a LinearLayout, or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ItemNewMeetingParticipantPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // break jumps past the block with id still holding the id that was just tried. If
    // item_action_mute is absent, the lookups for camera through mic succeed, id equals
    // R.id.item_action_mute at the break, and the message names that id. Later ids are never
    // checked, so only the first gap is reported.
    missingId: {
      id = R.id.item_action_camera;
      // ViewBindings.findChildViewById searches the root's descendants but skips the root itself,
      // so the root's own id can never satisfy one of these lookups.
      ActionItemView itemActionCamera = ViewBindings.findChildViewById(rootView, id);
      if (itemActionCamera == null) {
        break missingId;
      }

      id = R.id.item_action_chairman;
      ActionItemView itemActionChairman = ViewBindings.findChildViewById(rootView, id);
      if (itemActionChairman == null) {
        break missingId;
      }

      id = R.id.item_action_courseware;
      ActionItemView itemActionCourseware = ViewBindings.findChildViewById(rootView, id);
      if (itemActionCourseware == null) {
        break missingId;
      }

      id = R.id.item_action_kick;
      ActionItemView itemActionKick = ViewBindings.findChildViewById(rootView, id);
      if (itemActionKick == null) {
        break missingId;
      }

      id = R.id.item_action_mic;
      ActionItemView itemActionMic = ViewBindings.findChildViewById(rootView, id);
      if (itemActionMic == null) {
        break missingId;
      }

      id = R.id.item_action_mute;
      ActionItemView itemActionMute = ViewBindings.findChildViewById(rootView, id);
      if (itemActionMute == null) {
        break missingId;
      }

      id = R.id.item_action_share;
      ActionItemView itemActionShare = ViewBindings.findChildViewById(rootView, id);
      if (itemActionShare == null) {
        break missingId;
      }

      id = R.id.iv_participant_avatar;
      AvatarWithTagView ivParticipantAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipantAvatar == null) {
        break missingId;
      }

      id = R.id.layout_participant_actions;
      LinearLayout layoutParticipantActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutParticipantActions == null) {
        break missingId;
      }

      id = R.id.tv_participant_name;
      TextView tvParticipantName = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantName == null) {
        break missingId;
      }

      id = R.id.tv_participant_role;
      TextView tvParticipantRole = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantRole == null) {
        break missingId;
      }

      id = R.id.tv_participant_self;
      TextView tvParticipantSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantSelf == null) {
        break missingId;
      }

      id = R.id.tv_participant_subtitle;
      TextView tvParticipantSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantSubtitle == null) {
        break missingId;
      }

      id = R.id.view_participant_divider;
      View viewParticipantDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewParticipantDivider == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new ItemNewMeetingParticipantPanelBinding((LinearLayout) rootView, itemActionCamera,
          itemActionChairman, itemActionCourseware, itemActionKick, itemActionMic, itemActionMute,
          itemActionShare, ivParticipantAvatar, layoutParticipantActions, tvParticipantName,
          tvParticipantRole, tvParticipantSelf, tvParticipantSubtitle, viewParticipantDivider);
    }
    // getResourceName gives the package:type/name form, e.g. com.zallalio.live:id/item_action_camera,
    // which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so its @NonNull return type holds on every
    // path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
