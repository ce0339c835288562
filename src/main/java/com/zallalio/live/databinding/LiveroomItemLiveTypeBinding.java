/*
 * Maps the live type item layout to typed fields. inflate builds the row, optionally attaches it,
 * and always calls bind. bind resolves the head image and two text views by id, in order, and
 * either returns a complete binding or throws, naming the first id it could not find.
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

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.live.R;

/**
 * Binds the item layout liveroom_item_live_type. Its ivHead uses the CircleImageView from
 * com.zallalio.common.widget, not the hdodenhof one.
 */
public final class LiveroomItemLiveTypeBinding {
  /**布局根视图，指代 liveroom_item_live_type.xml 中的根视图 LinearLayout*/
  @NonNull
  private final LinearLayout rootView;

  /**
   * 表示 liveroom_item_live_type.xml 中的 CircleImageView 类型的 iv_head
   * 这里是自定义控件 <com.zallalio.common.widget.CircleImageView> 所以也要用这个路径引入
   * */
  @NonNull
  public final CircleImageView ivHead;

  /**TextView*/
  @NonNull
  public final TextView tvContent;

  /**TextView*/
  @NonNull
  public final TextView tvSelect;

  /**初始化，将相关的视图声明为成员变量*/
  private LiveroomItemLiveTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull TextView tvContent, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvSelect = tvSelect;
  }

  /**返回布局根视图*/
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**加载布局并创建绑定对象，不挂载到父布局*/
  @NonNull
  public static LiveroomItemLiveTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the row is returned unattached.
    return inflate(inflater, null, false);
  }

  /**创建绑定对象，加载时 attachToRoot 为 false，由 attachToParent 决定是否加入父布局*/
  @NonNull
  public static LiveroomItemLiveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局得到根视图
    View root = inflater.inflate(R.layout.liveroom_item_live_type, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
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
  public static LiveroomItemLiveTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order iv_head, tv_content, tv_select, and the first null breaks out
      // with id still set. So a row missing only tv_select fails after finding the other two.
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Reached only with all three views found. The root cast requires a LinearLayout, or
      // ClassCastException is thrown.
      return new LiveroomItemLiveTypeBinding((LinearLayout) rootView, ivHead, tvContent, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
