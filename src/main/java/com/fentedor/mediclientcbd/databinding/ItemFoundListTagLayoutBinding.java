/*
 * Binds item_found_list_tag_layout, whose LinearLayout root must hold a single ShapeTextView with
 * id tv_label. inflate builds the tree and passes its root to bind, which returns a holder for the
 * label or throws naming the missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

/**
 * Does not implement ViewBinding, so getRoot is a plain accessor and not an interface override.
 */
public final class ItemFoundListTagLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvLabel;

  private ItemFoundListTagLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoundListTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoundListTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so it needs a
    // non-null parent when set.
    View root = inflater.inflate(R.layout.item_found_list_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoundListTagLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tv_label;
      // The import makes this the com.zallalio.common.widget ShapeTextView; a tv_label view of
      // another class fails this cast.
      ShapeTextView tvLabel = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemFoundListTagLayoutBinding((LinearLayout) rootView, tvLabel);
    }
    // With a single lookup, id can only be tv_label when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
