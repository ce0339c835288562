/*
 * Binds the activity_search_folder_form_list_layout layout, whose root is a ConstraintLayout, to
 * eleven typed child fields. The inflate overloads build the view tree from the resource and hand
 * its root to bind. bind looks up each child by id, and either constructs the instance or throws
 * naming the first id it could not find. The fields are final and public, so callers read the
 * views directly for as long as the tree lives.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallalio.common.util.EditTextWithClear;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySearchFolderFormListLayoutBinding {
  /**
   * Private, reached through getRoot. bind casts the root to ConstraintLayout after all children
   * are found, so another root class fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final EditTextWithClear edtSearch;

  public final AppCompatImageButton ivLeft;

  /**
   * Held as a plain View: bind casts nothing here, so any view class under the line id is
   * accepted.
   */
  public final View line;

  public final LinearLayout llSearch;

  public final XRecyclerView recyclerFolderList;

  public final RelativeLayout rlSelectCount;

  public final TextView tvEmpty;

  public final TextView tvSearch;

  public final TextView tvSelectNum;

  public final TextView tvSelectSave;

  public final XRefreshLayout xRefreshLayout;

  /**
   * Called only from bind after every lookup succeeded, so each field is non-null.
   */
  private ActivitySearchFolderFormListLayoutBinding(ConstraintLayout rootView,
      EditTextWithClear edtSearch, AppCompatImageButton ivLeft,
      View line, LinearLayout llSearch,
      XRecyclerView recyclerFolderList, RelativeLayout rlSelectCount,
      TextView tvEmpty, TextView tvSearch, TextView tvSelectNum,
      TextView tvSelectSave, XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivLeft = ivLeft;
    this.line = line;
    this.llSearch = llSearch;
    this.recyclerFolderList = recyclerFolderList;
    this.rlSelectCount = rlSelectCount;
    this.tvEmpty = tvEmpty;
    this.tvSearch = tvSearch;
    this.tvSelectNum = tvSelectNum;
    this.tvSelectSave = tvSelectSave;
    this.xRefreshLayout = xRefreshLayout;
  }

  /**
   * Returns the root passed to bind, already typed as ConstraintLayout.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no container
   * layout params.
   */
  public static ActivitySearchFolderFormListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. The parent, when given, only shapes layout params, and addView does
   * the attaching. A true attachToParent with a null parent fails at addView.
   */
  public static ActivitySearchFolderFormListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_folder_form_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id the error names. Example: with tv_select_num absent, id
   * is left at tv_select_num, and tv_select_save and xRefreshLayout are never looked up.
   */
  public static ActivitySearchFolderFormListLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.edt_search;
      EditTextWithClear edtSearch = (EditTextWithClear) ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageButton ivLeft = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.line;
      // The only lookup with no cast, matching the View type of the field.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycler_folder_list;
      XRecyclerView recyclerFolderList = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerFolderList == null) {
        break missingId;
      }

      id = R.id.rl_select_count;
      RelativeLayout rlSelectCount = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_select_save;
      TextView tvSelectSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSave == null) {
        break missingId;
      }

      id = R.id.xRefreshLayout;
      XRefreshLayout xRefreshLayout = (XRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (xRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all eleven children were found.
      return new ActivitySearchFolderFormListLayoutBinding((ConstraintLayout) rootView, edtSearch,
          ivLeft, line, llSearch, recyclerFolderList, rlSelectCount, tvEmpty, tvSearch,
          tvSelectNum, tvSelectSave, xRefreshLayout);
    }
    // Only a break leads here, so id is the failing lookup's id; its resource name makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
