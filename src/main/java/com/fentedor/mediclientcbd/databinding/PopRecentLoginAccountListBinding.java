/*
 * Binds the pop_recent_login_account_list layout, whose FrameLayout root must contain one
 * XRecyclerView, exposing it as recyclerList; the inflate overloads create the views and bind
 * checks the child before building the object.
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

public final class PopRecentLoginAccountListBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final XRecyclerView recyclerList;

  private PopRecentLoginAccountListBinding(FrameLayout rootView,
      XRecyclerView recyclerList) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PopRecentLoginAccountListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopRecentLoginAccountListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, then attaches by hand when asked, so the
    // binding's root is always the inflated FrameLayout; attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_recent_login_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopRecentLoginAccountListBinding bind(View rootView) {
    // Leaves the block when the required view is missing.
    int id;
    missingId: {
      id = R.id.recycler_list;
      XRecyclerView recyclerList = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      return new PopRecentLoginAccountListBinding((FrameLayout) rootView, recyclerList);
    }
    // Reached only after the break, when id still holds R.id.recycler_list, whose full resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
