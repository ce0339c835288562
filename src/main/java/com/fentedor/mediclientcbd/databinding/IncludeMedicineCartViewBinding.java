/*
 * Wraps the include_medicine_cart_view layout, a ConstraintLayout holding thirteen required
 * children: a bottom bar layout, two line views, a background view, a list, an image, a space, a
 * ShapeTextView and five TextViews. inflate creates the tree and defers to bind, which resolves
 * each child by id. The binding only exists when all thirteen are found, so callers can use the
 * public fields without null checks. getRoot returns the same ConstraintLayout that bind received.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are built only by bind; the constructor is private, so every field is set exactly once
 * and the class holds no mutable state.
 */
public final class IncludeMedicineCartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cartBottom;

  @NonNull
  public final View cartLine1;

  @NonNull
  public final View cartLine2;

  @NonNull
  public final XRecyclerView cartList;

  @NonNull
  public final View cartViewBg;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final Space spaceCart;

  @NonNull
  public final ShapeTextView stvSend;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvTopCount;

  private IncludeMedicineCartViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cartBottom, @NonNull View cartLine1, @NonNull View cartLine2,
      @NonNull XRecyclerView cartList, @NonNull View cartViewBg, @NonNull ImageView ivCart,
      @NonNull Space spaceCart, @NonNull ShapeTextView stvSend, @NonNull TextView tvClear,
      @NonNull TextView tvCount, @NonNull TextView tvMoney, @NonNull TextView tvMoneyUnit,
      @NonNull TextView tvTopCount) {
    this.rootView = rootView;
    this.cartBottom = cartBottom;
    this.cartLine1 = cartLine1;
    this.cartLine2 = cartLine2;
    this.cartList = cartList;
    this.cartViewBg = cartViewBg;
    this.ivCart = ivCart;
    this.spaceCart = spaceCart;
    this.stvSend = stvSend;
    this.tvClear = tvClear;
    this.tvCount = tvCount;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvTopCount = tvTopCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMedicineCartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets default layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMedicineCartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is deferred so the inflater
    // returns the layout root instead of the parent.
    View root = inflater.inflate(R.layout.include_medicine_cart_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMedicineCartViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in field order from cart_bottom to tv_top_count. The first null breaks out with
    // id still set to that view, so only one missing id is ever reported even if several are
    // absent.
    missingId: {
      id = R.id.cart_bottom;
      // findChildViewById returns the matching descendant as the requested type, so a view with
      // this id but another class fails with ClassCastException rather than reaching the null
      // check.
      ConstraintLayout cartBottom = ViewBindings.findChildViewById(rootView, id);
      if (cartBottom == null) {
        break missingId;
      }

      id = R.id.cart_line1;
      View cartLine1 = ViewBindings.findChildViewById(rootView, id);
      if (cartLine1 == null) {
        break missingId;
      }

      id = R.id.cart_line2;
      View cartLine2 = ViewBindings.findChildViewById(rootView, id);
      if (cartLine2 == null) {
        break missingId;
      }

      id = R.id.cart_list;
      XRecyclerView cartList = ViewBindings.findChildViewById(rootView, id);
      if (cartList == null) {
        break missingId;
      }

      id = R.id.cart_view_bg;
      View cartViewBg = ViewBindings.findChildViewById(rootView, id);
      if (cartViewBg == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.space_cart;
      Space spaceCart = ViewBindings.findChildViewById(rootView, id);
      if (spaceCart == null) {
        break missingId;
      }

      id = R.id.stv_send;
      ShapeTextView stvSend = ViewBindings.findChildViewById(rootView, id);
      if (stvSend == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_unit;
      TextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_top_count;
      TextView tvTopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCount == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout.
      return new IncludeMedicineCartViewBinding((ConstraintLayout) rootView, cartBottom, cartLine1,
          cartLine2, cartList, cartViewBg, ivCart, spaceCart, stvSend, tvClear, tvCount, tvMoney,
          tvMoneyUnit, tvTopCount);
    }
    // Turns the numeric id into its resource name, such as package:id/tv_money, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
