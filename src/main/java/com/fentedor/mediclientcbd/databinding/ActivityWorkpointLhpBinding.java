/*
 * Wraps a LinearLayout-rooted view tree that holds two button rows, a divider view, a bottom bar,
 * an XRecyclerView list and an XRefreshLayout container, so callers reach those views through
 * final fields instead of repeated id searches. Either inflate overload builds the tree and hands
 * it to bind. bind finds each required child, then constructs the instance. bind can also be
 * called directly on a tree inflated elsewhere.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityWorkpointLhpBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCollection;

  @NonNull
  public final LinearLayout btnTransfer;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final XRecyclerView xRecyclerView;

  @NonNull
  public final XRefreshLayout xRefreshLayout;

  /**
   * Private, so bind is the one way an instance is made, and it passes each view only after its
   * null check.
   */
  private ActivityWorkpointLhpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCollection, @NonNull LinearLayout btnTransfer, @NonNull View line,
      @NonNull LinearLayout llBottom, @NonNull XRecyclerView xRecyclerView,
      @NonNull XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.btnCollection = btnCollection;
    this.btnTransfer = btnTransfer;
    this.line = line;
    this.llBottom = llBottom;
    this.xRecyclerView = xRecyclerView;
    this.xRefreshLayout = xRefreshLayout;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, typed as a plain View.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkpointLhpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkpointLhpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater give the root layout params
    // from the parent without adding it. Adding is done by hand below, so a caller passing true
    // must also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_workpoint_lhp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkpointLhpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in this order and stop at the first absent view. If btn_collection and line are
    // both missing, only btn_collection is named in the error.
    missingId: {
      id = R.id.btn_collection;
      LinearLayout btnCollection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnCollection == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      LinearLayout btnTransfer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      id = R.id.xRefreshLayout;
      XRefreshLayout xRefreshLayout = (XRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (xRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWorkpointLhpBinding((LinearLayout) rootView, btnCollection, btnTransfer,
          line, llBottom, xRecyclerView, xRefreshLayout);
    }
    // getResourceName gives a name in package:id/entry form, so the message shows a readable id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
