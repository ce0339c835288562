/*
 * Binds the activity_search_content_more_layout layout, whose root is a ConstraintLayout, to typed
 * fields: an included top bar, a result list, a keyword HighlightTextView, an empty-list TextView
 * and a refresh layout. inflate creates the tree and passes it to bind. bind first resolves the
 * top bar and wraps it in a TopBarBinding, then finds the remaining four views in order. It
 * constructs the binding only when all five lookups succeed, and otherwise throws an exception
 * naming the first missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.HighlightTextView;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class ActivitySearchContentMoreLayoutBinding {
  private final ConstraintLayout rootView;

  /**
   * This field is named layoutSearchTopBar, but it holds a TopBarBinding built from the view with
   * id layout_search_top_bar. It is not a LayoutSearchTopBarBinding.
   */
  public final TopBarBinding layoutSearchTopBar;

  public final XRecyclerView rvList;

  public final HighlightTextView tvKeyword;

  public final TextView tvListviewEmpty;

  public final XRefreshLayout xRefreshLayout;

  private ActivitySearchContentMoreLayoutBinding(ConstraintLayout rootView,
      TopBarBinding layoutSearchTopBar, XRecyclerView rvList,
      HighlightTextView tvKeyword, TextView tvListviewEmpty,
      XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.layoutSearchTopBar = layoutSearchTopBar;
    this.rvList = rvList;
    this.tvKeyword = tvKeyword;
    this.tvListviewEmpty = tvListviewEmpty;
    this.xRefreshLayout = xRefreshLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no layout params from a container and no attachment.
   */
  public static ActivitySearchContentMoreLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySearchContentMoreLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the optional attach below calls addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_search_content_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchContentMoreLayoutBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The top bar is looked up first, so its nested binding is built before any of the other
      // four views is checked.
      id = R.id.layout_search_top_bar;
      View layoutSearchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchTopBar == null) {
        break missingId;
      }
      // The view found under layout_search_top_bar is wrapped as a TopBarBinding. The
      // TopBarBinding type decides which children are bound from it.
      TopBarBinding pdTopBarView = TopBarBinding.bind(layoutSearchTopBar);

      id = R.id.rv_list;
      XRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      HighlightTextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_listview_empty;
      TextView tvListviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListviewEmpty == null) {
        break missingId;
      }

      id = R.id.xRefreshLayout;
      XRefreshLayout xRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshLayout == null) {
        break missingId;
      }

      // This line runs only when all five lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivitySearchContentMoreLayoutBinding((ConstraintLayout) rootView,
          pdTopBarView, rvList, tvKeyword, tvListviewEmpty, xRefreshLayout);
    }
    // This line runs only after a break, so id names the failing lookup. For example, with
    // tv_keyword missing, the message ends in package:id/tv_keyword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
