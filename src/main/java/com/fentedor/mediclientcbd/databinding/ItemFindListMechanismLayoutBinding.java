/*
 * Binds an item_find_list_mechanism_layout row under a ConstraintLayout root. It exposes a
 * circular portrait, distance and name text views, a ShapeTextView for the level type and a
 * TagFlowLayout for tags. inflate creates the row and forwards its root to bind, and bind alone
 * checks that all five children exist before it builds the immutable holder.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.ShapeTextView;
import com.zallalio.common.widget.flowlayout.TagFlowLayout;
import com.fentedor.mediclientcbd.R;

public final class ItemFindListMechanismLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final ShapeTextView tvLevelType;

  @NonNull
  public final TextView tvName;

  /**
   * The field's type is TagFlowLayout, not TextView, so code that treats it as a text view will
   * not compile.
   */
  @NonNull
  public final TagFlowLayout tvTag;

  /**
   * Private; its only caller is bind, which passes every view non-null.
   */
  private ItemFindListMechanismLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivPortrait, @NonNull TextView tvDistance,
      @NonNull ShapeTextView tvLevelType, @NonNull TextView tvName, @NonNull TagFlowLayout tvTag) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.tvDistance = tvDistance;
    this.tvLevelType = tvLevelType;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindListMechanismLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindListMechanismLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still lets the parent's type decide the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_find_list_mechanism_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindListMechanismLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_portrait;
      // findChildViewById returns a view typed by this assignment, so a view with this id but a
      // different class throws ClassCastException instead of breaking out.
      CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_levelType;
      ShapeTextView tvLevelType = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TagFlowLayout tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded. The root cast throws if the layout's
      // root is not a ConstraintLayout.
      return new ItemFindListMechanismLayoutBinding((ConstraintLayout) rootView, ivPortrait,
          tvDistance, tvLevelType, tvName, tvTag);
    }
    // For example, a row lacking tv_tag passes the first four checks and breaks with id set to
    // R.id.tv_tag, so the thrown message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
