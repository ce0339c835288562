/*
 * Keeps typed references to the list and current-URL text of the environment_activity layout. Both
 * inflate overloads build the view tree and pass its root to bind, which looks up each required
 * child by id and hands them to the private constructor, or throws naming the first id it cannot
 * find.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class EnvironmentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvList;

  @NonNull
  public final TextView tvCurrentUrl;

  private EnvironmentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView rvList, @NonNull TextView tvCurrentUrl) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvCurrentUrl = tvCurrentUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnvironmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnvironmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from that container, while
    // attaching happens separately so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.environment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnvironmentActivityBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id always holds the most recent lookup, so a break leaves it on the id of the view that was
    // missing.
    missingId: {
      id = R.id.rv_list;
      XRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_currentUrl;
      TextView tvCurrentUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUrl == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      return new EnvironmentActivityBinding((LinearLayout) rootView, rvList, tvCurrentUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
