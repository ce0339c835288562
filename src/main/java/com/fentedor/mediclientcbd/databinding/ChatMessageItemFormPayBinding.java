/*
 * Binds the views of the chat_message_item_form_pay layout to typed fields, so callers skip their
 * own findViewById calls. Both inflate overloads end in bind, which looks up each child id in
 * field-name order and calls the private constructor only once all nine were found. A layout whose
 * root is not a LinearLayout, or which lacks any child, never yields a binding.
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

public final class ChatMessageItemFormPayBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAmountIcon;

  @NonNull
  public final ImageView ivFormIcon;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final LinearLayout llApplyDoor;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvText;

  private ChatMessageItemFormPayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAmountIcon, @NonNull ImageView ivFormIcon,
      @NonNull ImageView ivStatusIcon, @NonNull LinearLayout llApplyDoor,
      @NonNull LinearLayout llPay, @NonNull TextView tvPayStatus, @NonNull TextView tvPrice,
      @NonNull TextView tvServiceType, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivAmountIcon = ivAmountIcon;
    this.ivFormIcon = ivFormIcon;
    this.ivStatusIcon = ivStatusIcon;
    this.llApplyDoor = llApplyDoor;
    this.llPay = llPay;
    this.tvPayStatus = tvPayStatus;
    this.tvPrice = tvPrice;
    this.tvServiceType = tvServiceType;
    this.tvText = tvText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageItemFormPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so layout_ attributes
    // on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageItemFormPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the inflated root that bind needs rather than
    // the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.chat_message_item_form_pay, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException; adding comes
    // before bind, so a layout missing a child is still attached when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageItemFormPayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The block's last statement returns, so the code after it runs only through a break, and id
    // then holds the lookup that failed; if tv_price and tv_text are both absent, only tv_price is
    // reported because it is checked first.
    missingId: {
      id = R.id.iv_amount_icon;
      // The cast runs before the null check, so a child with this id but another view type throws
      // ClassCastException instead of the missing-view error.
      ImageView ivAmountIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAmountIcon == null) {
        break missingId;
      }

      id = R.id.iv_form_icon;
      ImageView ivFormIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFormIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.ll_apply_door;
      LinearLayout llApplyDoor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llApplyDoor == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast only after all children were found; a root other than LinearLayout throws
      // ClassCastException here.
      return new ChatMessageItemFormPayBinding((LinearLayout) rootView, ivAmountIcon, ivFormIcon,
          ivStatusIcon, llApplyDoor, llPay, tvPayStatus, tvPrice, tvServiceType, tvText);
    }
    // getResourceName turns the int id back into its package:type/name form; the local String may
    // share the label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
