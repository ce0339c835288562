/*
 * Binds a LinearLayout that holds an EditText and a delete image to typed fields. inflate creates
 * the layout and passes the root to bind. bind requires both children and throws, naming the
 * missing id, when one is absent.
 */
package com.zallalio.common.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.res.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAutoDeleteEdittextBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView ivDelete;

  private ItemAutoDeleteEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtContent, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.ivDelete = ivDelete;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoDeleteEdittextBinding bind(@NonNull View rootView) {
    int id;
    // edt_content is searched first. If it is missing, the block ends at once with id set to
    // R.id.edt_content, and iv_delete is never searched.
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      return new ItemAutoDeleteEdittextBinding((LinearLayout) rootView, edtContent, ivDelete);
    }
    // This line is reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAutoDeleteEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoDeleteEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here, so bind runs on the root whether or not it was added to
    // parent.
    View root = inflater.inflate(R.layout.item_auto_delete_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
