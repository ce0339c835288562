/*
 * Binds the room list fragment layout to typed view fields. inflate loads
 * liveroom_fragment_room_list without attaching it, adds it to a parent if asked, then passes the
 * root to bind. bind looks up the list, the empty-state text and the refresh layout by id and
 * hands them to the private constructor. Since bind is the only caller of that constructor, any
 * binding it returns holds all three views with a RelativeLayout root; a layout lacking any of
 * them throws instead.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRefreshLayout;
import com.zallalio.live.R;

public final class LiveroomFragmentRoomListBinding {
  /**布局根视图，指代 liveroom_fragment_room_list.xml 中的根视图 RelativeLayout*/
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 表示 liveroom_fragment_room_list.xml 中的 RecyclerView 类型的 rv_list
   * public 标识此变量是公共的
   * @NonNull 非空判断注解
   * final 不可被修改，该变量（成员变量）在初始化的时候被锁定
   * */
  @NonNull
  public final RecyclerView rvList;

  /**TextView*/
  @NonNull
  public final TextView tvListviewEmpty;

  /**XRefreshLayout*/
  @NonNull
  public final XRefreshLayout xRefreshLayout;

  /**初始化，将相关的视图声明为成员变量*/
  private LiveroomFragmentRoomListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvListviewEmpty,
      @NonNull XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvListviewEmpty = tvListviewEmpty;
    this.xRefreshLayout = xRefreshLayout;
  }

  /**返回布局根视图*/
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**加载布局并创建绑定对象，不挂载到父布局*/
  @NonNull
  public static LiveroomFragmentRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like passing a null parent with attachToParent false, so the root is built without a
    // parent's layout params and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**创建绑定对象，加载时 attachToRoot 为 false，由 attachToParent 决定是否加入父布局*/
  @NonNull
  public static LiveroomFragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局得到根视图
    View root = inflater.inflate(R.layout.liveroom_fragment_room_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView on null throws
    // NullPointerException. Attaching here instead of through the inflater keeps root as the
    // layout's own root view, which bind expects.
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
  public static LiveroomFragmentRoomListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a failed lookup breaks out it still holds the id
      // that failed. For example, if rv_list is found but tv_listview_empty is not, the message
      // names tv_listview_empty and xRefreshLayout is never looked up.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_listview_empty;
      TextView tvListviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListviewEmpty == null) {
        break missingId;
      }

      id = R.id.xRefreshLayout;
      XRefreshLayout xRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new LiveroomFragmentRoomListBinding((RelativeLayout) rootView, rvList, tvListviewEmpty,
          xRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
