/*
 * Binds the item_disease_tag layout, a ConstraintLayout with a selection icon, a divider view and
 * a name text. inflate builds the tree and hands it to bind, which finds the three children by id
 * in a fixed order and stores them, together with the root, in final fields. The root is stored
 * twice, as rootView and as linParent, so both name the same ConstraintLayout. Any absent child
 * makes bind throw with that child's resource name.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDiseaseTagBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ConstraintLayout linParent;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvName;

  private ItemDiseaseTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull ConstraintLayout linParent, @NonNull View line, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.linParent = linParent;
    this.line = line;
    this.tvName = tvName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; the manual attach below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_disease_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // iv_select is checked first, so if it and tv_name are both absent only iv_select is
      // reported.
      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // linParent is the root itself rather than a child found by id, so it needs no null check
      // and id is left unchanged; a root that is not a ConstraintLayout fails this cast with
      // ClassCastException.
      ConstraintLayout linParent = (ConstraintLayout) rootView;

      id = R.id.line;
      // line is kept as a plain View, so any view type with this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDiseaseTagBinding((ConstraintLayout) rootView, ivSelect, linParent, line,
          tvName);
    }
    // id holds the value stored just before the failed lookup, which getResourceName turns into a
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
