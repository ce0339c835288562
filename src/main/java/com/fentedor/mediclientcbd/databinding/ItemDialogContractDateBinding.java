/*
 * Binds the item_dialog_contract_date layout, whose root is itself a TextView with no children.
 * bind needs no id lookups: it casts the root and stores the same object in both fields, so
 * textView and getRoot always refer to one view.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.R;

public final class ItemDialogContractDateBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ItemDialogContractDateBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogContractDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogContractDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_contract_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogContractDateBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null argument would give a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textView is the root itself, so no missing-view error can occur; a root that is not a
    // TextView fails this cast instead.
    TextView textView = (TextView) rootView;

    return new ItemDialogContractDateBinding((TextView) rootView, textView);
  }
}
