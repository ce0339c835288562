/*
 * Binds the include_confirm_order_top_address_layout tree and exposes its address container and
 * four text views as final fields. inflate creates the tree and delegates to bind, which fetches
 * each child by id and throws with the name of the first one it cannot find.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class IncludeConfirmOrderTopAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id lookup below the root, so it is a descendant and a different object from
   * llAddressItem.
   */
  @NonNull
  public final LinearLayout llAddress;

  /**
   * Refers to the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llAddressItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConsignee;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNewAddress;

  private IncludeConfirmOrderTopAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llAddressItem,
      @NonNull TextView tvAddress, @NonNull TextView tvConsignee, @NonNull TextView tvMobile,
      @NonNull TextView tvNewAddress) {
    this.rootView = rootView;
    this.llAddress = llAddress;
    this.llAddressItem = llAddressItem;
    this.tvAddress = tvAddress;
    this.tvConsignee = tvConsignee;
    this.tvMobile = tvMobile;
    this.tvNewAddress = tvNewAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeConfirmOrderTopAddressLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeConfirmOrderTopAddressLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent, while parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.include_confirm_order_top_address_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeConfirmOrderTopAddressLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run in this order: ll_address, then tv_address, tv_consignee, tv_mobile and
    // tv_newAddress; only the first absent one is reported.
    missingId: {
      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      // findChildViewById does not match the root, so the root is taken by cast; a root that is
      // not a LinearLayout fails here with ClassCastException, after ll_address has been found.
      LinearLayout llAddressItem = (LinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_consignee;
      TextView tvConsignee = ViewBindings.findChildViewById(rootView, id);
      if (tvConsignee == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_newAddress;
      TextView tvNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAddress == null) {
        break missingId;
      }

      return new IncludeConfirmOrderTopAddressLayoutBinding((LinearLayout) rootView, llAddress,
          llAddressItem, tvAddress, tvConsignee, tvMobile, tvNewAddress);
    }
    // The resource name of whichever id was set last is appended to the message, so a missing
    // tv_mobile names tv_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
