/*
 * Binds the activity_search_home_more_layout layout to three typed views plus a nested binding for
 * its top bar. bind finds the top bar's root view and passes it to LayoutSearchTopBarBinding.bind,
 * so the nested binding reads its own children from that subtree. The inflate overloads only
 * create the tree and delegate to bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySearchHomeMoreLayoutBinding {
  private final ConstraintLayout rootView;

  /**
   * A whole binding, not a view: its fields come from the subtree under layout_search_top_bar.
   */
  public final LayoutSearchTopBarBinding layoutSearchTopBar;

  public final XRecyclerView rvList;

  public final TextView tvListviewEmpty;

  public final XRefreshLayout xRefreshLayout;

  private ActivitySearchHomeMoreLayoutBinding(ConstraintLayout rootView,
      LayoutSearchTopBarBinding layoutSearchTopBar, XRecyclerView rvList,
      TextView tvListviewEmpty, XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.layoutSearchTopBar = layoutSearchTopBar;
    this.rvList = rvList;
    this.tvListviewEmpty = tvListviewEmpty;
    this.xRefreshLayout = xRefreshLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchHomeMoreLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySearchHomeMoreLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and addView attaches only when asked. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_home_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if rv_list is missing, the top bar has already been found and bound, then the block
   * breaks with id at rv_list, and the exception names it.
   */
  public static ActivitySearchHomeMoreLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.layout_search_top_bar;
      // Found as a plain View with no cast, because only its subtree is used, through the nested
      // bind call.
      View layoutSearchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchTopBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception from the nested bind leaves this method
      // uncaught, before rv_list is checked.
      LayoutSearchTopBarBinding binding_layoutSearchTopBar = LayoutSearchTopBarBinding.bind(layoutSearchTopBar);

      id = R.id.rv_list;
      XRecyclerView rvList = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_listview_empty;
      TextView tvListviewEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListviewEmpty == null) {
        break missingId;
      }

      id = R.id.xRefreshLayout;
      XRefreshLayout xRefreshLayout = (XRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (xRefreshLayout == null) {
        break missingId;
      }

      // Reached once the top bar and all three views are present. The root must be a
      // ConstraintLayout or this cast fails.
      return new ActivitySearchHomeMoreLayoutBinding((ConstraintLayout) rootView,
          binding_layoutSearchTopBar, rvList, tvListviewEmpty, xRefreshLayout);
    }
    // Only a break leads here, so id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
