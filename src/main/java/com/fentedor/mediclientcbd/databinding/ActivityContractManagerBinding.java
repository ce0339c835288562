/*
 * Gives typed access to the activity_contract_manager layout: a SlidingTabLayout, a
 * NoScrollViewPager and an included top bar wrapped in its own TopBarBinding. inflate creates the
 * tree and defers to bind. bind resolves the three ids in order, builds the nested binding for the
 * top bar, and passes everything to the private constructor.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.NoScrollViewPager;
import com.zallalio.common.widget.tab.SlidingTabLayout;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class ActivityContractManagerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Holds the nested binding built from the view with id top_bar, not the view itself.
   */
  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityContractManagerBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull TopBarBinding topBar,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the layout root that bind expects.
    // Attachment, when requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contract_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Kept as a plain View because it is only passed to TopBarBinding.bind and never stored.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The nested bind runs before view_pager is checked, so anything it throws surfaces ahead of
      // a missing view_pager error.
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityContractManagerBinding((LinearLayout) rootView, tabLayout, binding_topBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
