/*
 * Binds the academic activity fragment layout to typed fields. Its ConstraintLayout root holds a
 * search icon, a top line, a tab LinearLayout, a RecyclerView, an empty-state TextView, an
 * XRecyclerView and an XRefreshLayout. inflate builds the tree and hands it to bind, which
 * resolves the seven children in a fixed order. It returns a binding only when all are present;
 * otherwise it throws with the first missing id's resource name.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.zallalio.live.R;

public final class FragmentAcademicActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llTab;

  /**
   * rvList and typeList are two separate list views, found under separate ids.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvListviewEmpty;

  @NonNull
  public final XRecyclerView typeList;

  @NonNull
  public final XRefreshLayout xRefreshLayout;

  private FragmentAcademicActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearch, @NonNull View lineTop, @NonNull LinearLayout llTab,
      @NonNull RecyclerView rvList, @NonNull TextView tvListviewEmpty,
      @NonNull XRecyclerView typeList, @NonNull XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.lineTop = lineTop;
    this.llTab = llTab;
    this.rvList = rvList;
    this.tvListviewEmpty = tvListviewEmpty;
    this.typeList = typeList;
    this.xRefreshLayout = xRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcademicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcademicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params at inflation; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_academic_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcademicActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The seven lookups run in order and stop at the first null. With only xRefreshLayout missing,
    // the first six succeed, id ends as R.id.xRefreshLayout, and that name appears in the
    // exception.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_listview_empty;
      TextView tvListviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListviewEmpty == null) {
        break missingId;
      }

      id = R.id.type_list;
      // typeList and xRefreshLayout use types from the common widget package. A view with these
      // ids of another class fails with ClassCastException at the assignment rather than taking
      // the missing-view path.
      XRecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.xRefreshLayout;
      XRefreshLayout xRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentAcademicActivityBinding((ConstraintLayout) rootView, ivSearch, lineTop,
          llTab, rvList, tvListviewEmpty, typeList, xRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
