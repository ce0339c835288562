/*
 * Binds the item_environment_list_layout layout, a LinearLayout holding a check icon and a URL
 * text view. inflate builds the tree from the layout and then calls bind, which looks up both
 * children once by id and passes them to the private constructor. If either is absent, bind throws
 * with its resource name, so a returned binding always has both fields set.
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

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemEnvironmentListLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvUrl;

  private ItemEnvironmentListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvUrl = tvUrl;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnvironmentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnvironmentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; the manual attach below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_environment_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnvironmentListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // iv_check is checked first, so when both children are absent the message names iv_check and
      // not tv_url.
      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemEnvironmentListLayoutBinding((LinearLayout) rootView, ivCheck, tvUrl);
    }
    // id still holds the value stored just before the failed lookup, and getResourceName turns it
    // into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
