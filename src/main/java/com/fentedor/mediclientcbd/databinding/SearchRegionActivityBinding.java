/*
 * Gives typed access to the views of the search_region_activity layout. inflate builds the tree
 * and passes its root to bind, which looks up an edit text, an image, a layout, a list and a text
 * view by id and stores them with the LinearLayout root. bind may also wrap a root inflated
 * elsewhere, and it produces an instance only if all five views are found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class SearchRegionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llBestMatch;

  @NonNull
  public final XRecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  private SearchRegionActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llBestMatch,
      @NonNull XRecyclerView rvList, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivDelete = ivDelete;
    this.llBestMatch = llBestMatch;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRegionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRegionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value the layout's root rather than parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.search_region_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRegionActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; id is always updated before the
    // search, so it names the missing view.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_bestMatch;
      LinearLayout llBestMatch = ViewBindings.findChildViewById(rootView, id);
      if (llBestMatch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      XRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout, matching the type getRoot
      // returns.
      return new SearchRegionActivityBinding((LinearLayout) rootView, edtSearch, ivDelete,
          llBestMatch, rvList, tvCancel);
    }
    // Example: a root lacking ll_bestMatch throws with that id's resource name, and rv_list and
    // tv_cancel are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
