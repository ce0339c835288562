/*
 * Wraps the item_form_list layout, whose ConstraintLayout root holds a TextView and an ImageView,
 * in a holder with one typed field for each. Inflation goes through bind, which requires both
 * children and throws with the resource name of the first one it does not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemFormListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView formTv;

  @NonNull
  public final ImageView iconIv;

  private ItemFormListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView formTv,
      @NonNull ImageView iconIv) {
    this.rootView = rootView;
    this.formTv = formTv;
    this.iconIv = iconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attachToRoot false so that the returned view is the inflated
    // root. It is attached afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_form_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.form_tv;
      TextView formTv = ViewBindings.findChildViewById(rootView, id);
      if (formTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      return new ItemFormListBinding((ConstraintLayout) rootView, formTv, iconIv);
    }
    // Lookup order is form_tv and then icon_iv, so if both are missing only form_tv is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
