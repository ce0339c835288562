/*
 * Gives typed access to the set_group_name_activity layout, which has a LinearLayout root, an
 * edtGroupName text field and an ivDelete image. Inflation always goes through bind, which looks
 * up both views in order. bind returns a binding only when both are found; otherwise it throws an
 * exception that names the first missing id.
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

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class SetGroupNameActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtGroupName;

  @NonNull
  public final ImageView ivDelete;

  private SetGroupNameActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtGroupName, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.edtGroupName = edtGroupName;
    this.ivDelete = ivDelete;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetGroupNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetGroupNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off, so the returned View is the layout root even when a parent is
    // given for layout params.
    View root = inflater.inflate(R.layout.set_group_name_activity, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks edt_groupName before iv_delete, so when both views are missing the message names
   * edt_groupName.
   */
  @NonNull
  public static SetGroupNameActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edt_groupName;
      EditText edtGroupName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtGroupName == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; this is where the root is cast to LinearLayout.
      return new SetGroupNameActivityBinding((LinearLayout) rootView, edtGroupName, ivDelete);
    }
    // The id of the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
