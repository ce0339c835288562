/*
 * Binds the views of the item_contact_menu_list_layout row: a LinearLayout root holding a
 * StateButton, a CircleImageView and a TextView. The inflate methods build the view tree from the
 * layout and hand it to bind. bind looks each child up by ID, then either builds the binding or
 * throws an exception naming the first ID it could not find. Callers then reach the children
 * through the public final fields instead of repeating lookups.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ItemContactMenuListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnCount;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final TextView tvName;

  private ItemContactMenuListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnCount, @NonNull CircleImageView ivPortrait, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnCount = btnCount;
    this.ivPortrait = ivPortrait;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactMenuListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactMenuListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attaching stays false here. The
    // addView below does the attaching when attachToParent is set, so bind sees the same root
    // either way.
    View root = inflater.inflate(R.layout.item_contact_menu_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactMenuListLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing view ID.
    int id;
    missingId: {
      // Lookups run in this order, so if several IDs are absent the exception names the first one
      // checked, here btn_count before iv_portrait.
      id = R.id.btn_count;
      StateButton btnCount = ViewBindings.findChildViewById(rootView, id);
      if (btnCount == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemContactMenuListLayoutBinding((LinearLayout) rootView, btnCount, ivPortrait,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
