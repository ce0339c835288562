/*
 * Binds the activity_my_follower layout, whose LinearLayout root must contain an XRecyclerView
 * under R.id.rv_follower and an XRefreshLayout under R.id.xRefreshLayout. inflate builds the tree
 * unattached, adds it to the parent when asked, and hands the root to bind. bind finds both views
 * in that order and passes them to the private constructor, or throws naming the first id it could
 * not find.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMyFollowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvFollower;

  @NonNull
  public final XRefreshLayout xRefreshLayout;

  private ActivityMyFollowerBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView rvFollower, @NonNull XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.rvFollower = rvFollower;
    this.xRefreshLayout = xRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_follower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFollowerBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      id = R.id.rv_follower;
      XRecyclerView rvFollower = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFollower == null) {
        break missingId;
      }

      // Same id as the refresh layout in the fans-list binding; each bind searches only the tree
      // it is given, so the shared id does not mix the two up.
      id = R.id.xRefreshLayout;
      XRefreshLayout xRefreshLayout = (XRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (xRefreshLayout == null) {
        break missingId;
      }

      return new ActivityMyFollowerBinding((LinearLayout) rootView, rvFollower, xRefreshLayout);
    }
    // Reached only when a lookup broke out; for a missing rv_follower the resource name ends in
    // id/rv_follower and becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
