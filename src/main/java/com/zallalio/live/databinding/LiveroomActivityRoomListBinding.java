/*
 * Binds the room-list layout R.layout.liveroom_activity_room_list to typed fields. Both inflate
 * overloads end in bind, which looks up an ImageView, a RelativeLayout, the SlidingTabLayout, the
 * included top bar and the NoScrollViewPager by id in that order. bind then builds the instance,
 * or throws naming the first id it could not find. The top bar is stored as a TopBarBinding, so
 * its inner views are reached through that object rather than through this class.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.widget.NoScrollViewPager;
import com.zallalio.live.R;

import topbar.TopBarBinding;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code liveroom_activity_room_list.xml}.
 */
public final class LiveroomActivityRoomListBinding {
  /**
   * Returned by getRoot. bind's cast means the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout llTab;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * bind finds this include's root by R.id.top_bar and passes it to TopBarBinding.bind before this
   * object is built.
   */
  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final NoScrollViewPager viewPager;

  private LiveroomActivityRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout llTab,
      @NonNull SlidingTabLayout tabLayout, @NonNull TopBarBinding topBar,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llTab = llTab;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveroomActivityRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveroomActivityRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: a non-null parent only supplies layout params. When attachToParent is
    // true the view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.liveroom_activity_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveroomActivityRoomListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // After a break, id still holds the lookup that failed. For example, a missing tab_layout is
    // the one reported even if view_pager is also absent, because view_pager is never reached.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      RelativeLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new LiveroomActivityRoomListBinding((ConstraintLayout) rootView, ivSearch, llTab,
          tabLayout, binding_topBar, viewPager);
    }
    // getResourceName turns the numeric id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
