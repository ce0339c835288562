/*
 * Typed view holder for the academic search list screen. It covers the search row with its
 * clearable text field and search label, a back button, a plain View named line, a refreshable
 * recycler list and an empty-state text. Inflate creates the layout and hands it to bind. Bind
 * checks the eight children in a fixed order and either returns an instance with every field set
 * or throws for the first one absent.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.util.EditTextWithClear;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.zallalio.live.R;

public final class ActivityAcademicSearchListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as ConstraintLayout because bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWithClear edtSearch;

  @NonNull
  public final AppCompatImageButton ivLeft;

  /**
   * Typed as plain View, so any view class carrying that id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final XRecyclerView rvList;

  @NonNull
  public final TextView tvListviewEmpty;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final XRefreshLayout xRefreshLayout;

  /**
   * Private constructor; the only way in is bind, which guarantees every argument is non-null.
   */
  private ActivityAcademicSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithClear edtSearch, @NonNull AppCompatImageButton ivLeft,
      @NonNull View line, @NonNull LinearLayout llSearch, @NonNull XRecyclerView rvList,
      @NonNull TextView tvListviewEmpty, @NonNull TextView tvSearch,
      @NonNull XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivLeft = ivLeft;
    this.line = line;
    this.llSearch = llSearch;
    this.rvList = rvList;
    this.tvListviewEmpty = tvListviewEmpty;
    this.tvSearch = tvSearch;
    this.xRefreshLayout = xRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcademicSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcademicSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment is deferred to the addView call,
    // which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_academic_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcademicSearchListBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Breaking out of this labeled block skips the return and lands on the exception code. The
    // lookups run top to bottom, so with both edt_search and iv_left absent the message names
    // edt_search.
    missingId: {
      id = R.id.edt_search;
      EditTextWithClear edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageButton ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      XRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_listview_empty;
      TextView tvListviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListviewEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.xRefreshLayout;
      XRefreshLayout xRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fails if the layout root is a
      // different class.
      return new ActivityAcademicSearchListBinding((ConstraintLayout) rootView, edtSearch, ivLeft,
          line, llSearch, rvList, tvListviewEmpty, tvSearch, xRefreshLayout);
    }
    // The local String and the block label share the name missingId without conflict, because Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
