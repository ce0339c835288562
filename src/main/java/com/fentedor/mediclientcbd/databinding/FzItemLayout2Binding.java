/*
 * Binds the fz_item_layout_2 layout, whose ConstraintLayout root contains an EditText with id
 * editText. inflate creates the tree and hands the root to bind, which finds the EditText and
 * builds the wrapper. itemConstraintLayout refers to the same object as the root, so the two
 * fields are interchangeable.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class FzItemLayout2Binding {
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout itemConstraintLayout;

  private FzItemLayout2Binding(ConstraintLayout rootView, EditText editText,
      ConstraintLayout itemConstraintLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.itemConstraintLayout = itemConstraintLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FzItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and its XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FzItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked never to attach; addView below does that when requested, and it needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fz_item_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FzItemLayout2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view.
    int id;
    // Only editText goes through the lookup, so it is the only id that can appear in the exception
    // message.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root cannot be found that way; it
      // is used directly as itemConstraintLayout, and the cast requires a ConstraintLayout root.
      ConstraintLayout itemConstraintLayout = (ConstraintLayout) rootView;

      return new FzItemLayout2Binding((ConstraintLayout) rootView, editText, itemConstraintLayout);
    }
    // Builds the message from editText's resource name; reached only when the EditText lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
