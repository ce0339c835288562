/*
 * Binds the pop_recent_personal_list layout: a FrameLayout root with a single required
 * XRecyclerView exposed as recyclerList, built either through inflate or by calling bind on an
 * already inflated view.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class PopRecentPersonalListBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final XRecyclerView recyclerList;

  private PopRecentPersonalListBinding(FrameLayout rootView,
      XRecyclerView recyclerList) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PopRecentPersonalListBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not added
    // anywhere, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static PopRecentPersonalListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_recent_personal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopRecentPersonalListBinding bind(View rootView) {
    // Leaves the block when the required view is missing.
    int id;
    missingId: {
      id = R.id.recycler_list;
      XRecyclerView recyclerList = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type
      // throws a ClassCastException here, after the child lookup has passed.
      return new PopRecentPersonalListBinding((FrameLayout) rootView, recyclerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
