/*
 * Binds the fz_item_layout layout: an ImageView cloce_img and an EditText editText inside a
 * ConstraintLayout root. inflate builds the tree and calls bind, which resolves cloce_img first
 * and then editText, and throws a NullPointerException naming the first one that is absent. The
 * root itself is exposed both through getRoot and as itemConstraintLayout.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class FzItemLayoutBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cloceImg;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout itemConstraintLayout;

  private FzItemLayoutBinding(ConstraintLayout rootView, ImageView cloceImg, EditText editText,
      ConstraintLayout itemConstraintLayout) {
    this.rootView = rootView;
    this.cloceImg = cloceImg;
    this.editText = editText;
    this.itemConstraintLayout = itemConstraintLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FzItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root's XML layout parameters
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FzItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true, addView below
    // performs it and requires a non-null parent.
    View root = inflater.inflate(R.layout.fz_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FzItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view.
    int id;
    // Because cloce_img is checked first, a layout lacking both views reports cloce_img, not
    // editText.
    missingId: {
      id = R.id.cloce_img;
      ImageView cloceImg = ViewBindings.findChildViewById(rootView, id);
      if (cloceImg == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root is not searched for, since findChildViewById looks only at views below it. It is
      // reused as itemConstraintLayout, so this field and getRoot return the same object, and the
      // cast requires a ConstraintLayout root.
      ConstraintLayout itemConstraintLayout = (ConstraintLayout) rootView;

      return new FzItemLayoutBinding((ConstraintLayout) rootView, cloceImg, editText,
          itemConstraintLayout);
    }
    // Resolves the saved id to its resource name so the exception identifies the failing view by
    // the name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
