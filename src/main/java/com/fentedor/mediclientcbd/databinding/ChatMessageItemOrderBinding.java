/*
 * Binds the chat_message_item_order layout's nine children to typed fields on a LinearLayout root,
 * among them a RelativeLayout and two ShapeTextViews. Both inflate overloads end in bind, which
 * looks each id up in field-name order and calls the private constructor only after all nine were
 * found. The first id that comes back null is turned into its resource name and thrown as a
 * NullPointerException, so a caller never receives a half-filled binding.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ChatMessageItemOrderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Bound as a RelativeLayout, while the shelves item binds the same ll_price id as a
   * LinearLayout; each layout file has to match the type its own binding casts to.
   */
  @NonNull
  public final RelativeLayout llPrice;

  @NonNull
  public final TextView tvAPayment;

  @NonNull
  public final TextView tvCount;

  /**
   * This ShapeTextView comes from com.zallalio.common.res.widget, not the com.zallalio.common.widget one
   * used by the shelves item. The layout must use this class.
   */
  @NonNull
  public final ShapeTextView tvLabel;

  @NonNull
  public final TextView tvPrice;

  /**
   * Uses the same ShapeTextView class as tvLabel, so the tv_status view in the layout must be that
   * class too.
   */
  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private ChatMessageItemOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull RelativeLayout llPrice, @NonNull TextView tvAPayment, @NonNull TextView tvCount,
      @NonNull ShapeTextView tvLabel, @NonNull TextView tvPrice, @NonNull ShapeTextView tvStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llPrice = llPrice;
    this.tvAPayment = tvAPayment;
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so layout_ attributes
    // on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated root for bind; attachToParent true with
    // a null parent throws a NullPointerException at addView below.
    View root = inflater.inflate(R.layout.chat_message_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageItemOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // break jumps past the return below to the throw, so id at that point is the lookup that
    // failed; a layout lacking both tv_count and tv_unit reports only tv_count, which is checked
    // first.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_price;
      RelativeLayout llPrice = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_a_payment;
      TextView tvAPayment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAPayment == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      ShapeTextView tvLabel = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ShapeTextView tvStatus = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ChatMessageItemOrderBinding((LinearLayout) rootView, ivImage, llPrice, tvAPayment,
          tvCount, tvLabel, tvPrice, tvStatus, tvTitle, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
