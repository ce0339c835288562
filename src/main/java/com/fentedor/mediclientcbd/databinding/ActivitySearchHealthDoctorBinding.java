/*
 * Binds the activity_search_health_doctor layout, rooted in a LinearLayout, to sixteen typed child
 * fields. The inflate overloads create the view tree and pass its root to bind, and bind is also
 * the entry point for a tree inflated elsewhere. bind checks the ids in a fixed order and either
 * builds the instance through the private constructor or throws for the first id not found. Once
 * built, the instance only hands out the same view references and has no other state.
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
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySearchHealthDoctorBinding {
  /**
   * Private, read through getRoot. bind casts the root to LinearLayout only after every child is
   * found, so a different root class fails with ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * btnContent and the four StateButton fields after it come from five distinct ids, and bind
   * looks them up first, in the order they are declared.
   */
  public final StateButton btnContent;

  public final StateButton btnGoods;

  public final StateButton btnMechanism;

  public final StateButton btnMedicalCare;

  public final StateButton btnService;

  public final EditTextWithClear edtSearch;

  public final ImageView ivDelete;

  public final AppCompatImageButton ivLeft;

  public final LinearLayout llEditDelete;

  public final LinearLayout llHistory;

  /**
   * rvSearchHistory and xRecyclerView are separate XRecyclerView instances bound from the ids
   * rv_search_history and xRecyclerView. Code changing one list must use the matching field.
   */
  public final XRecyclerView rvSearchHistory;

  public final TextView tvAllDelete;

  public final TextView tvFinish;

  public final TextView tvSearch;

  public final XRecyclerView xRecyclerView;

  public final XRefreshLayout xRefreshLayout;

  /**
   * Invoked only by bind once all sixteen lookups returned non-null, so none of the fields is
   * null.
   */
  private ActivitySearchHealthDoctorBinding(LinearLayout rootView,
      StateButton btnContent, StateButton btnGoods,
      StateButton btnMechanism, StateButton btnMedicalCare,
      StateButton btnService, EditTextWithClear edtSearch,
      ImageView ivDelete, AppCompatImageButton ivLeft,
      LinearLayout llEditDelete, LinearLayout llHistory,
      XRecyclerView rvSearchHistory, TextView tvAllDelete,
      TextView tvFinish, TextView tvSearch, XRecyclerView xRecyclerView,
      XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.btnContent = btnContent;
    this.btnGoods = btnGoods;
    this.btnMechanism = btnMechanism;
    this.btnMedicalCare = btnMedicalCare;
    this.btnService = btnService;
    this.edtSearch = edtSearch;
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

  /**
   * Gives back the view bind received, typed as LinearLayout.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The root then carries no layout
   * params from a container.
   */
  public static ActivitySearchHealthDoctorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so a non-null parent only supplies layout
   * params, and addView attaches afterwards. Passing true with a null parent fails at
   * parent.addView.
   */
  public static ActivitySearchHealthDoctorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_health_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in declaration order, and the first missing id ends the block. Example: if
   * btnContent, btnGoods and btnMechanism exist but btnMedicalCare does not, id is left at
   * btnMedicalCare, the exception names it, and the twelve later lookups are skipped.
   */
  public static ActivitySearchHealthDoctorBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnContent;
      // A view under this id that is not a StateButton fails here with ClassCastException, not
      // with the missing-view exception.
      StateButton btnContent = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContent == null) {
        break missingId;
      }

      id = R.id.btnGoods;
      StateButton btnGoods = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGoods == null) {
        break missingId;
      }

      id = R.id.btnMechanism;
      StateButton btnMechanism = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMechanism == null) {
        break missingId;
      }

      id = R.id.btnMedicalCare;
      StateButton btnMedicalCare = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMedicalCare == null) {
        break missingId;
      }

      id = R.id.btnService;
      StateButton btnService = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditTextWithClear edtSearch = (EditTextWithClear) ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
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

      // A different id from rv_search_history above, even though both lookups produce an
      // XRecyclerView.
      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      id = R.id.xRefreshLayout;
      XRefreshLayout xRefreshLayout = (XRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (xRefreshLayout == null) {
        break missingId;
      }

      // Only reached when every lookup above succeeded.
      return new ActivitySearchHealthDoctorBinding((LinearLayout) rootView, btnContent, btnGoods,
          btnMechanism, btnMedicalCare, btnService, edtSearch, ivDelete, ivLeft, llEditDelete,
          llHistory, rvSearchHistory, tvAllDelete, tvFinish, tvSearch, xRecyclerView,
          xRefreshLayout);
    }
    // Only a break reaches this point, so id holds the failing id. getResourceName converts it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
