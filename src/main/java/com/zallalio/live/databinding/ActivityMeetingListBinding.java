/*
 * Binds the activity_meeting_list layout, a ConstraintLayout holding a top bar, a row of four tab
 * labels and a NoScrollViewPager, to typed fields. It follows the same inflate-then-bind path as
 * the other bindings. bind checks each ID in turn, throws naming the first absent one, and builds
 * the instance only when all seven views are present.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.NoScrollViewPager;
import com.zallalio.live.R;

import topbar.TopBarBinding;

public final class ActivityMeetingListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the view with ID title, not a TextView; its children are reached through
   * TopBarBinding.
   */
  @NonNull
  public final TopBarBinding title;

  @NonNull
  public final LinearLayout topTab;

  @NonNull
  public final TextView tvTabAll;

  @NonNull
  public final TextView tvTabEnded;

  @NonNull
  public final TextView tvTabNotStarted;

  @NonNull
  public final TextView tvTabOngoing;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityMeetingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarBinding title, @NonNull LinearLayout topTab, @NonNull TextView tvTabAll,
      @NonNull TextView tvTabEnded, @NonNull TextView tvTabNotStarted,
      @NonNull TextView tvTabOngoing, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.title = title;
    this.topTab = topTab;
    this.tvTabAll = tvTabAll;
    this.tvTabEnded = tvTabEnded;
    this.tvTabNotStarted = tvTabNotStarted;
    this.tvTabOngoing = tvTabOngoing;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment is done by addView below when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_meeting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title lookup runs first, so a layout lacking it reports title even if other views are
      // also missing.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopBarBinding binding_title = TopBarBinding.bind(title);

      id = R.id.top_tab;
      LinearLayout topTab = ViewBindings.findChildViewById(rootView, id);
      if (topTab == null) {
        break missingId;
      }

      id = R.id.tvTabAll;
      TextView tvTabAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAll == null) {
        break missingId;
      }

      id = R.id.tvTabEnded;
      TextView tvTabEnded = ViewBindings.findChildViewById(rootView, id);
      if (tvTabEnded == null) {
        break missingId;
      }

      id = R.id.tvTabNotStarted;
      TextView tvTabNotStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvTabNotStarted == null) {
        break missingId;
      }

      id = R.id.tvTabOngoing;
      TextView tvTabOngoing = ViewBindings.findChildViewById(rootView, id);
      if (tvTabOngoing == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new ActivityMeetingListBinding((ConstraintLayout) rootView, binding_title, topTab,
          tvTabAll, tvTabEnded, tvTabNotStarted, tvTabOngoing, viewPager);
    }
    // Only a break reaches this point; id still holds the ID of the failed lookup, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
