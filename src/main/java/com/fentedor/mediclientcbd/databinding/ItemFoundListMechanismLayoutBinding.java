/*
 * Binds item_found_list_mechanism_layout, a LinearLayout root holding five required children: a
 * CircleImageView, two TextViews, a ShapeTextView and a TagFlowLayout. inflate creates the tree
 * and passes its root to bind. bind looks each child up in turn and either builds the instance or
 * throws a NullPointerException with the resource name of the first id that is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.ShapeTextView;
import com.zallalio.common.widget.flowlayout.TagFlowLayout;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

/**
 * Not a ViewBinding implementation; the root is exposed only through the getRoot method below.
 */
public final class ItemFoundListMechanismLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final ShapeTextView tvLevelType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TagFlowLayout tvTag;

  private ItemFoundListMechanismLayoutBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoundListMechanismLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoundListMechanismLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the inflated root, but the root is only added by addView
    // below, so a null parent together with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.item_found_list_mechanism_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoundListMechanismLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id tracks the lookup in progress; for example, if only tv_name is absent, the first three
      // lookups succeed and the break leaves id equal to R.id.tv_name.
      id = R.id.iv_portrait;
      // The cast requires iv_portrait to be the CircleImageView class from
      // com.zallalio.common.widget.
      CircleImageView ivPortrait = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.iv_portrait);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_distance);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_levelType;
      // tvLevelType is the com.zallalio.common.widget ShapeTextView; a view of the other ShapeTextView
      // class fails this cast.
      ShapeTextView tvLevelType = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_levelType);
      if (tvLevelType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      // The cast requires tv_tag to be a TagFlowLayout; a view of another class with this id
      // throws ClassCastException.
      TagFlowLayout tvTag = (TagFlowLayout) ViewBindings.findChildViewById(rootView, R.id.tv_tag);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all five children are found; the cast requires the root view to be a
      // LinearLayout.
      return new ItemFoundListMechanismLayoutBinding((LinearLayout) rootView, ivPortrait,
          tvDistance, tvLevelType, tvName, tvTag);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
