/*
 * Binds the room list item layout to seven typed views: a rounded cover image, a round head image
 * and five text views. inflate builds the item, optionally attaches it, and hands the root to
 * bind. bind checks each id in a fixed order and builds the binding through the private
 * constructor only if all are present, so no field is ever null. If any id is missing, it throws,
 * naming the first one not found.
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

public final class LiveroomItemRoomListBinding {
  /**布局根视图，指代 liveroom_item_room_list.xml 中的根视图 ConstraintLayout*/
  @NonNull
  private final ConstraintLayout rootView;

  /**自定义 控件 RoundImageView imgAnchorCover*/
  @NonNull
  public final RoundImageView imgAnchorCover;

  /**
   * 表示 liveroom_item_room_list.xml 中的 CircleImageView 类型的 iv_head
   * 这里是自定义控件 <com.zallalio.common.widget.CircleImageView> 所以也要用这个路径引入
   * */
  @NonNull
  public final CircleImageView ivHead;

  /**TextView*/
  @NonNull
  public final TextView liveMembers;

  /**TextView*/
  @NonNull
  public final TextView tvAnchorName;

  /**TextView*/
  @NonNull
  public final TextView tvDate;

  /**TextView*/
  @NonNull
  public final TextView tvRoomName;

  /**TextView*/
  @NonNull
  public final TextView tvSubscribe;

  /**初始化，将相关的视图声明为成员变量*/
  private LiveroomItemRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imgAnchorCover, @NonNull CircleImageView ivHead,
      @NonNull TextView liveMembers, @NonNull TextView tvAnchorName, @NonNull TextView tvDate,
      @NonNull TextView tvRoomName, @NonNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.imgAnchorCover = imgAnchorCover;
    this.ivHead = ivHead;
    this.liveMembers = liveMembers;
    this.tvAnchorName = tvAnchorName;
    this.tvDate = tvDate;
    this.tvRoomName = tvRoomName;
    this.tvSubscribe = tvSubscribe;
  }

  /**返回布局根视图*/
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**加载布局并创建绑定对象，不挂载到父布局*/
  @NonNull
  public static LiveroomItemRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attach false, so the item is returned detached.
    return inflate(inflater, null, false);
  }

  /**创建绑定对象，加载时 attachToRoot 为 false，由 attachToParent 决定是否加入父布局*/
  @NonNull
  public static LiveroomItemRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局得到根视图
    View root = inflater.inflate(R.layout.liveroom_item_room_list, parent, false);
    // With attachToParent true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      // 根据 attachToParent 判断是否要把布局挂载到父布局中
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 该方法是根据组件 id 进行遍历获取，通过 ViewBindings.findChildViewById 去做 findViewById
   *
   * @param rootView 布局根视图
   * */
  @NonNull
  public static LiveroomItemRoomListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cover must be the RoundImageView class, and iv_head must be the common widget
      // CircleImageView, matching the declared types. The first missing id ends the search, and id
      // keeps that value for the message.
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

      id = R.id.live_members;
      TextView liveMembers = ViewBindings.findChildViewById(rootView, id);
      if (liveMembers == null) {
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

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The five TextView arguments share one
      // type, so swapping two would still compile but bind the wrong views. The root must be a
      // ConstraintLayout.
      return new LiveroomItemRoomListBinding((ConstraintLayout) rootView, imgAnchorCover, ivHead,
          liveMembers, tvAnchorName, tvDate, tvRoomName, tvSubscribe);
    }
    // id is the id of the failed lookup, for example tv_subscribe if the other six were found, and
    // its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
