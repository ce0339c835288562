/*
 * Binds the chat_message_item_shelves layout's image, price group, label and two text views to
 * typed fields on a LinearLayout root. bind looks up the five ids in field-name order and only
 * builds an instance when all are present; otherwise the first missing id's resource name goes
 * into a NullPointerException. Both inflate overloads end in bind.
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

import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ChatMessageItemShelvesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed LinearLayout here, while the order item binds the same ll_price id as a RelativeLayout,
   * so neither layout can change that view's type without its binding failing the cast.
   */
  @NonNull
  public final LinearLayout llPrice;

  /**
   * This ShapeTextView is com.zallalio.common.widget's, a different class from the one in the order
   * item. A layout using the other one throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ChatMessageItemShelvesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull LinearLayout llPrice, @NonNull ShapeTextView tvLabel,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llPrice = llPrice;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageItemShelvesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params, so layout_ attributes on the root element are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageItemShelvesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, comes back for bind;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.chat_message_item_shelves, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageItemShelvesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The labeled block ends in a return, so the code after it runs only through a break; a
    // missing tv_price, for example, reaches the throw with id set to R.id.tv_price.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ChatMessageItemShelvesBinding((LinearLayout) rootView, ivImage, llPrice, tvLabel,
          tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
