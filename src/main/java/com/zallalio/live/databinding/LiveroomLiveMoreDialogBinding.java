/*
 * Binds the "more" dialog layout, a ConstraintLayout with nine text views, to typed fields.
 * inflate creates the view tree, optionally attaches it to a parent, and passes the root to bind.
 * bind resolves the nine ids one by one in a fixed order and builds the binding only if all exist.
 * A layout missing any of them throws, naming the first one not found.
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

import com.zallalio.live.R;

public final class LiveroomLiveMoreDialogBinding {
  /**布局根视图，指代 liveroom_live_more_dialog.xml 中的根视图 ConstraintLayout*/
  @NonNull
  private final ConstraintLayout rootView;

  /**TextView*/
  @NonNull
  public final TextView tvMoreCloneCamera;

  /**TextView*/
  @NonNull
  public final TextView tvMoreCloneMic;

  /**TextView*/
  @NonNull
  public final TextView tvMoreManager;

  /**TextView*/
  @NonNull
  public final TextView tvMoreReverseImage;

  /**TextView*/
  @NonNull
  public final TextView tvMoreShare;

  /**TextView*/
  @NonNull
  public final TextView tvMoreShareAudience;

  /**TextView*/
  @NonNull
  public final TextView tvMoreShareCamera;

  /**TextView*/
  @NonNull
  public final TextView tvMoreSwitchCamera;

  /**TextView*/
  @NonNull
  public final TextView tvTitle;

  /**初始化，将相关的视图声明为成员变量*/
  private LiveroomLiveMoreDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMoreCloneCamera, @NonNull TextView tvMoreCloneMic,
      @NonNull TextView tvMoreManager, @NonNull TextView tvMoreReverseImage,
      @NonNull TextView tvMoreShare, @NonNull TextView tvMoreShareAudience,
      @NonNull TextView tvMoreShareCamera, @NonNull TextView tvMoreSwitchCamera,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvMoreCloneCamera = tvMoreCloneCamera;
    this.tvMoreCloneMic = tvMoreCloneMic;
    this.tvMoreManager = tvMoreManager;
    this.tvMoreReverseImage = tvMoreReverseImage;
    this.tvMoreShare = tvMoreShare;
    this.tvMoreShareAudience = tvMoreShareAudience;
    this.tvMoreShareCamera = tvMoreShareCamera;
    this.tvMoreSwitchCamera = tvMoreSwitchCamera;
    this.tvTitle = tvTitle;
  }

  /**返回布局根视图*/
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**加载布局并创建绑定对象，不挂载到父布局*/
  @NonNull
  public static LiveroomLiveMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attach false; the caller gets an unattached root.
    return inflate(inflater, null, false);
  }

  /**创建绑定对象，加载时 attachToRoot 为 false，由 attachToParent 决定是否加入父布局*/
  @NonNull
  public static LiveroomLiveMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局得到根视图
    View root = inflater.inflate(R.layout.liveroom_live_more_dialog, parent, false);
    // attachToParent true requires a non-null parent, since addView on null throws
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
  public static LiveroomLiveMoreDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first missing view. For example, if the first four are found and
      // tv_more_share is absent, the break leaves id set to tv_more_share, and the last four ids
      // are never searched.
      id = R.id.tv_more_clone_camera;
      TextView tvMoreCloneCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCloneCamera == null) {
        break missingId;
      }

      id = R.id.tv_more_clone_mic;
      TextView tvMoreCloneMic = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCloneMic == null) {
        break missingId;
      }

      id = R.id.tv_more_manager;
      TextView tvMoreManager = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreManager == null) {
        break missingId;
      }

      id = R.id.tv_more_reverse_image;
      TextView tvMoreReverseImage = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreReverseImage == null) {
        break missingId;
      }

      id = R.id.tv_more_share;
      TextView tvMoreShare = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreShare == null) {
        break missingId;
      }

      id = R.id.tv_more_share_audience;
      TextView tvMoreShareAudience = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreShareAudience == null) {
        break missingId;
      }

      id = R.id.tv_more_share_camera;
      TextView tvMoreShareCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreShareCamera == null) {
        break missingId;
      }

      id = R.id.tv_more_switch_camera;
      TextView tvMoreSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSwitchCamera == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine arguments are TextView, so the compiler cannot catch a swapped pair; their order
      // must match the constructor's parameters. The root must be a ConstraintLayout.
      return new LiveroomLiveMoreDialogBinding((ConstraintLayout) rootView, tvMoreCloneCamera,
          tvMoreCloneMic, tvMoreManager, tvMoreReverseImage, tvMoreShare, tvMoreShareAudience,
          tvMoreShareCamera, tvMoreSwitchCamera, tvTitle);
    }
    // Builds the exception message from the full resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
