/*
 * Binds the activity_find_doc_service layout, exposing an XRecyclerView and an XRefreshLayout
 * beneath a LinearLayout root. inflate builds the tree and delegates to bind. bind resolves
 * xRecyclerView before xRefreshLayout and constructs the binding only when both are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public final class ActivityFindDocServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both lookups search from the root independently, so the recycler view may sit inside the
   * refresh layout or beside it; the binding does not depend on their nesting.
   */
  @NonNull
  public final XRecyclerView xRecyclerView;

  @NonNull
  public final XRefreshLayout xRefreshLayout;

  private ActivityFindDocServiceBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView xRecyclerView, @NonNull XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.xRecyclerView = xRecyclerView;
    this.xRefreshLayout = xRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindDocServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindDocServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held back from inflate so the returned view is always this layout's root;
    // addView then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_find_doc_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindDocServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by name.
    int id;
    missingId: {
      XRecyclerView xRecyclerView = ViewBindings.findChildViewById(rootView, R.id.xRecyclerView);
      if (xRecyclerView == null) {
        id = R.id.xRecyclerView;
        break missingId;
      }
      XRefreshLayout xRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.xRefreshLayout);
      if (xRefreshLayout == null) {
        id = R.id.xRefreshLayout;
        break missingId;
      }
      return new ActivityFindDocServiceBinding((LinearLayout) rootView, xRecyclerView,
          xRefreshLayout);
    }
    // Reached only through a break, with id set by the check that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
