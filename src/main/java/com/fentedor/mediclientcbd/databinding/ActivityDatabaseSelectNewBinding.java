/*
 * Gives typed access to the activity_database_select_new layout under a ConstraintLayout root: a
 * tab strip, a FrameLayout under iv_more_channel, a search row with its TextView, a ViewPager and
 * an included top bar. inflate builds the tree and calls bind. bind resolves the six ids in order,
 * wraps the top bar view in a TopBarBinding, and passes the results to the private constructor.
 * getRoot returns the root.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zallalio.common.widget.tab.SlidingTabLayout;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class ActivityDatabaseSelectNewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout doctorTab;

  /**
   * Typed as FrameLayout, so the iv_more_channel element must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout ivMoreChannel;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * The nested binding from TopBarBinding.bind on the view with id top_bar_view, not the raw view.
   */
  @NonNull
  public final TopBarBinding topBarView;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDatabaseSelectNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout doctorTab, @NonNull FrameLayout ivMoreChannel,
      @NonNull LinearLayout llSearch, @NonNull TopBarBinding topBarView, @NonNull TextView tvSearch,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.doctorTab = doctorTab;
    this.ivMoreChannel = ivMoreChannel;
    this.llSearch = llSearch;
    this.topBarView = topBarView;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatabaseSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatabaseSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_database_select_new, parent, false);
    // Passing true with a null parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatabaseSelectNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null breaks out with id naming that view. With ll_search missing, the message names
    // ll_search, and neither the top bar nor the pager is looked up.
    missingId: {
      id = R.id.doctor_tab;
      SlidingTabLayout doctorTab = ViewBindings.findChildViewById(rootView, id);
      if (doctorTab == null) {
        break missingId;
      }

      id = R.id.iv_more_channel;
      FrameLayout ivMoreChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreChannel == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      // Found as a plain View because it is only handed to TopBarBinding.bind.
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }
      // Runs before tv_search and view_pager are checked, so any failure inside it comes first.
      TopBarBinding binding_topBarView = TopBarBinding.bind(topBarView);

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDatabaseSelectNewBinding((ConstraintLayout) rootView, doctorTab,
          ivMoreChannel, llSearch, binding_topBarView, tvSearch, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
