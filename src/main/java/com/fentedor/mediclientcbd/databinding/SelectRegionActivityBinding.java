/*
 * Gives typed access to the views of the select_region_activity layout. inflate builds the tree
 * and passes its root to bind, which finds an IndexableLayout and a LinearLayout by id and stores
 * them with the LinearLayout root. An instance exists only if both lookups succeed.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

import me.yokeyword.indexablerv.IndexableLayout;

public final class SelectRegionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexableLayout indexableLayout;

  @NonNull
  public final LinearLayout llSearch;

  private SelectRegionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IndexableLayout indexableLayout, @NonNull LinearLayout llSearch) {
    this.rootView = rootView;
    this.indexableLayout = indexableLayout;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRegionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRegionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent for its layout parameters but attached only by addView
    // below, so bind always sees the layout's root.
    View root = inflater.inflate(R.layout.select_region_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRegionActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss; since id is updated before each one, a missing ll_search
    // leaves id on R.id.ll_search after indexableLayout was found.
    missingId: {
      id = R.id.indexableLayout;
      IndexableLayout indexableLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexableLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      return new SelectRegionActivityBinding((LinearLayout) rootView, indexableLayout, llSearch);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
