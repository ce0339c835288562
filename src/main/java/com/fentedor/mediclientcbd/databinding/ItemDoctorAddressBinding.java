/*
 * Binds the item_doctor_address layout, a LinearLayout holding an area text view and its title.
 * bind stores the root twice, as rootView and as llArea, and looks up the two text views by id.
 * inflate builds the tree from the layout before delegating to bind, and a missing text view makes
 * bind throw with its resource name.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDoctorAddressBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaTitle;

  private ItemDoctorAddressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llArea,
      @NonNull TextView tvArea, @NonNull TextView tvAreaTitle) {
    this.rootView = rootView;
    this.llArea = llArea;
    this.tvArea = tvArea;
    this.tvAreaTitle = tvAreaTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_doctor_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // llArea is the root itself, so it is taken before any id is stored and needs no null check;
      // a root that is not a LinearLayout fails this cast with ClassCastException.
      LinearLayout llArea = (LinearLayout) rootView;

      // This is the first write to id and it comes before any break, so id always has a value by
      // the time the block can exit.
      id = R.id.tv_area;
      TextView tvArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_title;
      TextView tvAreaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      // Reached only after both text views are found; rootView and llArea are the same object.
      return new ItemDoctorAddressBinding((LinearLayout) rootView, llArea, tvArea, tvAreaTitle);
    }
    // Resolves the id of the first absent text view to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
