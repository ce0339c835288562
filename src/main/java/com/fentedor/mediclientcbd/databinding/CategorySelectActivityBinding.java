/*
 * Binds the category_select_activity layout, a LinearLayout root containing a nested LinearLayout
 * and two XRecyclerView lists, rvCategory and rvSecondary. inflate creates the tree, and bind
 * looks each child up by id, returning a holder whose public fields are all set or throwing for
 * the first missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class CategorySelectActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id under the root, so it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout linParent;

  @NonNull
  public final XRecyclerView rvCategory;

  @NonNull
  public final XRecyclerView rvSecondary;

  private CategorySelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linParent, @NonNull XRecyclerView rvCategory,
      @NonNull XRecyclerView rvSecondary) {
    this.rootView = rootView;
    this.linParent = linParent;
    this.rvCategory = rvCategory;
    this.rvSecondary = rvSecondary;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns this layout's root; the parent, when given, only supplies layout params until
    // the optional addView below, which requires it non-null.
    View root = inflater.inflate(R.layout.category_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySelectActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lin_parent;
      LinearLayout linParent = ViewBindings.findChildViewById(rootView, id);
      if (linParent == null) {
        break missingId;
      }

      // The two lists are separate lookups; if rv_category is missing, rv_secondary is never
      // checked.
      id = R.id.rv_category;
      XRecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_secondary;
      XRecyclerView rvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondary == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new CategorySelectActivityBinding((LinearLayout) rootView, linParent, rvCategory,
          rvSecondary);
    }
    // Example: a layout lacking lin_parent ends here with id R.id.lin_parent, the first id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
