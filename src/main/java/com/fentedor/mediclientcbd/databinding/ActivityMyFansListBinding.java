/*
 * Binds the activity_my_fans_list layout: a LinearLayout root that must hold an XRecyclerView and
 * an XRefreshLayout. inflate creates the tree unattached, attaches it to the parent only on
 * request, and passes the root to bind. bind finds the two views in order and builds the binding
 * through the private constructor, and a missing view aborts with an exception naming its id.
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

public final class ActivityMyFansListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView xRecyclerView;

  @NonNull
  public final XRefreshLayout xRefreshLayout;

  private ActivityMyFansListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMyFansListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root, not the parent; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFansListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      // Checked after xRecyclerView, so if both views are absent the message names xRecyclerView,
      // the first in order.
      id = R.id.xRefreshLayout;
      XRefreshLayout xRefreshLayout = (XRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (xRefreshLayout == null) {
        break missingId;
      }

      return new ActivityMyFansListBinding((LinearLayout) rootView, xRecyclerView, xRefreshLayout);
    }
    // id still holds whichever lookup broke out, and its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
