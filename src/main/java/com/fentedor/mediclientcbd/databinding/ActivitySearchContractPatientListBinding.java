/*
 * Binds the activity_search_contract_patient_list layout to typed fields, so callers reach its
 * twelve named children without repeated lookups. Both inflate overloads turn the layout resource
 * into a view tree and pass its root to bind. bind finds each child by id, casts it and builds the
 * instance, and a caller that already has an inflated tree can call bind directly. Every field is
 * set once in the private constructor and never reassigned, so the references stay tied to the
 * tree that was bound.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.zallalio.common.util.EditTextWithClear;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySearchContractPatientListBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayout, so a layout whose root has
   * another class fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final EditTextWithClear edtSearch;

  public final LinearLayout emptyView;

  public final ImageView ivDelete;

  public final AppCompatImageButton ivLeft;

  public final LinearLayout llEditDelete;

  public final LinearLayout llHistory;

  public final XRecyclerView patientListView;

  public final XRefreshLayout refreshView;

  public final XRecyclerView rvSearchHistory;

  public final TextView tvAllDelete;

  public final TextView tvFinish;

  public final TextView tvSearch;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no field of a built
   * instance is null.
   */
  private ActivitySearchContractPatientListBinding(LinearLayout rootView,
      EditTextWithClear edtSearch, LinearLayout emptyView,
      ImageView ivDelete, AppCompatImageButton ivLeft,
      LinearLayout llEditDelete, LinearLayout llHistory,
      XRecyclerView patientListView, XRefreshLayout refreshView,
      XRecyclerView rvSearchHistory, TextView tvAllDelete,
      TextView tvFinish, TextView tvSearch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.emptyView = emptyView;
    this.ivDelete = ivDelete;
    this.ivLeft = ivLeft;
    this.llEditDelete = llEditDelete;
    this.llHistory = llHistory;
    this.patientListView = patientListView;
    this.refreshView = refreshView;
    this.rvSearchHistory = rvSearchHistory;
    this.tvAllDelete = tvAllDelete;
    this.tvFinish = tvFinish;
    this.tvSearch = tvSearch;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout so callers need no cast.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params from a container and
   * is left detached.
   */
  public static ActivitySearchContractPatientListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a non-null parent only supplies layout params,
   * and attaching is done here with addView. If attachToParent is true, parent must be non-null
   * because addView is called on it directly.
   */
  public static ActivitySearchContractPatientListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_contract_patient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding these ids. Lookups run in field order,
   * so when several ids are missing only the first in that order is reported. Example: if
   * edt_search is found but empty_view is not, the block breaks with id set to empty_view and the
   * ten later lookups never run.
   */
  public static ActivitySearchContractPatientListBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.edt_search;
      // A view that exists under this id but has another class fails this cast with
      // ClassCastException instead of the missing-view error.
      EditTextWithClear edtSearch = (EditTextWithClear) ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageButton ivLeft = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_edit_delete;
      LinearLayout llEditDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEditDelete == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.patient_list_view;
      XRecyclerView patientListView = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (patientListView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      XRefreshLayout refreshView = (XRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      XRecyclerView rvSearchHistory = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_all_delete;
      TextView tvAllDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllDelete == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ActivitySearchContractPatientListBinding((LinearLayout) rootView, edtSearch,
          emptyView, ivDelete, ivLeft, llEditDelete, llHistory, patientListView, refreshView,
          rvSearchHistory, tvAllDelete, tvFinish, tvSearch);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
