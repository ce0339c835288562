/*
 * Binds the item_form_health_info_symptom layout to typed fields: an EditText, a Group, an
 * ImageView, a line View and a title TextView, plus the ConstraintLayout root exposed a second
 * time as itemSymptomLayout. Both inflate overloads end in bind, which looks up five children by
 * ID in a fixed order and throws, naming the first one that is absent. itemSymptomLayout and the
 * private rootView always refer to the same object.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemFormHealthInfoSymptomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final Group groupEdit;

  /**
   * This is the same instance as rootView, so a change made through either reference affects the
   * one view.
   */
  @NonNull
  public final ConstraintLayout itemSymptomLayout;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final View lineSymptomInput;

  @NonNull
  public final TextView tvTitle;

  private ItemFormHealthInfoSymptomBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtTitle, @NonNull Group groupEdit,
      @NonNull ConstraintLayout itemSymptomLayout, @NonNull ImageView ivSelect,
      @NonNull View lineSymptomInput, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtTitle = edtTitle;
    this.groupEdit = groupEdit;
    this.itemSymptomLayout = itemSymptomLayout;
    this.ivSelect = ivSelect;
    this.lineSymptomInput = lineSymptomInput;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormHealthInfoSymptomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormHealthInfoSymptomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root itself, which bind expects.
    // When attachToParent is true, the root is then added to parent, which must not be null in
    // that case.
    View root = inflater.inflate(R.layout.item_form_health_info_symptom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormHealthInfoSymptomBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.edt_title;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.group_edit;
      Group groupEdit = ViewBindings.findChildViewById(rootView, id);
      if (groupEdit == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by an ID lookup, so it needs no missing-ID check.
      // A root that is not a ConstraintLayout throws ClassCastException here, after group_edit is
      // found and before iv_select is searched for.
      ConstraintLayout itemSymptomLayout = (ConstraintLayout) rootView;

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line_symptom_input;
      View lineSymptomInput = ViewBindings.findChildViewById(rootView, id);
      if (lineSymptomInput == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeed, so every argument is non-null.
      return new ItemFormHealthInfoSymptomBinding((ConstraintLayout) rootView, edtTitle, groupEdit,
          itemSymptomLayout, ivSelect, lineSymptomInput, tvTitle);
    }
    // If edt_title and group_edit are found but iv_select is missing, id still holds
    // R.id.iv_select and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
