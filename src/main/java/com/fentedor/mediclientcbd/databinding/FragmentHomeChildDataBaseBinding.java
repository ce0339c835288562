/*
 * Gives typed access to the refresh container and list of the fragment_home_child_data_base
 * layout, whose root is a LinearLayout. inflate creates the tree and calls bind. bind finds
 * refresh_view and then xRecyclerView by ID, and only if both exist wraps them with the root in a
 * new holder.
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

public final class FragmentHomeChildDataBaseBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRefreshLayout refreshView;

  @NonNull
  public final XRecyclerView xRecyclerView;

  private FragmentHomeChildDataBaseBinding(@NonNull LinearLayout rootView,
      @NonNull XRefreshLayout refreshView, @NonNull XRecyclerView xRecyclerView) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.xRecyclerView = xRecyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeChildDataBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeChildDataBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but never attaches. addView below attaches on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_child_data_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChildDataBaseBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides the error: a layout lacking both children reports refresh_view,
    // since the search stops there.
    missingId: {
      id = R.id.refresh_view;
      XRefreshLayout refreshView = (XRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      return new FragmentHomeChildDataBaseBinding((LinearLayout) rootView, refreshView,
          xRecyclerView);
    }
    // Reached only through a break; the message joins a fixed prefix with the missing ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
