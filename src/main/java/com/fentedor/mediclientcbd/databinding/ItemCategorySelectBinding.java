/*
 * Binds the category select item, whose LinearLayout root also acts as lin_parent, together with a
 * divider view and a category TextView. inflate builds R.layout.item_category_select and hands the
 * root to bind. bind checks line, then tv_category, inline, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemCategorySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final LinearLayout linParent;

  /**
   * A plain View, so the layout may use any view type under the id line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCategory;

  private ItemCategorySelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linParent, @NonNull View line, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.linParent = linParent;
    this.line = line;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_category_select, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySelectBinding bind(@NonNull View rootView) {
    // The root view itself is the lin_parent layout.
    LinearLayout linParent = (LinearLayout) rootView;

    // id is reused for both lookups. Because line is checked first, if line and tv_category are
    // both missing, the message names line.
    int id;
    View line;
    id = R.id.line;
    line = ViewBindings.findChildViewById(rootView, id);
    if (line == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvCategory;
    id = R.id.tv_category;
    tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvCategory == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast once more for the root parameter, giving the same object as linParent.
    return new ItemCategorySelectBinding((LinearLayout) rootView, linParent, line, tvCategory);
  }
}
