/*
 * Wraps the fragment_home_find_list layout, whose root is itself an XRefreshLayout that contains
 * the list. inflate creates the tree and passes its root to bind. bind looks up only the list by
 * ID and uses the root for the refresh field, so rootView and xRefreshLayout are the same object.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomeFindListBinding {
  @NonNull
  private final XRefreshLayout rootView;

  @NonNull
  public final XRecyclerView xRecyclerView;

  @NonNull
  public final XRefreshLayout xRefreshLayout;

  private FragmentHomeFindListBinding(@NonNull XRefreshLayout rootView,
      @NonNull XRecyclerView xRecyclerView, @NonNull XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.xRecyclerView = xRecyclerView;
    this.xRefreshLayout = xRefreshLayout;
  }

  @NonNull
  public XRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFindListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the refresh layout, not the parent.
    View root = inflater.inflate(R.layout.fragment_home_find_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFindListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a missing list is the only way to reach the throw.
      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      // Taken from the root instead of by ID, because findChildViewById searches the root's
      // children, not the root itself. A root of another type throws ClassCastException.
      XRefreshLayout xRefreshLayout = (XRefreshLayout) rootView;

      return new FragmentHomeFindListBinding((XRefreshLayout) rootView, xRecyclerView,
          xRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
