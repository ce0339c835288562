/*
 * Binds item_found_list_personal_layout to typed fields: a LinearLayout root whose ten required
 * children include a CircleImageView, an ImageView, two differently packaged ShapeTextViews and
 * six TextViews. inflate builds the tree from the layout resource and passes its root to bind.
 * bind fetches the children in a fixed order, stops at the first one absent, and then throws a
 * NullPointerException with that id's resource name. When all ten are present it builds an
 * immutable holder whose public fields callers use directly.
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

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_found_list_personal_layout with ten required children. Two different
 * ShapeTextView classes are used: stvSelect from com.zallalio.common.res.widget and tvLevelType from
 * com.zallalio.common.widget, so the second is written with its full name.
 */
public final class ItemFoundListPersonalLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final ImageView ivStar;

  /**
   * stvSelect's type comes from the com.zallalio.common.res.widget import, and tvLevelType below
   * spells out the other package in full.
   */
  @NonNull
  public final ShapeTextView stvSelect;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDocType;

  @NonNull
  public final TextView tvHospitalName;

  @NonNull
  public final com.zallalio.common.widget.ShapeTextView tvLevelType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpecialty;

  @NonNull
  public final TextView tvTitleType;

  /**
   * Parameter order matches the order of the lookups in bind and of the field declarations; the
   * two ShapeTextView parameters have different types, so swapping them does not compile.
   */
  private ItemFoundListPersonalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivPortrait, @NonNull ImageView ivStar,
      @NonNull ShapeTextView stvSelect, @NonNull TextView tvDistance, @NonNull TextView tvDocType,
      @NonNull TextView tvHospitalName,
      @NonNull com.zallalio.common.widget.ShapeTextView tvLevelType, @NonNull TextView tvName,
      @NonNull TextView tvSpecialty, @NonNull TextView tvTitleType) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.ivStar = ivStar;
    this.stvSelect = stvSelect;
    this.tvDistance = tvDistance;
    this.tvDocType = tvDocType;
    this.tvHospitalName = tvHospitalName;
    this.tvLevelType = tvLevelType;
    this.tvName = tvName;
    this.tvSpecialty = tvSpecialty;
    this.tvTitleType = tvTitleType;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoundListPersonalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoundListPersonalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and lets addView below attach the root, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_found_list_personal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoundListPersonalLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names the child that failed; if
      // iv_star and tv_name are both missing, iv_star is reported because it is checked first.
      id = R.id.iv_portrait;
      CircleImageView ivPortrait = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.iv_portrait);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_star);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.stv_select;
      // Must be the com.zallalio.common.res.widget ShapeTextView; the other class with the same simple
      // name fails this cast with ClassCastException.
      ShapeTextView stvSelect = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.stv_select);
      if (stvSelect == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_distance);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_docType;
      TextView tvDocType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_docType);
      if (tvDocType == null) {
        break missingId;
      }

      id = R.id.tv_hospitalName;
      TextView tvHospitalName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_hospitalName);
      if (tvHospitalName == null) {
        break missingId;
      }

      id = R.id.tv_levelType;
      // Here the fully named com.zallalio.common.widget class is used, so a tv_levelType view from
      // the res.widget package throws ClassCastException.
      com.zallalio.common.widget.ShapeTextView tvLevelType =
          (com.zallalio.common.widget.ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_levelType);
      if (tvLevelType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_specialty;
      TextView tvSpecialty = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_specialty);
      if (tvSpecialty == null) {
        break missingId;
      }

      id = R.id.tv_titleType;
      // tv_titleType is the last lookup, so reaching the return below means all ten children were
      // found.
      TextView tvTitleType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_titleType);
      if (tvTitleType == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; the arguments follow the constructor's
      // parameter order.
      return new ItemFoundListPersonalLayoutBinding((LinearLayout) rootView, ivPortrait, ivStar,
          stvSelect, tvDistance, tvDocType, tvHospitalName, tvLevelType, tvName, tvSpecialty,
          tvTitleType);
    }
    // getResourceName returns the package:id/entry form, for example one ending in
    // :id/tv_hospitalName when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
