/*
 * Holds the seven child views of an item_find_list_goods_layout row under a ConstraintLayout root:
 * an image, plus text views for description, currency symbol, name, price, real name and service
 * number. Rows come from inflate, which inflates the layout and calls bind, or from calling bind
 * on an existing root. bind resolves the children one after another and builds the holder only
 * once all seven are found, so a holder never has a null field.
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

import com.fentedor.mediclientcbd.R;

public final class ItemFindListGoodsLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRealname;

  @NonNull
  public final TextView tvServiceNumber;

  /**
   * Reached only from bind, after all seven lookups have succeeded.
   */
  private ItemFindListGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPortrait, @NonNull TextView tvDescribe,
      @NonNull TextView tvMoneySymbol, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvRealname, @NonNull TextView tvServiceNumber) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.tvDescribe = tvDescribe;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRealname = tvRealname;
    this.tvServiceNumber = tvServiceNumber;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindListGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindListGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attach set to false, so the parent only provides layout params;
    // attaching happens afterwards through addView when requested.
    View root = inflater.inflate(R.layout.item_find_list_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindListGoodsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, and the first missing id in
      // that order is the one reported.
      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol;
      TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_realname;
      TextView tvRealname = ViewBindings.findChildViewById(rootView, id);
      if (tvRealname == null) {
        break missingId;
      }

      id = R.id.tv_serviceNumber;
      TextView tvServiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNumber == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind received a root of another
      // type, even when all the children were found.
      return new ItemFindListGoodsLayoutBinding((ConstraintLayout) rootView, ivPortrait, tvDescribe,
          tvMoneySymbol, tvName, tvPrice, tvRealname, tvServiceNumber);
    }
    // getResourceName turns the int id back into its full name for the message, such as
    // <package>:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
