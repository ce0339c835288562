/*
 * Gives typed access to the views of the item_form_title_list_input_number_layout resource. The
 * inflate overloads build the tree from that layout and pass its root to bind. bind looks up the
 * editable field, the title and the line view under the root, and either returns an object holding
 * final references to them or throws naming the first one it could not find.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.base.ScrollableEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so code written against that interface can reach the ConstraintLayout
 * root through getRoot.
 */
public final class ItemFormTitleListInputNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollableEditText etDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private ItemFormTitleListInputNumberLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollableEditText etDescription, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormTitleListInputNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormTitleListInputNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent with attach set to false, so the root takes its layout params from
    // parent without being added to it; the addView below attaches it instead, so a non-null
    // parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_form_title_list_input_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormTitleListInputNumberLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it holds the id that was just not found.
      id = R.id.et_description;
      ScrollableEditText etDescription = (ScrollableEditText) ViewBindings.findChildViewById(rootView, R.id.et_description);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ItemFormTitleListInputNumberLayoutBinding((ConstraintLayout) rootView,
          etDescription, tvTitle, vLine);
    }
    // getResourceName gives the package:id/entry form, so when only the title is absent the
    // message ends in :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
