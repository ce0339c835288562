/*
 * Binds the search-list layout R.layout.liveroom_activity_search_list to typed fields. Both
 * inflate overloads end in bind, which looks up eight views below the root by id in a fixed order.
 * bind either builds the instance with all eight or throws, naming the first id it could not find.
 * Fields are final and set only through the private constructor, so every reference stays non-null
 * for the object's lifetime.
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

import com.zallalio.common.util.EditTextWithClear;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.zallalio.live.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code liveroom_activity_search_list.xml}.
 */
public final class LiveroomActivitySearchListBinding {
  /**
   * Returned by getRoot. bind's cast means the layout root must be a ConstraintLayout, or
   * construction fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWithClear edtSearch;

  @NonNull
  public final AppCompatImageButton ivLeft;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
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

  private LiveroomActivitySearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithClear edtSearch, @NonNull AppCompatImageButton ivLeft, @NonNull View line,
      @NonNull LinearLayout llSearch, @NonNull XRecyclerView rvList,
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

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveroomActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveroomActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned. A non-null
    // parent only provides LayoutParams, and attachToParent true requires that parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.liveroom_activity_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveroomActivitySearchListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookup order decides what is reported. With edt_search and rv_list both absent, id is
    // R.id.edt_search at the break, so that name appears in the message.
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

      // This resource name is camelCase, so the reference is R.id.xRefreshLayout, unlike the
      // snake_case ids above.
      id = R.id.xRefreshLayout;
      XRefreshLayout xRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshLayout == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed; the cast is the last point where bind can
      // fail.
      return new LiveroomActivitySearchListBinding((ConstraintLayout) rootView, edtSearch, ivLeft,
          line, llSearch, rvList, tvListviewEmpty, tvSearch, xRefreshLayout);
    }
    // The resource name, in package:id/name form, makes the message identify which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
