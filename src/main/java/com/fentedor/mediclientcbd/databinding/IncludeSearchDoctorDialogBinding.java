/*
 * Holds typed references to the LinearLayout root of the include_search_doctor_dialog layout and
 * seven required children: three plain Views, one LinearLayout and three TextViews. inflate builds
 * the view tree and bind fills the fields, throwing before construction if any child is absent, so
 * a returned binding never has a null field.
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

public final class IncludeSearchDoctorDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class with the line1 ID passes; the same holds for line2
   * and line3.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  /**
   * Takes the views in the order bind finds them; every argument has already been checked
   * non-null.
   */
  private IncludeSearchDoctorDialogBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull LinearLayout llLocation,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull TextView tvTab3) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llLocation = llLocation;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchDoctorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // For a root that is not yet in any container; it gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchDoctorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; adding the root to it is left to the
    // attachToParent check.
    View root = inflater.inflate(R.layout.include_search_doctor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchDoctorDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block and its ID is reported.
    int id;
    // IDs are tried from line1 to tv_tab3 and lookups stop at the first failure; with line2 and
    // tv_tab3 both absent, only line2 is reported.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      // The generic lookup casts at assignment, so a view with this ID that is not a TextView
      // throws ClassCastException instead of the missing-view error.
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new IncludeSearchDoctorDialogBinding((LinearLayout) rootView, line1, line2, line3,
          llLocation, tvTab1, tvTab2, tvTab3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
