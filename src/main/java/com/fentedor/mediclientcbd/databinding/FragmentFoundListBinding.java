/*
 * Holds typed references to the list and the refresh container of the fragment_found_list layout.
 * inflate produces the view tree and forwards its root to bind. bind fetches the two children by
 * ID, recycler first, and fails with a NullPointerException naming the first one it cannot find.
 * The root is cast to LinearLayout only after both lookups succeed.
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

public final class FragmentFoundListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView xRecyclerView;

  @NonNull
  public final XRefreshLayout xRefreshLayout;

  private FragmentFoundListBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView xRecyclerView, @NonNull XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.xRecyclerView = xRecyclerView;
    this.xRefreshLayout = xRefreshLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoundListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, which leaves the root without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_found_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoundListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and a null result jumps to the throw with id still holding
    // the ID just searched.
    missingId: {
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

      // Throws ClassCastException here if the layout root is some other type.
      return new FragmentFoundListBinding((LinearLayout) rootView, xRecyclerView, xRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
