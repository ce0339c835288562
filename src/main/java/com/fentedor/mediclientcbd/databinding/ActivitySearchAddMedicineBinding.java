/*
 * Binds the views of the activity_search_add_medicine layout, a LinearLayout root, to typed
 * fields. These include a clearing search field, two separate XRecyclerView lists, a refresh
 * layout, an empty-state container and several text and image controls. inflate creates the tree
 * and passes it to bind. bind looks up twelve ids in order and returns a filled binding only when
 * all of them resolve. A missing id ends the call with an exception naming it, so callers never
 * get a binding with null fields.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.util.EditTextWithClear;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

/**
 * All twelve child fields are public and final, and getRoot returns the LinearLayout that bind
 * received.
 */
public final class ActivitySearchAddMedicineBinding {
  private final LinearLayout rootView;

  public final EditTextWithClear edtSearch;

  public final LinearLayout emptyView;

  public final ImageView ivDelete;

  public final AppCompatImageButton ivLeft;

  public final LinearLayout llEditDelete;

  public final LinearLayout llHistory;

  /**
   * Found through rv_search_history. It is a different view from xRecyclerView below, even though
   * both fields have the same type.
   */
  public final XRecyclerView rvSearchHistory;

  public final TextView tvAllDelete;

  public final TextView tvFinish;

  public final TextView tvSearch;

  /**
   * Found through the xRecyclerView id, as a separate view from rvSearchHistory.
   */
  public final XRecyclerView xRecyclerView;

  public final XRefreshLayout xRefreshLayout;

  private ActivitySearchAddMedicineBinding(LinearLayout rootView,
      EditTextWithClear edtSearch, LinearLayout emptyView,
      ImageView ivDelete, AppCompatImageButton ivLeft,
      LinearLayout llEditDelete, LinearLayout llHistory,
      XRecyclerView rvSearchHistory, TextView tvAllDelete,
      TextView tvFinish, TextView tvSearch, XRecyclerView xRecyclerView,
      XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.emptyView = emptyView;
    this.ivDelete = ivDelete;
    this.ivLeft = ivLeft;
    this.llEditDelete = llEditDelete;
    this.llHistory = llHistory;
    this.rvSearchHistory = rvSearchHistory;
    this.tvAllDelete = tvAllDelete;
    this.tvFinish = tvFinish;
    this.tvSearch = tvSearch;
    this.xRecyclerView = xRecyclerView;
    this.xRefreshLayout = xRefreshLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives no parent, so no container layout params are applied and nothing is attached.
   */
  public static ActivitySearchAddMedicineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySearchAddMedicineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching is left to the check below. That check calls
    // parent.addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_add_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchAddMedicineBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run from edt_search through xRefreshLayout. Each one overwrites id before the
      // search, so a break leaves the failing id in place.
      id = R.id.edt_search;
      EditTextWithClear edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageButton ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_edit_delete;
      LinearLayout llEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (llEditDelete == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      // The two XRecyclerView lookups use different ids, so each field gets its own view even
      // though both have the same type.
      id = R.id.rv_search_history;
      XRecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_all_delete;
      TextView tvAllDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDelete == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      id = R.id.xRefreshLayout;
      XRefreshLayout xRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshLayout == null) {
        break missingId;
      }

      // This line runs only when all twelve lookups succeeded. The cast requires the root passed
      // to bind to be a LinearLayout.
      return new ActivitySearchAddMedicineBinding((LinearLayout) rootView, edtSearch, emptyView,
          ivDelete, ivLeft, llEditDelete, llHistory, rvSearchHistory, tvAllDelete, tvFinish,
          tvSearch, xRecyclerView, xRefreshLayout);
    }
    // This line runs only after a break. id names the first view in lookup order that was not
    // found, for example package:id/iv_left when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
