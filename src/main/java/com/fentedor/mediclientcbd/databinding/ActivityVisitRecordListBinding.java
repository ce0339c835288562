/*
 * Binds the activity_visit_record_list layout: a title bar sub-layout, an empty-state text view, a
 * RecyclerView and an XRefreshLayout. inflate creates the tree and passes its root to bind. bind
 * looks up the four children in that order and throws naming the first one not found. The result
 * holds the RelativeLayout root and those children in final fields.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVisitRecordListBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested TopBarBinding built from the view under common_include_title, so the title bar's
   * children are reached through it.
   */
  @NonNull
  public final TopBarBinding commonIncludeTitle;

  @NonNull
  public final TextView tvEmpty;

  /**
   * A plain RecyclerView. bind casts the view under xRecyclerView to this class, so any
   * RecyclerView subclass in the layout also binds.
   */
  @NonNull
  public final RecyclerView xRecyclerView;

  @NonNull
  public final XRefreshLayout xRefreshLayout;

  private ActivityVisitRecordListBinding(@NonNull RelativeLayout rootView,
      @NonNull TopBarBinding commonIncludeTitle, @NonNull TextView tvEmpty,
      @NonNull RecyclerView xRecyclerView, @NonNull XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.commonIncludeTitle = commonIncludeTitle;
    this.tvEmpty = tvEmpty;
    this.xRecyclerView = xRecyclerView;
    this.xRefreshLayout = xRefreshLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. When attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_visit_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitRecordListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    id = R.id.common_include_title;
    View commonIncludeTitle = ViewBindings.findChildViewById(rootView, id);
    if (commonIncludeTitle != null) {
      TopBarBinding binding__commonIncludeTitle = TopBarBinding.bind(commonIncludeTitle);
      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty != null) {
        id = R.id.xRecyclerView;
        RecyclerView xRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (xRecyclerView != null) {
          id = R.id.xRefreshLayout;
          XRefreshLayout xRefreshLayout = (XRefreshLayout) ViewBindings.findChildViewById(rootView, id);
          if (xRefreshLayout != null) {
            // The root is cast to RelativeLayout, so this layout's top element must be that type.
            return new ActivityVisitRecordListBinding((RelativeLayout) rootView,
                binding__commonIncludeTitle, tvEmpty, xRecyclerView, xRefreshLayout);
          }
        }
      }
    }
    // id holds whichever lookup failed. For example, a missing tv_empty leaves R.id.tv_empty here,
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
