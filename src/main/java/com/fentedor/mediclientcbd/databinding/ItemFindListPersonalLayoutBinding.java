/*
 * Binds an item_find_list_personal_layout row whose root is a ConstraintLayout. It exposes ten
 * child views: a nested ConstraintLayout, a portrait, a star image, a ShapeTextView for level
 * type, and text views for distance, document type, hospital name, name, specialty and title type.
 * inflate inflates the layout and calls bind, and bind can also be called on a root inflated
 * elsewhere. bind checks each child in turn, stops at the first absent one and throws, so a holder
 * exists only when every child was found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class ItemFindListPersonalLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found below the root, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDocType;

  @NonNull
  public final TextView tvHospitalName;

  @NonNull
  public final ShapeTextView tvLevelType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpecialty;

  @NonNull
  public final TextView tvTitleType;

  /**
   * Field order matches parameter order, which matches the lookup order in bind; adding a view
   * means extending all three in step.
   */
  private ItemFindListPersonalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull CircleImageView ivPortrait,
      @NonNull ImageView ivStar, @NonNull TextView tvDistance, @NonNull TextView tvDocType,
      @NonNull TextView tvHospitalName, @NonNull ShapeTextView tvLevelType,
      @NonNull TextView tvName, @NonNull TextView tvSpecialty, @NonNull TextView tvTitleType) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.ivPortrait = ivPortrait;
    this.ivStar = ivStar;
    this.tvDistance = tvDistance;
    this.tvDocType = tvDocType;
    this.tvHospitalName = tvHospitalName;
    this.tvLevelType = tvLevelType;
    this.tvName = tvName;
    this.tvSpecialty = tvSpecialty;
    this.tvTitleType = tvTitleType;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindListPersonalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindListPersonalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that inflation can build layout params of the parent's type;
    // attachment is decided separately below.
    View root = inflater.inflate(R.layout.item_find_list_personal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindListPersonalLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // clInfo is checked first, so when several children are absent the error names cl_info
      // before any later id.
      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_star;
      // A view with this id that is not an ImageView fails with ClassCastException at this
      // assignment and never reaches the missing-view message.
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_docType;
      TextView tvDocType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocType == null) {
        break missingId;
      }

      id = R.id.tv_hospitalName;
      TextView tvHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalName == null) {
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

      id = R.id.tv_specialty;
      TextView tvSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialty == null) {
        break missingId;
      }

      id = R.id.tv_titleType;
      TextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; the views found above are all descendants
      // of it.
      return new ItemFindListPersonalLayoutBinding((ConstraintLayout) rootView, clInfo, ivPortrait,
          ivStar, tvDistance, tvDocType, tvHospitalName, tvLevelType, tvName, tvSpecialty,
          tvTitleType);
    }
    // Reached only through break, with id holding the lookup that returned null. getResourceName
    // then gives a readable name such as <package>:id/tv_specialty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
