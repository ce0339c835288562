/*
 * Gives typed access to the views of item_assistant_list_layout: an index image, a circular
 * portrait, a LinearLayout container, a name text view and a ShapeTextView. inflate parses the
 * layout and hands the root to bind. bind resolves the five ids in order and either builds the
 * holder or throws naming the first one it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class ItemAssistantListLayoutBinding implements ViewBinding {
  /**
   * bind casts the incoming root to ConstraintLayout, so this holder only fits trees whose top
   * element is that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvRole;

  private ItemAssistantListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIndex, @NonNull CircleImageView ivPortrait,
      @NonNull LinearLayout layoutTag, @NonNull TextView tvName, @NonNull ShapeTextView tvRole) {
    this.rootView = rootView;
    this.ivIndex = ivIndex;
    this.ivPortrait = ivPortrait;
    this.layoutTag = layoutTag;
    this.tvName = tvName;
    this.tvRole = tvRole;
  }

  /**
   * Returns the root handed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; the parent only affects the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_assistant_list_layout, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_index;
      ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      // The generic lookup casts to ShapeTextView, so a plain TextView under this id throws
      // ClassCastException instead of reaching the missing-view message.
      ShapeTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      return new ItemAssistantListLayoutBinding((ConstraintLayout) rootView, ivIndex, ivPortrait,
          layoutTag, tvName, tvRole);
    }
    // For a missing tv_role, with the four earlier views present, the message ends with
    // id/tv_role.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
