/*
 * Gives typed access to the views of the search_friends_activity layout, rooted in a FrameLayout.
 * The inflate methods build that layout and pass its root to bind, which finds six required
 * children by id in field order and stores them with the root. The fields are final and set only
 * by the private constructor, which bind calls only after every lookup has returned a view.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class SearchFriendsActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llSearchEmpty;

  @NonNull
  public final LinearLayout llSearchTip;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchContent;

  /**
   * Takes views already verified by bind; it does no checks of its own.
   */
  private SearchFriendsActivityBinding(@NonNull FrameLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llSearchEmpty,
      @NonNull LinearLayout llSearchTip, @NonNull TextView tvCancel,
      @NonNull TextView tvSearchContent) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivDelete = ivDelete;
    this.llSearchEmpty = llSearchEmpty;
    this.llSearchTip = llSearchTip;
    this.tvCancel = tvCancel;
    this.tvSearchContent = tvSearchContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFriendsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFriendsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout parameters for the root; attaching
    // happens in the next step when requested.
    View root = inflater.inflate(R.layout.search_friends_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFriendsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so whichever lookup returns null leaves id on that
    // view, and the later lookups are skipped.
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

      id = R.id.ll_search_empty;
      LinearLayout llSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search_tip;
      LinearLayout llSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (llSearchTip == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      TextView tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the layout's top element is of
      // another type.
      return new SearchFriendsActivityBinding((FrameLayout) rootView, edtSearch, ivDelete,
          llSearchEmpty, llSearchTip, tvCancel, tvSearchContent);
    }
    // Example: if ll_search_tip is absent, the three earlier lookups succeed, id holds
    // R.id.ll_search_tip, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
