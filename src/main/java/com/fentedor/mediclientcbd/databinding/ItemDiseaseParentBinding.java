/*
 * Binds the item_disease_parent layout, whose root is a single TextView. bind looks nothing up by
 * id: it casts the root and stores that same object as both the root and tvDiseaseParent, so the
 * two always refer to one view.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.R;

public final class ItemDiseaseParentBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDiseaseParent;

  private ItemDiseaseParentBinding(@NonNull TextView rootView,
      @NonNull TextView tvDiseaseParent) {
    this.rootView = rootView;
    this.tvDiseaseParent = tvDiseaseParent;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_disease_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseParentBinding bind(@NonNull View rootView) {
    // Needed because casting null would not throw, which would leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvDiseaseParent is the root itself, so a root that is not a TextView fails here with
    // ClassCastException.
    TextView tvDiseaseParent = (TextView) rootView;

    return new ItemDiseaseParentBinding((TextView) rootView, tvDiseaseParent);
  }
}
