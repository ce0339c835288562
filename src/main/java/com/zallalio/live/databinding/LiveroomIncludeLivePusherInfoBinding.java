/*
 * Binds the pusher info layout, a LinearLayout holding a round avatar and two text views, to typed
 * fields. inflate creates the view tree and optionally attaches it to a parent, then bind looks up
 * the three children by id. bind builds the binding only when every lookup succeeds; otherwise it
 * throws, naming the missing id.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveroomIncludeLivePusherInfoBinding {
  /**布局根视图，指代 liveroom_include_live_pusher_info.xml 中的根视图 LinearLayout*/
  @NonNull
  private final LinearLayout rootView;

  /**
   * 表示 liveroom_include_live_pusher_info.xml 中的 CircleImageView 类型的 anchor_iv_head_icon
   * 这里是自定义控件 <de.hdodenhof.circleimageview.CircleImageView> 所以也要用这个路径引入
   * */
  @NonNull
  public final CircleImageView anchorIvHeadIcon;

  /**TextView*/
  @NonNull
  public final TextView tvLiveId;

  /**TextView*/
  @NonNull
  public final TextView tvName;

  /**初始化，将相关的视图声明为成员变量*/
  private LiveroomIncludeLivePusherInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView anchorIvHeadIcon, @NonNull TextView tvLiveId,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.anchorIvHeadIcon = anchorIvHeadIcon;
    this.tvLiveId = tvLiveId;
    this.tvName = tvName;
  }

  /**返回布局根视图*/
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**加载布局并创建绑定对象，不挂载到父布局*/
  @NonNull
  public static LiveroomIncludeLivePusherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  /**创建绑定对象，加载时 attachToRoot 为 false，由 attachToParent 决定是否加入父布局*/
  @NonNull
  public static LiveroomIncludeLivePusherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局得到根视图
    View root = inflater.inflate(R.layout.liveroom_include_live_pusher_info, parent, false);
    // attachToParent true requires a non-null parent; a null parent makes addView throw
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
  public static LiveroomIncludeLivePusherInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The avatar is checked first, so if both it and tv_name are missing, the exception names
      // anchor_iv_head_icon. The view found for this id must be the imported CircleImageView
      // class, not another image view.
      id = R.id.anchor_iv_head_icon;
      CircleImageView anchorIvHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (anchorIvHeadIcon == null) {
        break missingId;
      }

      id = R.id.tv_live_id;
      TextView tvLiveId = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new LiveroomIncludeLivePusherInfoBinding((LinearLayout) rootView, anchorIvHeadIcon,
          tvLiveId, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
