/*
 * Connects the anchor live-room layout to typed view references. Each inflate overload inflates
 * that layout resource and hands its root to bind, which resolves every required child id in a
 * fixed order and passes the results to the private constructor. Three children are include roots,
 * so bind wraps each one in the nested binding returned by that type's own bind instead of storing
 * the raw View. If any lookup returns null, bind stops at that id and throws a
 * NullPointerException naming the resource, so no instance is built with a view missing. Once
 * built, the object only holds final references, and getRoot returns the FrameLayout that bind
 * received.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.zallalio.live.ui.widget.RoundImageView;
import com.zallalio.live.ui.widget.like.TCHeartLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Holds one final reference per required view plus the root, and none of them can be reassigned. A
 * binding therefore stays tied to the single view tree it was bound against. Instances come only
 * from inflate or bind, since the constructor is private.
 */
public final class LiveroomActivityAnchorBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which is how the ViewBinding interface gives
   * callers the top of the tree, for example to pass to setContentView.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Group: visibility or elevation set on it is applied to every view it
   * references, so one call switches a whole set of views. beforeLive below works the same way.
   */
  @NonNull
  public final Group afterLive;

  @NonNull
  public final DanmakuView anchorDanmakuView;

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
  public final ImageView btnLike;

  @NonNull
  public final Button btnStartRoom;

  @NonNull
  public final ImageView btnSwitchCamBeforeLive;

  @NonNull
  public final ConstraintLayout clAnchor;

  @NonNull
  public final ConstraintLayout clLiveRoomBefore;

  @NonNull
  public final EditText etLiveRoomName;

  /**
   * Guidelines are invisible positioning helpers that other views constrain against. They are
   * still required here, so removing one from the layout makes bind throw.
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
  public final RoundImageView imgLiveRoomCover;

  @NonNull
  public final ImageView ivEditName;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * This is the binding of an included layout, not a View, so its children are reached as
   * layoutLiveDetailInfo followed by the child field. layoutLivePusherInfo and viewNotice follow
   * the same pattern.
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
  public final LinearLayout llCheckButton;

  @NonNull
  public final TextView showVideoTv;

  @NonNull
  public final ShapeTextView stvPrevLive;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvLiveCount;

  @NonNull
  public final TextView tvLiveRoomName;

  @NonNull
  public final TextView tvSwitchCamBeforeLive;

  @NonNull
  public final TextView tvUpdateImage;

  @NonNull
  public final LiveroomLiveNoticeDialogBinding viewNotice;

  private LiveroomActivityAnchorBinding(@NonNull FrameLayout rootView, @NonNull Group afterLive,
      @NonNull DanmakuView anchorDanmakuView, @NonNull XRecyclerView anchorRvAvatar,
      @NonNull TXCloudVideoView anchorVideoView, @NonNull Group beforeLive,
      @NonNull ImageView btnClose, @NonNull ImageView btnCloseBeforeLive,
      @NonNull ImageView btnLike, @NonNull Button btnStartRoom,
      @NonNull ImageView btnSwitchCamBeforeLive, @NonNull ConstraintLayout clAnchor,
      @NonNull ConstraintLayout clLiveRoomBefore, @NonNull EditText etLiveRoomName,
      @NonNull Guideline glH, @NonNull Guideline glV, @NonNull TCHeartLayout heartLayout,
      @NonNull ListView imMsgListview, @NonNull RoundImageView imgLiveRoomCover,
      @NonNull ImageView ivEditName, @NonNull ImageView ivEmpty, @NonNull ImageView ivMore,
      @NonNull ImageView ivRightArrow,
      @NonNull LiveroomIncludeLiveDetailInfoBinding layoutLiveDetailInfo,
      @NonNull LiveroomIncludeLivePusherInfoBinding layoutLivePusherInfo,
      @NonNull TextView likeCount, @NonNull LinearLayout linkMicLayout,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llCheckButton,
      @NonNull TextView showVideoTv, @NonNull ShapeTextView stvPrevLive,
      @NonNull TextView tvCountDown, @NonNull TextView tvLiveCount,
      @NonNull TextView tvLiveRoomName, @NonNull TextView tvSwitchCamBeforeLive,
      @NonNull TextView tvUpdateImage, @NonNull LiveroomLiveNoticeDialogBinding viewNotice) {
    this.rootView = rootView;
    this.afterLive = afterLive;
    this.anchorDanmakuView = anchorDanmakuView;
    this.anchorRvAvatar = anchorRvAvatar;
    this.anchorVideoView = anchorVideoView;
    this.beforeLive = beforeLive;
    this.btnClose = btnClose;
    this.btnCloseBeforeLive = btnCloseBeforeLive;
    this.btnLike = btnLike;
    this.btnStartRoom = btnStartRoom;
    this.btnSwitchCamBeforeLive = btnSwitchCamBeforeLive;
    this.clAnchor = clAnchor;
    this.clLiveRoomBefore = clLiveRoomBefore;
    this.etLiveRoomName = etLiveRoomName;
    this.glH = glH;
    this.glV = glV;
    this.heartLayout = heartLayout;
    this.imMsgListview = imMsgListview;
    this.imgLiveRoomCover = imgLiveRoomCover;
    this.ivEditName = ivEditName;
    this.ivEmpty = ivEmpty;
    this.ivMore = ivMore;
    this.ivRightArrow = ivRightArrow;
    this.layoutLiveDetailInfo = layoutLiveDetailInfo;
    this.layoutLivePusherInfo = layoutLivePusherInfo;
    this.likeCount = likeCount;
    this.linkMicLayout = linkMicLayout;
    this.llAvatar = llAvatar;
    this.llCheckButton = llCheckButton;
    this.showVideoTv = showVideoTv;
    this.stvPrevLive = stvPrevLive;
    this.tvCountDown = tvCountDown;
    this.tvLiveCount = tvLiveCount;
    this.tvLiveRoomName = tvLiveRoomName;
    this.tvSwitchCamBeforeLive = tvSwitchCamBeforeLive;
    this.tvUpdateImage = tvUpdateImage;
    this.viewNotice = viewNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static LiveroomActivityAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater builds no LayoutParams from the layout_*
    // attributes on the root element. Use the three-argument overload with a parent when those
    // attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveroomActivityAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asks to attach, because with true the
    // inflater returns the parent rather than the layout's root, and bind needs the root. The
    // parent is still passed so that the root gets LayoutParams generated by it.
    View root = inflater.inflate(R.layout.liveroom_activity_anchor, parent, false);
    // Attaching is done by hand instead. A true flag with a null parent fails here with a
    // NullPointerException, so callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveroomActivityAnchorBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends up in the exception below.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the throw at the
    // end. id is declared outside the block and updated before every lookup, so after a break it
    // still holds the id that was not found.
    missingId: {
      id = R.id.after_live;
      // The generic result is cast to the declared type. A view with the right id but the wrong
      // class therefore fails with a ClassCastException, not with the missing-id exception.
      Group afterLive = ViewBindings.findChildViewById(rootView, id);
      if (afterLive == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are missing, only the first in this
      // sequence is reported. For example, after_live is reported before btn_like.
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

      id = R.id.btn_like;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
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

      id = R.id.cl_live_room_before;
      ConstraintLayout clLiveRoomBefore = ViewBindings.findChildViewById(rootView, id);
      if (clLiveRoomBefore == null) {
        break missingId;
      }

      id = R.id.et_live_room_name;
      EditText etLiveRoomName = ViewBindings.findChildViewById(rootView, id);
      if (etLiveRoomName == null) {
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

      id = R.id.img_live_room_cover;
      RoundImageView imgLiveRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveRoomCover == null) {
        break missingId;
      }

      id = R.id.iv_edit_name;
      ImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditName == null) {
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

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.layout_live_detail_info;
      View layoutLiveDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveDetailInfo == null) {
        break missingId;
      }
      // The included layout is bound at once, and nothing here catches exceptions. Any exception
      // raised by its own bind therefore propagates out of this method unchanged instead of
      // reaching the throw at the end.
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

      id = R.id.tv_live_count;
      TextView tvLiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCount == null) {
        break missingId;
      }

      id = R.id.tv_live_room_name;
      TextView tvLiveRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRoomName == null) {
        break missingId;
      }

      id = R.id.tv_switch_cam_before_live;
      TextView tvSwitchCamBeforeLive = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCamBeforeLive == null) {
        break missingId;
      }

      id = R.id.tv_update_image;
      TextView tvUpdateImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateImage == null) {
        break missingId;
      }

      id = R.id.view_notice;
      View viewNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewNotice == null) {
        break missingId;
      }
      // Last lookup; reaching the return below means all 36 lookups succeeded.
      LiveroomLiveNoticeDialogBinding binding_viewNotice = LiveroomLiveNoticeDialogBinding.bind(viewNotice);

      // The root is cast to FrameLayout here, so binding a view of another class throws
      // ClassCastException, and only after every child lookup has passed. The arguments are
      // positional and many share a type, such as the ImageViews, so reordering them still
      // compiles but wires fields to the wrong views.
      return new LiveroomActivityAnchorBinding((FrameLayout) rootView, afterLive,
          anchorDanmakuView, anchorRvAvatar, anchorVideoView, beforeLive, btnClose,
          btnCloseBeforeLive, btnLike, btnStartRoom, btnSwitchCamBeforeLive, clAnchor,
          clLiveRoomBefore, etLiveRoomName, glH, glV, heartLayout, imMsgListview,
          imgLiveRoomCover, ivEditName, ivEmpty, ivMore, ivRightArrow, binding_layoutLiveDetailInfo,
          binding_layoutLivePusherInfo, likeCount, linkMicLayout, llAvatar, llCheckButton,
          showVideoTv, stvPrevLive, tvCountDown, tvLiveCount, tvLiveRoomName,
          tvSwitchCamBeforeLive, tvUpdateImage, binding_viewNotice);
    }
    // getResourceName gives the full package:type/entry form, so a missing R.id.btn_like yields a
    // message ending in :id/btn_like. An id unknown to these resources would instead raise
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so bind's @NonNull result always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
