/*
 * Gives typed access to the views of the item_add_medicine layout: a text field, two square images
 * with their delete icons, two loading indicators and an item delete icon. Both inflate overloads
 * parse the layout and pass its root to bind. bind resolves each required child by id and either
 * builds the holder or throws with the name of the first id it could not find. The constructor is
 * private, so every instance comes from bind and every public field refers into the tree that
 * getRoot returns.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.SquareImageView;
import com.fentedor.mediclientcbd.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ItemAddMedicineBinding implements ViewBinding {
  /**
   * bind casts the received view to LinearLayout, so binding a tree whose root is another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMedicineName;

  @NonNull
  public final AVLoadingIndicatorView ivAvloading1;

  @NonNull
  public final AVLoadingIndicatorView ivAvloading2;

  @NonNull
  public final ImageView ivDeleteFront;

  @NonNull
  public final ImageView ivDeleteSide;

  @NonNull
  public final SquareImageView ivImageFront;

  @NonNull
  public final SquareImageView ivImageSide;

  @NonNull
  public final ImageView ivItemDelete;

  private ItemAddMedicineBinding(@NonNull LinearLayout rootView, @NonNull EditText etMedicineName,
      @NonNull AVLoadingIndicatorView ivAvloading1, @NonNull AVLoadingIndicatorView ivAvloading2,
      @NonNull ImageView ivDeleteFront, @NonNull ImageView ivDeleteSide,
      @NonNull SquareImageView ivImageFront, @NonNull SquareImageView ivImageSide,
      @NonNull ImageView ivItemDelete) {
    this.rootView = rootView;
    this.etMedicineName = etMedicineName;
    this.ivAvloading1 = ivAvloading1;
    this.ivAvloading2 = ivAvloading2;
    this.ivDeleteFront = ivDeleteFront;
    this.ivDeleteSide = ivDeleteSide;
    this.ivImageFront = ivImageFront;
    this.ivImageSide = ivImageSide;
    this.ivItemDelete = ivItemDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the parent only supplies layout params here, and
    // inflate then returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_add_medicine, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMedicineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_medicine_name;
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // throws ClassCastException instead of being reported missing.
      EditText etMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (etMedicineName == null) {
        break missingId;
      }

      // Checks run in this order and stop at the first miss: if et_medicine_name exists but
      // iv_avloading_1 does not, id still holds iv_avloading_1 at the break and the six later ids
      // are never looked up.
      id = R.id.iv_avloading_1;
      AVLoadingIndicatorView ivAvloading1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvloading1 == null) {
        break missingId;
      }

      id = R.id.iv_avloading_2;
      AVLoadingIndicatorView ivAvloading2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvloading2 == null) {
        break missingId;
      }

      id = R.id.iv_delete_front;
      ImageView ivDeleteFront = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteFront == null) {
        break missingId;
      }

      id = R.id.iv_delete_side;
      ImageView ivDeleteSide = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSide == null) {
        break missingId;
      }

      id = R.id.iv_image_front;
      SquareImageView ivImageFront = ViewBindings.findChildViewById(rootView, id);
      if (ivImageFront == null) {
        break missingId;
      }

      id = R.id.iv_image_side;
      SquareImageView ivImageSide = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSide == null) {
        break missingId;
      }

      id = R.id.iv_item_delete;
      ImageView ivItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDelete == null) {
        break missingId;
      }

      return new ItemAddMedicineBinding((LinearLayout) rootView, etMedicineName, ivAvloading1,
          ivAvloading2, ivDeleteFront, ivDeleteSide, ivImageFront, ivImageSide, ivItemDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
