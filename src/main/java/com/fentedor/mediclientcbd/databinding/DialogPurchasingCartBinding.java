/*
 * Binds the dialog_purchasing_cart layout, whose ConstraintLayout root holds a plain divider view,
 * an XRecyclerView list, and clear and count text views. inflate creates the tree and passes its
 * root to bind, which looks up the four children by id and builds the binding only if all of them
 * are present.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPurchasingCartBinding {
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so callers get no subtype methods without a cast.
   */
  public final View line;

  public final XRecyclerView recyclerList;

  public final TextView tvClear;

  public final TextView tvCount;

  private DialogPurchasingCartBinding(ConstraintLayout rootView, View line,
      XRecyclerView recyclerList, TextView tvClear, TextView tvCount) {
    this.rootView = rootView;
    this.line = line;
    this.recyclerList = recyclerList;
    this.tvClear = tvClear;
    this.tvCount = tvCount;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogPurchasingCartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation even when attachToParent is false. When it
   * is true, the root is added to parent before bind runs, so the view returned by getRoot() is
   * already in the hierarchy.
   */
  public static DialogPurchasingCartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_purchasing_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPurchasingCartBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      XRecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new DialogPurchasingCartBinding((ConstraintLayout) rootView, line, recyclerList,
          tvClear, tvCount);
    }
    // Reached only through a break. A successful bind returns inside the block, so this code does
    // not run when every view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
