/*
 * Binds the add-medicine section layout, R.layout.form_base_add_medicine_view, to six typed view
 * fields. The inflate methods create the tree and call bind. bind looks up each child by ID and
 * either builds the instance or throws a NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class FormBaseAddMedicineViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View line;

  @NonNull
  public final View lineAddNewMedicine;

  @NonNull
  public final XRecyclerView recyclerList;

  @NonNull
  public final TextView tvAddNewMedicine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private FormBaseAddMedicineViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull View line, @NonNull View lineAddNewMedicine,
      @NonNull XRecyclerView recyclerList, @NonNull TextView tvAddNewMedicine,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.line = line;
    this.lineAddNewMedicine = lineAddNewMedicine;
    this.recyclerList = recyclerList;
    this.tvAddNewMedicine = tvAddNewMedicine;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBaseAddMedicineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBaseAddMedicineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the inflater returns the layout's own root. Attachment, when
    // asked for, is done on the next lines with parent.addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.form_base_add_medicine_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBaseAddMedicineViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Checks run in field order from iv_arrow to tv_title. After a break, id still holds the ID
    // that failed, and only that first failure is reported.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_add_new_medicine;
      View lineAddNewMedicine = ViewBindings.findChildViewById(rootView, id);
      if (lineAddNewMedicine == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      XRecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.tv_add_new_medicine;
      TextView tvAddNewMedicine = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewMedicine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. A different root type would
      // fail here even though every child was found.
      return new FormBaseAddMedicineViewBinding((ConstraintLayout) rootView, ivArrow, line,
          lineAddNewMedicine, recyclerList, tvAddNewMedicine, tvTitle);
    }
    // getResourceName gives the full resource name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
