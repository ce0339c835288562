/*
 * Binds the from_item_medicine_info layout, a LinearLayout root holding two TextViews:
 * tv_medicine_name and tv_medicine_value. inflate builds the tree and passes its root to bind.
 * bind checks the two ids in that order and creates the object only when both are present;
 * otherwise it throws a NullPointerException that names the first one missing.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class FromItemMedicineInfoBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvMedicineValue;

  private FromItemMedicineInfoBinding(LinearLayout rootView, TextView tvMedicineName,
      TextView tvMedicineValue) {
    this.rootView = rootView;
    this.tvMedicineName = tvMedicineName;
    this.tvMedicineValue = tvMedicineValue;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FromItemMedicineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the XML root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FromItemMedicineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach; the root is added with addView only when
    // attachToParent is true, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.from_item_medicine_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FromItemMedicineInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view.
    int id;
    // id is updated before each lookup, so if both TextViews are absent, the break happens with id
    // set to tv_medicine_name and that name is reported.
    missingId: {
      id = R.id.tv_medicine_name;
      TextView tvMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineName == null) {
        break missingId;
      }

      id = R.id.tv_medicine_value;
      TextView tvMedicineValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineValue == null) {
        break missingId;
      }

      // This is reached only after both lookups return non-null; the cast assumes a LinearLayout
      // root.
      return new FromItemMedicineInfoBinding((LinearLayout) rootView, tvMedicineName,
          tvMedicineValue);
    }
    // The resource name ends in the entry name from the layout, for example id/tv_medicine_value,
    // so the message matches the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
