/*
 * Binds the pop_window_home_find layout, giving typed access to its title TextView and its
 * XRecyclerView beneath a LinearLayout root; both inflate overloads funnel into bind, which
 * requires both children and fails naming the first absent one.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class PopWindowHomeFindBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvTitle;

  public final XRecyclerView xRecyclerView;

  private PopWindowHomeFindBinding(LinearLayout rootView, TextView tvTitle,
      XRecyclerView xRecyclerView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.xRecyclerView = xRecyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopWindowHomeFindBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopWindowHomeFindBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_window_home_find, parent, false);
    // Reached only when attachToParent is true, and parent must then be non-null; because the
    // inflate call above was told not to attach, this is the only place the root joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopWindowHomeFindBinding bind(View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Lookups run title first, then list; if both are missing the exception names tv_title,
      // because the break happens before id is set to R.id.xRecyclerView.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      return new PopWindowHomeFindBinding((LinearLayout) rootView, tvTitle, xRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
