/*
 * Binds the user avatar item layout, a LinearLayout with a round avatar and two text views, to
 * typed fields. inflate builds the item, optionally attaches it, and always finishes in bind. bind
 * returns a complete binding only if all three ids resolve; otherwise it throws, naming the first
 * missing one.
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

public final class LiveroomItemUserAvatarBinding {
  /**布局根视图，指代 liveroom_item_user_avatar.xml 中的根视图 LinearLayout*/
  @NonNull
  private final LinearLayout rootView;

  /**
   * 表示 liveroom_item_user_avatar.xml 中的 CircleImageView 类型的 iv_avatar
   * 这里是自定义控件 <de.hdodenhof.circleimageview.CircleImageView> 所以也要用这个路径引入
   * */
  @NonNull
  public final CircleImageView ivAvatar;

  /**TextView*/
  @NonNull
  public final TextView tvName;

  /**TextView*/
  @NonNull
  public final TextView tvRoleTag;

  /**初始化，将相关的视图声明为成员变量*/
  private LiveroomItemUserAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvRoleTag) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvRoleTag = tvRoleTag;
  }

  /**返回布局根视图*/
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**加载布局并创建绑定对象，不挂载到父布局*/
  @NonNull
  public static LiveroomItemUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  /**创建绑定对象，加载时 attachToRoot 为 false，由 attachToParent 决定是否加入父布局*/
  @NonNull
  public static LiveroomItemUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局得到根视图
    View root = inflater.inflate(R.layout.liveroom_item_user_avatar, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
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
  public static LiveroomItemUserAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The avatar is looked up first, so a layout missing both iv_avatar and tv_role_tag reports
      // iv_avatar. The view found here must be the imported CircleImageView type.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role_tag;
      TextView tvRoleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleTag == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed, and it requires a LinearLayout root.
      return new LiveroomItemUserAvatarBinding((LinearLayout) rootView, ivAvatar, tvName,
          tvRoleTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
