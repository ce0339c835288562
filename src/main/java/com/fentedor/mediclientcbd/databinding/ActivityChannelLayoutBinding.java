/*
 * Binds the activity_channel_layout layout, which pairs two TagFlowLayout views with a
 * SlidingTabLayout and a NoScrollViewPager and includes a top bar. bind looks up six ids in a
 * fixed order. Five come back as typed views, while the view with the top_bar_view id is wrapped
 * by TopBarBinding.bind, so callers reach the included layout through topBarView. Instances are
 * built only through bind, and any id absent from the tree aborts it with a NullPointerException
 * naming that id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.NoScrollViewPager;
import com.zallalio.common.widget.flowlayout.TagFlowLayout;
import com.zallalio.common.widget.tab.SlidingTabLayout;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChannelLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout layoutHotChannel;

  @NonNull
  public final TagFlowLayout layoutMyChannel;

  @NonNull
  public final SlidingTabLayout tabLayoutDisease;

  /**
   * A nested binding rather than a view; bind creates it from the view that carries the
   * top_bar_view id.
   */
  @NonNull
  public final TopBarBinding topBarView;

  @NonNull
  public final TextView tvMyChannelEdit;

  @NonNull
  public final NoScrollViewPager viewPagerDisease;

  private ActivityChannelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout layoutHotChannel, @NonNull TagFlowLayout layoutMyChannel,
      @NonNull SlidingTabLayout tabLayoutDisease, @NonNull TopBarBinding topBarView,
      @NonNull TextView tvMyChannelEdit, @NonNull NoScrollViewPager viewPagerDisease) {
    this.rootView = rootView;
    this.layoutHotChannel = layoutHotChannel;
    this.layoutMyChannel = layoutMyChannel;
    this.tabLayoutDisease = tabLayoutDisease;
    this.topBarView = topBarView;
    this.tvMyChannelEdit = tvMyChannelEdit;
    this.viewPagerDisease = viewPagerDisease;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent while the root itself stays the returned view; addView then attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.activity_channel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.layout_hot_channel;
      TagFlowLayout layoutHotChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotChannel == null) {
        break missingId;
      }

      id = R.id.layout_my_channel;
      TagFlowLayout layoutMyChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyChannel == null) {
        break missingId;
      }

      id = R.id.tab_layout_disease;
      SlidingTabLayout tabLayoutDisease = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDisease == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from TopBarBinding.bind on the next step, which never runs when the view is missing
      // because the break happens first.
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }
      TopBarBinding binding_topBarView = TopBarBinding.bind(topBarView);

      id = R.id.tv_my_channel_edit;
      TextView tvMyChannelEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvMyChannelEdit == null) {
        break missingId;
      }

      id = R.id.view_pager_disease;
      NoScrollViewPager viewPagerDisease = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDisease == null) {
        break missingId;
      }

      // Argument order must match the private constructor; layoutHotChannel and layoutMyChannel
      // are both TagFlowLayout, so swapping them would still compile.
      return new ActivityChannelLayoutBinding((LinearLayout) rootView, layoutHotChannel,
          layoutMyChannel, tabLayoutDisease, binding_topBarView, tvMyChannelEdit,
          viewPagerDisease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
