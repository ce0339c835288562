/*
 * Binds the booking-list layout, whose root is a ConstraintLayout, to typed references for its
 * refreshable list, an add button and a nested top bar. Both inflate methods end in bind. bind
 * looks up three children in order and either builds the binding or throws naming the first id it
 * could not find. The references never change once built.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.live.R;
import com.evbenor.ui.recyclerview.view.LoadRefreshRecyclerView;

import topbar.TopBarBinding;

public final class ActivityBookingListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadRefreshRecyclerView mRecyclerView;

  @NonNull
  public final ShapeTextView stvAdd;

  @NonNull
  public final TopBarBinding topBarView;

  private ActivityBookingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadRefreshRecyclerView mRecyclerView, @NonNull ShapeTextView stvAdd,
      @NonNull TopBarBinding topBarView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.stvAdd = stvAdd;
    this.topBarView = topBarView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_booking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view; returns once all are found.
    int id;
    missingId: {
      // mRecyclerView is checked first, so if both it and stv_add are absent, the error names
      // mRecyclerView.
      id = R.id.mRecyclerView;
      LoadRefreshRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.stv_add;
      ShapeTextView stvAdd = ViewBindings.findChildViewById(rootView, id);
      if (stvAdd == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }
      // The top bar is found as a plain View and then wrapped in its own binding, which is what
      // the topBarView field holds.
      TopBarBinding binding_topBarView = TopBarBinding.bind(topBarView);

      return new ActivityBookingListBinding((ConstraintLayout) rootView, mRecyclerView, stvAdd,
          binding_topBarView);
    }
    // Converts the failing id to its resource name, so the message ends in, for example,
    // id/stv_add rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
