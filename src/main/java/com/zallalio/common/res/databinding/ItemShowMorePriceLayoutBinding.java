/*
 * Binds a price row, a ConstraintLayout with three text views and a ShapeTextView, to typed
 * fields. bind searches the four children in a fixed order and throws on the first one not found,
 * so a returned binding has every field set. inflate builds the row, adds it to a parent only when
 * asked, and then binds it.
 */
package com.zallalio.common.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallalio.common.res.R;
import com.zallalio.common.res.widget.ShapeTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemShowMorePriceLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCommonPrice;

  @NonNull
  public final TextView tvEqual;

  @NonNull
  public final TextView tvLhpPrice;

  @NonNull
  public final ShapeTextView tvSupportLhp;

  private ItemShowMorePriceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCommonPrice, @NonNull TextView tvEqual, @NonNull TextView tvLhpPrice,
      @NonNull ShapeTextView tvSupportLhp) {
    this.rootView = rootView;
    this.tvCommonPrice = tvCommonPrice;
    this.tvEqual = tvEqual;
    this.tvLhpPrice = tvLhpPrice;
    this.tvSupportLhp = tvSupportLhp;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowMorePriceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The search order is tv_common_price, tv_equal, tv_lhp_price, tv_support_lhp. If tv_lhp_price
    // is missing, for example, the block is left with id set to it and tv_support_lhp is never
    // searched.
    missingId: {
      id = R.id.tv_common_price;
      TextView tvCommonPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommonPrice == null) {
        break missingId;
      }

      id = R.id.tv_equal;
      TextView tvEqual = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEqual == null) {
        break missingId;
      }

      id = R.id.tv_lhp_price;
      TextView tvLhpPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLhpPrice == null) {
        break missingId;
      }

      id = R.id.tv_support_lhp;
      // The cast requires tv_support_lhp to be a ShapeTextView.
      ShapeTextView tvSupportLhp = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSupportLhp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemShowMorePriceLayoutBinding((ConstraintLayout) rootView, tvCommonPrice, tvEqual,
          tvLhpPrice, tvSupportLhp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemShowMorePriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowMorePriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_show_more_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
