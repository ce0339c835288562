/*
 * Binds item_found_list_goods_layout, whose LinearLayout root must contain an image, a nested
 * LinearLayout and five TextViews. inflate builds the tree from the layout resource and passes its
 * root to bind. bind looks the seven children up in a fixed order and either returns an instance
 * holding final references to them or throws a NullPointerException naming the first id it did not
 * find.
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

/**
 * Has no ViewBinding interface, so getRoot is just a getter for the LinearLayout root.
 */
public final class ItemFoundListGoodsLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPortrait;

  /**
   * llBottom is typed as LinearLayout, so the view with id ll_bottom must be a LinearLayout, not
   * just any ViewGroup.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRealname;

  @NonNull
  public final TextView tvServiceNumber;

  private ItemFoundListGoodsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPortrait, @NonNull LinearLayout llBottom, @NonNull TextView tvDescribe,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvRealname,
      @NonNull TextView tvServiceNumber) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.llBottom = llBottom;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRealname = tvRealname;
    this.tvServiceNumber = tvServiceNumber;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoundListGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoundListGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and attachToParent is honoured by the addView call below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_found_list_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoundListGoodsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Each id is recorded before its lookup, so a break leaves the failing id in id; with
      // iv_portrait present and ll_bottom absent, id ends as R.id.ll_bottom.
      id = R.id.iv_portrait;
      ImageView ivPortrait = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_portrait);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_describe);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_realname;
      TextView tvRealname = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_realname);
      if (tvRealname == null) {
        break missingId;
      }

      // The ids mix underscore and camelCase forms, for example tv_serviceNumber; R.id names and
      // the resource names in the error message keep exactly the case used in the layout.
      id = R.id.tv_serviceNumber;
      TextView tvServiceNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_serviceNumber);
      if (tvServiceNumber == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException
      // after all seven lookups have succeeded.
      return new ItemFoundListGoodsLayoutBinding((LinearLayout) rootView, ivPortrait, llBottom,
          tvDescribe, tvName, tvPrice, tvRealname, tvServiceNumber);
    }
    // Produces the package:id/entry name of the missing view, which is then appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
