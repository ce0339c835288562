/*
 * Binds the item_delete_customer layout, a LinearLayout holding a delete icon, a circular portrait
 * image and a name text. inflate builds the tree from the layout and delegates to bind, which
 * finds the three required children in a fixed order and stores them in final fields. If any child
 * is absent, bind throws instead of returning a partly filled binding, so callers can use every
 * field without null checks.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDeleteCustomerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final TextView tvName;

  private ItemDeleteCustomerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull CircleImageView ivPortrait, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPortrait = ivPortrait;
    this.tvName = tvName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeleteCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeleteCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root get layout params from parent without being
    // attached; the manual addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_delete_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeleteCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several views are absent: if both
      // iv_portrait and tv_name are missing, only iv_portrait appears in the message.
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      // The view under iv_portrait must be a CircleImageView; a plain ImageView with that id would
      // fail this cast with ClassCastException.
      CircleImageView ivPortrait = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDeleteCustomerBinding((LinearLayout) rootView, ivDelete, ivPortrait, tvName);
    }
    // Resolves the id of the first absent view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
