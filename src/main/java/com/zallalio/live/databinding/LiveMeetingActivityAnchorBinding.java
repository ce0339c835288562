/*
 * Binds the live_meeting_activity_anchor layout to 36 typed fields under a FrameLayout root. The
 * fields cover buttons, text and image views, two ConstraintLayout Groups and two Guidelines, a
 * TXCloudVideoView, a ListView, an XRecyclerView and a TCHeartLayout. Five included sub-layouts
 * are held as their own binding objects rather than as raw views. inflate creates the view tree
 * and optionally attaches it, then bind looks up 35 children by id, wraps the five included ones
 * and passes everything to the private constructor. One field, layoutMeeting, is the root itself
 * and is not looked up at all.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.live.R;
import com.zallalio.live.ui.widget.like.TCHeartLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Every field is final and set once in the private constructor, reached only through bind, so a
 * binding either holds all its views or is never created.
 */
public final class LiveMeetingActivityAnchorBinding implements ViewBinding {
  /**
   * The same object is also stored in layoutMeeting, so getRoot() and layoutMeeting always return
   * one instance.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that refers to other views in the layout. It is bound by
   * id like any other child, and bind requires it to be present.
   */
  @NonNull
  public final Group afterLive;

  @NonNull
  public final XRecyclerView anchorRvAvatar;

  @NonNull
  public final TXCloudVideoView anchorVideoView;

  @NonNull
  public final Group beforeLive;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnCloseBeforeLive;

  @NonNull
  public final ImageView btnCourseware;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final Button btnMyMeetingList;

  @NonNull
  public final Button btnStartRoom;

  @NonNull
  public final ImageView btnSwitchCamBeforeLive;

  @NonNull
  public final ConstraintLayout clAnchor;

  /**
   * Guideline is a ConstraintLayout helper with no drawing of its own. It is still a required
   * child, and its absence makes bind throw.
   */
  @NonNull
  public final Guideline glH;

  @NonNull
  public final Guideline glV;

  @NonNull
  public final TCHeartLayout heartLayout;

  @NonNull
  public final ListView imMsgListview;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivMore;

  /**
   * Holds the binding of an included sub-layout, not a raw View. Its inner views are reached
   * through that binding's own fields, and its top view through its getRoot().
   */
  @NonNull
  public final LiveroomIncludeLiveDetailInfoBinding layoutLiveDetailInfo;

  @NonNull
  public final LiveroomIncludeLivePusherInfoBinding layoutLivePusherInfo;

  /**
   * Not found by id: bind assigns the cast root to it, so it is the same FrameLayout that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout layoutMeeting;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final LinearLayout linkMicLayout;

  @NonNull
  public final LiveMeetingLayoutBeforeBinding liveMeetingLayoutBefore;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llCheckButton;

  @NonNull
  public final TextView showVideoTv;

  @NonNull
  public final ShapeTextView stvPrevLive;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCourseware;

  @NonNull
  public final TextView tvLiveCount;

  @NonNull
  public final TextView tvSwitchCamBeforeLive;

  @NonNull
  public final LiveMeetingLayoutVideoBinding videoLayout;

  @NonNull
  public final View viewMeetingCoursewareBg;

  @NonNull
  public final View viewMeetingDefaultBg;

  @NonNull
  public final LiveroomLiveNoticeDialogBinding viewNotice;

  /**
   * Takes 37 positional arguments, many of the same type (ImageView, TextView, LinearLayout,
   * View). A swap between two same-typed ones compiles and binds the wrong view, so the argument
   * order in bind must mirror this list exactly.
   */
  private LiveMeetingActivityAnchorBinding(@NonNull FrameLayout rootView, @NonNull Group afterLive,
      @NonNull XRecyclerView anchorRvAvatar, @NonNull TXCloudVideoView anchorVideoView,
      @NonNull Group beforeLive, @NonNull ImageView btnClose, @NonNull ImageView btnCloseBeforeLive,
      @NonNull ImageView btnCourseware, @NonNull ImageView btnLike, @NonNull Button btnMyMeetingList,
      @NonNull Button btnStartRoom, @NonNull ImageView btnSwitchCamBeforeLive,
      @NonNull ConstraintLayout clAnchor, @NonNull Guideline glH, @NonNull Guideline glV,
      @NonNull TCHeartLayout heartLayout, @NonNull ListView imMsgListview, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivMore, @NonNull LiveroomIncludeLiveDetailInfoBinding layoutLiveDetailInfo,
      @NonNull LiveroomIncludeLivePusherInfoBinding layoutLivePusherInfo,
      @NonNull FrameLayout layoutMeeting, @NonNull TextView likeCount,
      @NonNull LinearLayout linkMicLayout,
      @NonNull LiveMeetingLayoutBeforeBinding liveMeetingLayoutBefore,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llCheckButton,
      @NonNull TextView showVideoTv, @NonNull ShapeTextView stvPrevLive,
      @NonNull TextView tvCountDown, @NonNull TextView tvCourseware,
      @NonNull TextView tvLiveCount, @NonNull TextView tvSwitchCamBeforeLive,
      @NonNull LiveMeetingLayoutVideoBinding videoLayout,
      @NonNull View viewMeetingCoursewareBg, @NonNull View viewMeetingDefaultBg,
      @NonNull LiveroomLiveNoticeDialogBinding viewNotice) {
    this.rootView = rootView;
    this.afterLive = afterLive;
    this.anchorRvAvatar = anchorRvAvatar;
    this.anchorVideoView = anchorVideoView;
    this.beforeLive = beforeLive;
    this.btnClose = btnClose;
    this.btnCloseBeforeLive = btnCloseBeforeLive;
    this.btnCourseware = btnCourseware;
    this.btnLike = btnLike;
    this.btnMyMeetingList = btnMyMeetingList;
    this.btnStartRoom = btnStartRoom;
    this.btnSwitchCamBeforeLive = btnSwitchCamBeforeLive;
    this.clAnchor = clAnchor;
    this.glH = glH;
    this.glV = glV;
    this.heartLayout = heartLayout;
    this.imMsgListview = imMsgListview;
    this.ivEmpty = ivEmpty;
    this.ivMore = ivMore;
    this.layoutLiveDetailInfo = layoutLiveDetailInfo;
    this.layoutLivePusherInfo = layoutLivePusherInfo;
    this.layoutMeeting = layoutMeeting;
    this.likeCount = likeCount;
    this.linkMicLayout = linkMicLayout;
    this.liveMeetingLayoutBefore = liveMeetingLayoutBefore;
    this.llAvatar = llAvatar;
    this.llCheckButton = llCheckButton;
    this.showVideoTv = showVideoTv;
    this.stvPrevLive = stvPrevLive;
    this.tvCountDown = tvCountDown;
    this.tvCourseware = tvCourseware;
    this.tvLiveCount = tvLiveCount;
    this.tvSwitchCamBeforeLive = tvSwitchCamBeforeLive;
    this.videoLayout = videoLayout;
    this.viewMeetingCoursewareBg = viewMeetingCoursewareBg;
    this.viewMeetingDefaultBg = viewMeetingDefaultBg;
    this.viewNotice = viewNotice;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the root's real type
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree without a parent, so nothing is attached and no parent layout params are
   * applied; the caller places the root itself.
   */
  @NonNull
  public static LiveMeetingActivityAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMeetingActivityAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout's own root comes back and can be passed to
    // bind. A non-null parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.live_meeting_activity_anchor, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout, such as one set as an activity's content.
   * The root must be a FrameLayout, because it is cast twice, once for layoutMeeting and once for
   * the constructor.
   */
  @NonNull
  public static LiveMeetingActivityAnchorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // On break, id keeps the id that was just tried, so the message names the first absent child
    // in this order. If both btn_like and like_count are missing, btn_like comes first and is the
    // only one reported.
    missingId: {
      id = R.id.after_live;
      // findChildViewById searches the descendants of rootView, never rootView itself, and returns
      // null when nothing matches.
      Group afterLive = ViewBindings.findChildViewById(rootView, id);
      if (afterLive == null) {
        break missingId;
      }

      id = R.id.anchor_rv_avatar;
      XRecyclerView anchorRvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (anchorRvAvatar == null) {
        break missingId;
      }

      id = R.id.anchor_video_view;
      TXCloudVideoView anchorVideoView = ViewBindings.findChildViewById(rootView, id);
      if (anchorVideoView == null) {
        break missingId;
      }

      id = R.id.before_live;
      Group beforeLive = ViewBindings.findChildViewById(rootView, id);
      if (beforeLive == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close_before_live;
      ImageView btnCloseBeforeLive = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBeforeLive == null) {
        break missingId;
      }

      id = R.id.btn_courseware;
      ImageView btnCourseware = ViewBindings.findChildViewById(rootView, id);
      if (btnCourseware == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_my_meeting_list;
      Button btnMyMeetingList = ViewBindings.findChildViewById(rootView, id);
      if (btnMyMeetingList == null) {
        break missingId;
      }

      id = R.id.btn_start_room;
      Button btnStartRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRoom == null) {
        break missingId;
      }

      id = R.id.btn_switch_cam_before_live;
      ImageView btnSwitchCamBeforeLive = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamBeforeLive == null) {
        break missingId;
      }

      id = R.id.cl_anchor;
      ConstraintLayout clAnchor = ViewBindings.findChildViewById(rootView, id);
      if (clAnchor == null) {
        break missingId;
      }

      id = R.id.gl_h;
      Guideline glH = ViewBindings.findChildViewById(rootView, id);
      if (glH == null) {
        break missingId;
      }

      id = R.id.gl_v;
      Guideline glV = ViewBindings.findChildViewById(rootView, id);
      if (glV == null) {
        break missingId;
      }

      id = R.id.heart_layout;
      TCHeartLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.im_msg_listview;
      ListView imMsgListview = ViewBindings.findChildViewById(rootView, id);
      if (imMsgListview == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_live_detail_info;
      // An included layout is found by the id given to the include, as a plain View, then wrapped
      // by the matching binding's bind on the next line.
      View layoutLiveDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveDetailInfo == null) {
        break missingId;
      }
      // The wrapped binding, not the raw view, is what the constructor stores in
      // layoutLiveDetailInfo.
      LiveroomIncludeLiveDetailInfoBinding binding_layoutLiveDetailInfo = LiveroomIncludeLiveDetailInfoBinding.bind(layoutLiveDetailInfo);

      id = R.id.layout_live_pusher_info;
      View layoutLivePusherInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLivePusherInfo == null) {
        break missingId;
      }
      LiveroomIncludeLivePusherInfoBinding binding_layoutLivePusherInfo = LiveroomIncludeLivePusherInfoBinding.bind(layoutLivePusherInfo);

      // No lookup here, because findChildViewById skips the root and could never find it. The root
      // is reused directly, and id is left unchanged, so this step cannot trigger the missing-view
      // exception.
      FrameLayout layoutMeeting = (FrameLayout) rootView;

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.link_mic_layout;
      LinearLayout linkMicLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkMicLayout == null) {
        break missingId;
      }

      id = R.id.live_meeting_layout_before;
      View liveMeetingLayoutBefore = ViewBindings.findChildViewById(rootView, id);
      if (liveMeetingLayoutBefore == null) {
        break missingId;
      }
      // The same raw-view-then-bind wrapping applies here and to videoLayout and viewNotice below,
      // giving five nested bindings in all.
      LiveMeetingLayoutBeforeBinding binding_liveMeetingLayoutBefore = LiveMeetingLayoutBeforeBinding.bind(liveMeetingLayoutBefore);

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_check_button;
      LinearLayout llCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (llCheckButton == null) {
        break missingId;
      }

      id = R.id.show_video_tv;
      TextView showVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (showVideoTv == null) {
        break missingId;
      }

      id = R.id.stv_prev_live;
      ShapeTextView stvPrevLive = ViewBindings.findChildViewById(rootView, id);
      if (stvPrevLive == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_courseware;
      TextView tvCourseware = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseware == null) {
        break missingId;
      }

      id = R.id.tv_live_count;
      TextView tvLiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCount == null) {
        break missingId;
      }

      id = R.id.tv_switch_cam_before_live;
      TextView tvSwitchCamBeforeLive = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCamBeforeLive == null) {
        break missingId;
      }

      id = R.id.video_layout;
      View videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }
      LiveMeetingLayoutVideoBinding binding_videoLayout = LiveMeetingLayoutVideoBinding.bind(videoLayout);

      id = R.id.view_meeting_courseware_bg;
      View viewMeetingCoursewareBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetingCoursewareBg == null) {
        break missingId;
      }

      id = R.id.view_meeting_default_bg;
      View viewMeetingDefaultBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetingDefaultBg == null) {
        break missingId;
      }

      id = R.id.view_notice;
      View viewNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewNotice == null) {
        break missingId;
      }
      LiveroomLiveNoticeDialogBinding binding_viewNotice = LiveroomLiveNoticeDialogBinding.bind(viewNotice);

      // Reached only after all 35 lookups succeeded and the five included views were wrapped.
      // Every constructor argument is therefore non-null.
      return new LiveMeetingActivityAnchorBinding((FrameLayout) rootView, afterLive, anchorRvAvatar,
          anchorVideoView, beforeLive, btnClose, btnCloseBeforeLive, btnCourseware, btnLike,
          btnMyMeetingList, btnStartRoom, btnSwitchCamBeforeLive, clAnchor, glH, glV, heartLayout,
          imMsgListview, ivEmpty, ivMore, binding_layoutLiveDetailInfo,
          binding_layoutLivePusherInfo, layoutMeeting, likeCount, linkMicLayout,
          binding_liveMeetingLayoutBefore, llAvatar, llCheckButton, showVideoTv, stvPrevLive,
          tvCountDown, tvCourseware, tvLiveCount, tvSwitchCamBeforeLive, binding_videoLayout,
          viewMeetingCoursewareBg, viewMeetingDefaultBg, binding_viewNotice);
    }
    // id still holds the last id assigned before the break, so the resource name resolved here is
    // the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so the @NonNull contract of bind holds on
    // every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
