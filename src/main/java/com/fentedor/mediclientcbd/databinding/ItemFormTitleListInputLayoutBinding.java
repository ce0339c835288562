/*
 * Binds the item_form_title_list_input_layout layout: a ScrollableEditText, a title TextView and a
 * line View under a ConstraintLayout root. inflate produces the view tree and hands its root to
 * bind, which requires all three children and stops at the first one missing. The fields are final
 * and set once in the private constructor, which only bind calls.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.base.ScrollableEditText;

public final class ItemFormTitleListInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollableEditText etDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * The constructor is private, so bind is the only way to build a holder and every instance has
   * passed all three lookups.
   */
  private ItemFormTitleListInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollableEditText etDescription, @NonNull TextView tvTitle, @NonNull View vLine) {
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
  public static ItemFormTitleListInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormTitleListInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false. It joins parent
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_form_title_list_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormTitleListInputLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.et_description;
      // et_description is searched first, so a layout that lacks all three children reports
      // et_description.
      ScrollableEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemFormTitleListInputLayoutBinding((ConstraintLayout) rootView, etDescription,
          tvTitle, vLine);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so the exception text
    // names the layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
