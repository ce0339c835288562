/*
 * Binds the message item layout, a LinearLayout with one text view, sendcontext. inflate creates
 * the row, optionally attaches it, and passes it to bind. bind returns a binding only if
 * sendcontext is found, otherwise it throws.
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

public final class LiveroomItemMsgBinding {
  /**布局根视图，指代 liveroom_item_msg.xml 中的根视图 LinearLayout*/
  @NonNull
  private final LinearLayout rootView;

  /**TextView*/
  @NonNull
  public final TextView sendcontext;

  /**初始化，将相关的视图声明为成员变量*/
  private LiveroomItemMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView sendcontext) {
    this.rootView = rootView;
    this.sendcontext = sendcontext;
  }

  /**返回布局根视图*/
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**加载布局并创建绑定对象，不挂载到父布局*/
  @NonNull
  public static LiveroomItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attach false.
    return inflate(inflater, null, false);
  }

  /**创建绑定对象，加载时 attachToRoot 为 false，由 attachToParent 决定是否加入父布局*/
  @NonNull
  public static LiveroomItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局得到根视图
    View root = inflater.inflate(R.layout.liveroom_item_msg, parent, false);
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
  public static LiveroomItemMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, the only failure bind can report is a missing sendcontext.
      id = R.id.sendcontext;
      TextView sendcontext = ViewBindings.findChildViewById(rootView, id);
      if (sendcontext == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout.
      return new LiveroomItemMsgBinding((LinearLayout) rootView, sendcontext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
