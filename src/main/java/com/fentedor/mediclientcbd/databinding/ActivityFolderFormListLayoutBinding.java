/*
 * Binds the views of the activity_folder_form_list_layout resource to typed final fields. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up ten required
 * children by id, wraps the top_bar view in a TopBarBinding, and passes everything to the private
 * constructor. An instance is returned only when every child is found; the first absent id ends
 * bind with a NullPointerException that names it.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class ActivityFolderFormListLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed ConstraintLayout because bind casts the view it receives to that
   * class; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final XRecyclerView recyclerFolderList;

  @NonNull
  public final RelativeLayout rlSelectCount;

  /**
   * A nested binding, not a View: bind wraps the found top_bar view with TopBarBinding.bind, so
   * that view's children are reached through this object.
   */
  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvSelectSave;

  @NonNull
  public final TextView tvTopHeader;

  @NonNull
  public final XRefreshLayout xRefreshLayout;

  /**
   * Private, so instances come only from bind, and every argument is then a view that was found.
   */
  private ActivityFolderFormListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull XRecyclerView recyclerFolderList,
      @NonNull RelativeLayout rlSelectCount, @NonNull TopBarBinding topBar,
      @NonNull TextView tvEmpty, @NonNull TextView tvSearch, @NonNull TextView tvSelectNum,
      @NonNull TextView tvSelectSave, @NonNull TextView tvTopHeader,
      @NonNull XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.recyclerFolderList = recyclerFolderList;
    this.rlSelectCount = rlSelectCount;
    this.topBar = topBar;
    this.tvEmpty = tvEmpty;
    this.tvSearch = tvSearch;
    this.tvSelectNum = tvSelectNum;
    this.tvSelectSave = tvSelectSave;
    this.tvTopHeader = tvTopHeader;
    this.xRefreshLayout = xRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderFormListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderFormListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, so the parent supplies layout parameters without
    // gaining the child; attaching is done separately below. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_folder_form_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderFormListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the child that was
    // missing. If ll_search and recycler_folder_list are found but rl_select_count is not, the
    // block exits at the third check and later ids are never examined.
    missingId: {
      id = R.id.ll_search;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id.
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycler_folder_list;
      XRecyclerView recyclerFolderList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFolderList == null) {
        break missingId;
      }

      id = R.id.rl_select_count;
      RelativeLayout rlSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectCount == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_select_save;
      TextView tvSelectSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSave == null) {
        break missingId;
      }

      id = R.id.tv_top_header;
      TextView tvTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHeader == null) {
        break missingId;
      }

      id = R.id.xRefreshLayout;
      XRefreshLayout xRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new ActivityFolderFormListLayoutBinding((ConstraintLayout) rootView, llSearch,
          recyclerFolderList, rlSelectCount, binding_topBar, tvEmpty, tvSearch, tvSelectNum,
          tvSelectSave, tvTopHeader, xRefreshLayout);
    }
    // Reached only through a break, so id is the first missing view; getResourceName gives a
    // readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
