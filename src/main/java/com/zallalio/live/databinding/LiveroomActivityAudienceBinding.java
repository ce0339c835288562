/*
 * Binds the audience live-room layout to typed fields. inflate builds
 * R.layout.liveroom_activity_audience and hands the root to bind. bind looks up 22 views below the
 * root by id, wraps the three included sub-layouts in their own binding classes, and passes
 * everything to the private constructor. Because bind either finds every view or throws before
 * construction, each field of a returned instance is non-null. Callers keep the returned object,
 * reach views through its fields, and get the FrameLayout root from getRoot.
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
 * View binding for {@code liveroom_activity_audience.xml}.
 */
public final class LiveroomActivityAudienceBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts the view
   * it receives to FrameLayout, so a root of any other type fails there with ClassCastException.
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
  public final ImageButton btnLike;

  @NonNull
  public final Button btnMessageInput;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final Guideline glH;

  @NonNull
  public final Guideline glV;

  @NonNull
  public final TCHeartLayout heartLayout;

  @NonNull
  public final ListView imMsgListview;

  /**
   * Holds the binding for the included detail-info layout rather than a raw View, as
   * layoutLivePusherInfo and viewNotice do. Views inside the include are reached through this
   * object's own fields.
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
  public final TextView tvLiveCount;

  @NonNull
  public final LiveroomLiveNoticeDialogBinding viewNotice;

  /**
   * Private, so an instance can only come from bind, which passes references it has already
   * checked for null; this constructor just stores them in the final fields.
   */
  private LiveroomActivityAudienceBinding(@NonNull FrameLayout rootView,
      @NonNull DanmakuView anchorDanmakuView, @NonNull XRecyclerView anchorRvAvatar,
      @NonNull TXCloudVideoView anchorVideoView, @NonNull ImageView audienceBackground,
      @NonNull ImageButton audienceBtnLinkmic, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnLike, @NonNull Button btnMessageInput, @NonNull ImageButton btnMore,
      @NonNull Guideline glH, @NonNull Guideline glV, @NonNull TCHeartLayout heartLayout,
      @NonNull ListView imMsgListview,
      @NonNull LiveroomIncludeLiveDetailInfoBinding layoutLiveDetailInfo,
      @NonNull LiveroomIncludeLivePusherInfoBinding layoutLivePusherInfo,
      @NonNull TextView likeCount, @NonNull LinearLayout linkMicLayout,
      @NonNull LinearLayout llAvatar, @NonNull TextView showVideoTv,
      @NonNull TextView tvAnchorLeave, @NonNull TextView tvLiveCount,
      @NonNull LiveroomLiveNoticeDialogBinding viewNotice) {
    this.rootView = rootView;
    this.anchorDanmakuView = anchorDanmakuView;
    this.anchorRvAvatar = anchorRvAvatar;
    this.anchorVideoView = anchorVideoView;
    this.audienceBackground = audienceBackground;
    this.audienceBtnLinkmic = audienceBtnLinkmic;
    this.btnClose = btnClose;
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
    this.tvLiveCount = tvLiveCount;
    this.viewNotice = viewNotice;
  }

  /**
   * Returns the exact view bind received: the root produced by either inflate overload, or
   * whatever view a caller passed to bind directly.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot turn the root's layout_* attributes into LayoutParams,
   * so the root has none until it is added to a container.
   */
  @NonNull
  public static LiveroomActivityAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveroomActivityAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root rather than the
    // parent. A given parent then only supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.liveroom_activity_audience, parent, false);
    // Passing true with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches through the root's children and does not match the
   * root itself, so each id here must sit below rootView. Lookups run in a fixed order and stop at
   * the first failure.
   */
  @NonNull
  public static LiveroomActivityAudienceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id always holds the lookup in progress, so after a break it names the first missing view in
    // this order. For example, if both btn_like and like_count are absent, the block stops at
    // btn_like and like_count is never checked.
    missingId: {
      id = R.id.anchor_danmaku_view;
      DanmakuView anchorDanmakuView = ViewBindings.findChildViewById(rootView, id);
      if (anchorDanmakuView == null) {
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
      View layoutLiveDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveDetailInfo == null) {
        break missingId;
      }
      // The include's root is found first and then handed to the include's own bind, so its inner
      // fields are resolved before the outer binding is built.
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

      id = R.id.tv_live_count;
      TextView tvLiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCount == null) {
        break missingId;
      }

      id = R.id.view_notice;
      View viewNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewNotice == null) {
        break missingId;
      }
      LiveroomLiveNoticeDialogBinding binding_viewNotice = LiveroomLiveNoticeDialogBinding.bind(viewNotice);

      // Reached only when all 22 lookups succeed. The cast requires the layout's root to be a
      // FrameLayout.
      return new LiveroomActivityAudienceBinding((FrameLayout) rootView, anchorDanmakuView,
          anchorRvAvatar, anchorVideoView, audienceBackground, audienceBtnLinkmic, btnClose, btnLike,
          btnMessageInput, btnMore, glH, glV, heartLayout, imMsgListview, binding_layoutLiveDetailInfo, binding_layoutLivePusherInfo, likeCount, linkMicLayout, llAvatar, showVideoTv,
          tvAnchorLeave, tvLiveCount, binding_viewNotice);
    }
    // getResourceName gives the package:type/entry form, so a missing btn_like is reported as
    // ending in ":id/btn_like" rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces the problem when bind is called, instead of later when a field would
    // be null on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
