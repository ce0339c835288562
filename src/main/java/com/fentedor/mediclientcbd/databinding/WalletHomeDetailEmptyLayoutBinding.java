/*
 * Binds a wallet detail empty-state layout, whose root is a LinearLayout, to typed fields for its
 * icon and three text views. Either inflate overload ends in bind. bind looks up each child by id
 * in a fixed order and builds the instance only when every lookup succeeds. The first absent id
 * becomes an exception naming that resource. The fields are final, so one instance stays tied to
 * the view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class WalletHomeDetailEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * This is not a child lookup: bind fills it with the root view itself, so it and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llEmptyStick;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvScreen;

  private WalletHomeDetailEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llEmptyStick, @NonNull TextView tvDuration,
      @NonNull TextView tvMessage, @NonNull TextView tvScreen) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llEmptyStick = llEmptyStick;
    this.tvDuration = tvDuration;
    this.tvMessage = tvMessage;
    this.tvScreen = tvScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletHomeDetailEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletHomeDetailEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params for the root without attaching it, so the
    // explicit addView below decides attachment. With attachToParent true and a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.wallet_home_detail_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletHomeDetailEmptyLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound view is not a LinearLayout, and it
      // happens before the remaining text views are looked up.
      LinearLayout llEmptyStick = (LinearLayout) rootView;

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      return new WalletHomeDetailEmptyLayoutBinding((LinearLayout) rootView, ivIcon, llEmptyStick,
          tvDuration, tvMessage, tvScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
