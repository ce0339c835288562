/*
 * Binds the buy-order header layout, a ConstraintLayout holding thirteen required children: text
 * fields, custom price and tag widgets, layout rows and an image ViewPager. The inflate overloads
 * build R.layout.item_buyorder_head_layout and give its root to bind. bind looks up each child in
 * a fixed order, casting it to the declared type. The first id that yields no view makes bind
 * throw a NullPointerException with that id's resource name; otherwise all children are stored in
 * final fields of a new binding.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zallalio.common.res.widget.ShowMorePriceTextView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemBuyorderHeadLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout child with id body, separate from the ConstraintLayout root.
   */
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final LinearLayout llBuyCount;

  @NonNull
  public final LinearLayout llProvider;

  @NonNull
  public final TextView tvBuyNumber;

  @NonNull
  public final TextView tvDescribe;

  /**
   * Typed as ShowMorePriceTextView; the cast in bind requires the layout to declare that widget
   * under tv_price.
   */
  @NonNull
  public final ShowMorePriceTextView tvPrice;

  @NonNull
  public final TextView tvProvider;

  /**
   * tvSize and tvTeamName are ShapeTextView instances, and bind casts to that class for both ids.
   */
  @NonNull
  public final ShapeTextView tvSize;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final ShapeTextView tvTeamName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * A ViewPager found by id viewPager; the cast in bind fails if the layout uses another class
   * there.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the root and all thirteen children positionally, and bind passes them in the order of
   * its lookups. Several parameters share the TextView type, so swapping two of them compiles but
   * binds the wrong view to a field.
   */
  private ItemBuyorderHeadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout body, @NonNull LinearLayout llBuyCount,
      @NonNull LinearLayout llProvider, @NonNull TextView tvBuyNumber,
      @NonNull TextView tvDescribe, @NonNull ShowMorePriceTextView tvPrice,
      @NonNull TextView tvProvider, @NonNull ShapeTextView tvSize, @NonNull TextView tvStock,
      @NonNull ShapeTextView tvTeamName, @NonNull TextView tvTitle, @NonNull TextView tvType,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.body = body;
    this.llBuyCount = llBuyCount;
    this.llProvider = llProvider;
    this.tvBuyNumber = tvBuyNumber;
    this.tvDescribe = tvDescribe;
    this.tvPrice = tvPrice;
    this.tvProvider = tvProvider;
    this.tvSize = tvSize;
    this.tvStock = tvStock;
    this.tvTeamName = tvTeamName;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyorderHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyorderHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is this layout's own root even when parent
    // is given.
    View root = inflater.inflate(R.layout.item_buyorder_head_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the view is added before bind checks any
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyorderHeadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // Order runs body, ll_buy_count, ll_provider, tv_buyNumber, tv_describe, tv_price,
    // tv_provider, tv_size, tv_stock, tv_TeamName, tv_title, tv_type, viewPager. If tv_stock and
    // tv_type are both missing, the break happens at tv_stock, so the message names only tv_stock.
    missingId: {
      id = R.id.body;
      LinearLayout body = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.ll_buy_count;
      LinearLayout llBuyCount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBuyCount == null) {
        break missingId;
      }

      id = R.id.ll_provider;
      LinearLayout llProvider = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProvider == null) {
        break missingId;
      }

      // The ids tv_buyNumber and tv_TeamName are mixed case in the resource, so they must be
      // referenced exactly as written here.
      id = R.id.tv_buyNumber;
      TextView tvBuyNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNumber == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ShowMorePriceTextView tvPrice = (ShowMorePriceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_provider;
      TextView tvProvider = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tv_size;
      ShapeTextView tvSize = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_TeamName;
      ShapeTextView tvTeamName = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views.
      return new ItemBuyorderHeadLayoutBinding((ConstraintLayout) rootView, body, llBuyCount,
          llProvider, tvBuyNumber, tvDescribe, tvPrice, tvProvider, tvSize, tvStock, tvTeamName,
          tvTitle, tvType, viewPager);
    }
    // id still holds the value from the lookup that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
