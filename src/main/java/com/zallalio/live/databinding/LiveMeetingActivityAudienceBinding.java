/*
 * Wraps the inflated audience meeting screen, whose root is a FrameLayout, and exposes each
 * required child view as a final field. Callers either inflate the layout with one of the two
 * inflate overloads or pass an inflated root to bind. Both paths end in bind, which looks up every
 * child by id and only then calls the private constructor. Four children are included layouts, so
 * bind hands each one to its own binding class and stores that nested binding instead of the raw
 * view. Once built, the object only holds references and does no further work.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.live.R;
import com.zallalio.live.ui.widget.like.TCHeartLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

import androidx.viewbinding.ViewBindings;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * A view binding for use either inside other views, or in an activity.
 */
public final class LiveMeetingActivityAudienceBinding {
  /**
   * Root of the layout, returned by getRoot; it is the very view passed to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DanmakuView anchorDanmakuView;

  @NonNull
  public final XRecyclerView anchorRvAvatar;

  @NonNull
  public final TXCloudVideoView anchorVideoView;

  @NonNull
  public final ImageView audienceBackground;

  @NonNull
  public final ImageButton audienceBtnLinkmic;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView btnCourseware;

  @NonNull
  public final ImageButton btnLike;

  @NonNull
  public final Button btnMessageInput;

  @NonNull
  public final ImageButton btnMore;

  /**
   * Guidelines position the views constrained to them and draw nothing themselves, so changing
   * their offset at runtime moves those views.
   */
  @NonNull
  public final Guideline glH;

  @NonNull
  public final Guideline glV;

  @NonNull
  public final TCHeartLayout heartLayout;

  @NonNull
  public final ListView imMsgListview;

  /**
   * Nested binding for an included layout; its own bind has already resolved its children, so they
   * are reached through this object rather than by id.
   */
  @NonNull
  public final LiveroomIncludeLiveDetailInfoBinding layoutLiveDetailInfo;

  @NonNull
  public final LiveroomIncludeLivePusherInfoBinding layoutLivePusherInfo;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final LinearLayout linkMicLayout;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final TextView showVideoTv;

  @NonNull
  public final TextView tvAnchorLeave;

  @NonNull
  public final TextView tvCourseware;

  @NonNull
  public final TextView tvLiveCount;

  /**
   * Also an included layout, so this holds the binding of that layout rather than its root view.
   */
  @NonNull
  public final LiveMeetingLayoutVideoBinding videoLayout;

  @NonNull
  public final LiveroomLiveNoticeDialogBinding viewNotice;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so every field is set to a
   * non-null view or binding.
   */
  private LiveMeetingActivityAudienceBinding(@NonNull FrameLayout rootView,
      @NonNull DanmakuView anchorDanmakuView, @NonNull XRecyclerView anchorRvAvatar,
      @NonNull TXCloudVideoView anchorVideoView, @NonNull ImageView audienceBackground,
      @NonNull ImageButton audienceBtnLinkmic, @NonNull ImageButton btnClose,
      @NonNull ImageView btnCourseware, @NonNull ImageButton btnLike,
      @NonNull Button btnMessageInput, @NonNull ImageButton btnMore, @NonNull Guideline glH,
      @NonNull Guideline glV, @NonNull TCHeartLayout heartLayout, @NonNull ListView imMsgListview,
      @NonNull LiveroomIncludeLiveDetailInfoBinding layoutLiveDetailInfo,
      @NonNull LiveroomIncludeLivePusherInfoBinding layoutLivePusherInfo,
      @NonNull TextView likeCount, @NonNull LinearLayout linkMicLayout,
      @NonNull LinearLayout llAvatar, @NonNull TextView showVideoTv,
      @NonNull TextView tvAnchorLeave, @NonNull TextView tvCourseware,
      @NonNull TextView tvLiveCount, @NonNull LiveMeetingLayoutVideoBinding videoLayout,
      @NonNull LiveroomLiveNoticeDialogBinding viewNotice) {
    this.rootView = rootView;
    this.anchorDanmakuView = anchorDanmakuView;
    this.anchorRvAvatar = anchorRvAvatar;
    this.anchorVideoView = anchorVideoView;
    this.audienceBackground = audienceBackground;
    this.audienceBtnLinkmic = audienceBtnLinkmic;
    this.btnClose = btnClose;
    this.btnCourseware = btnCourseware;
    this.btnLike = btnLike;
    this.btnMessageInput = btnMessageInput;
    this.btnMore = btnMore;
    this.glH = glH;
    this.glV = glV;
    this.heartLayout = heartLayout;
    this.imMsgListview = imMsgListview;
    this.layoutLiveDetailInfo = layoutLiveDetailInfo;
    this.layoutLivePusherInfo = layoutLivePusherInfo;
    this.likeCount = likeCount;
    this.linkMicLayout = linkMicLayout;
    this.llAvatar = llAvatar;
    this.showVideoTv = showVideoTv;
    this.tvAnchorLeave = tvAnchorLeave;
    this.tvCourseware = tvCourseware;
    this.tvLiveCount = tvLiveCount;
    this.videoLayout = videoLayout;
    this.viewNotice = viewNotice;
  }

  /**
   * Returns the view that bind received, which is the view to hand to setContentView or add to a
   * container.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static LiveMeetingActivityAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMeetingActivityAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for the root from the XML attributes.
    View root = inflater.inflate(R.layout.live_meeting_activity_audience, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in a fixed order and fails on the first absent one, throwing
   * NullPointerException with that id's resource name; for example, a layout lacking only btn_like
   * yields a message ending in "com.zallalio.live:id/btn_like".
   */
  @NonNull
  public static LiveMeetingActivityAudienceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // Any break out of this labeled block skips the return and falls through to the error code
    // below, with id still holding the view that was not found.
    missingId: {
      id = R.id.anchor_danmaku_view;
      // The generic result is checked against the declared type on assignment, so a view with the
      // right id but a different class throws ClassCastException here.
      DanmakuView anchorDanmakuView = ViewBindings.findChildViewById(rootView, id);
      if (anchorDanmakuView == null) {
        break missingId;
      }

      // Each later lookup runs only if every earlier one succeeded, so a layout missing several
      // views reports just the first in this order, starting with anchor_danmaku_view.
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

      id = R.id.audience_background;
      ImageView audienceBackground = ViewBindings.findChildViewById(rootView, id);
      if (audienceBackground == null) {
        break missingId;
      }

      id = R.id.audience_btn_linkmic;
      ImageButton audienceBtnLinkmic = ViewBindings.findChildViewById(rootView, id);
      if (audienceBtnLinkmic == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_courseware;
      ImageView btnCourseware = ViewBindings.findChildViewById(rootView, id);
      if (btnCourseware == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_message_input;
      Button btnMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageInput == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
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

      id = R.id.layout_live_detail_info;
      // An included layout is first found as a plain View, then passed to its own binding class.
      View layoutLiveDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveDetailInfo == null) {
        break missingId;
      }
      // The nested bind can throw for its own missing children before any later view in this
      // method is checked.
      LiveroomIncludeLiveDetailInfoBinding binding_layoutLiveDetailInfo = LiveroomIncludeLiveDetailInfoBinding.bind(layoutLiveDetailInfo);

      id = R.id.layout_live_pusher_info;
      View layoutLivePusherInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLivePusherInfo == null) {
        break missingId;
      }
      LiveroomIncludeLivePusherInfoBinding binding_layoutLivePusherInfo = LiveroomIncludeLivePusherInfoBinding.bind(layoutLivePusherInfo);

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

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.show_video_tv;
      TextView showVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (showVideoTv == null) {
        break missingId;
      }

      id = R.id.tv_anchor_leave;
      TextView tvAnchorLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorLeave == null) {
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

      id = R.id.video_layout;
      View videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }
      // Same two-step pattern as the other included layouts: find the include's root, then bind
      // its children.
      LiveMeetingLayoutVideoBinding binding_videoLayout = LiveMeetingLayoutVideoBinding.bind(videoLayout);

      id = R.id.view_notice;
      View viewNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewNotice == null) {
        break missingId;
      }
      LiveroomLiveNoticeDialogBinding binding_viewNotice = LiveroomLiveNoticeDialogBinding.bind(viewNotice);

      // The cast assumes the layout root is a FrameLayout; any other root passed to bind throws
      // ClassCastException here, after all lookups have passed.
      return new LiveMeetingActivityAudienceBinding((FrameLayout) rootView, anchorDanmakuView,
          anchorRvAvatar, anchorVideoView, audienceBackground, audienceBtnLinkmic, btnClose,
          btnCourseware, btnLike, btnMessageInput, btnMore, glH, glV, heartLayout, imMsgListview,
          binding_layoutLiveDetailInfo, binding_layoutLivePusherInfo, likeCount, linkMicLayout,
          llAvatar, showVideoTv, tvAnchorLeave, tvCourseware, tvLiveCount, binding_videoLayout,
          binding_viewNotice);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package, type
    // and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
