/*
 * Inflates or binds the chat_message_item_temporary_shelves layout and holds typed references to
 * its send button, image, price row, label, price and title views. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order and builds the instance only when every
 * one is found. If one is missing, it throws a NullPointerException naming the first missing id.
 * The fields are final, so a binding always points at the views it was built with, and llRoot is
 * the same object as the root.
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
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ChatMessageItemTemporaryShelvesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSend;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ShapeTextView tvLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ChatMessageItemTemporaryShelvesBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnSend, @NonNull ImageView ivImage, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llRoot, @NonNull ShapeTextView tvLabel, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.ivImage = ivImage;
    this.llPrice = llPrice;
    this.llRoot = llRoot;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageItemTemporaryShelvesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageItemTemporaryShelvesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params, and the attaching is
    // done by addView below. So the returned root is always the inflated layout, never the parent.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_message_item_temporary_shelves, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageItemTemporaryShelvesBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so the label break leaves id on the view that failed.
    // For example, if btn_send is found but iv_image is not, id holds R.id.iv_image and no later
    // view is searched.
    missingId: {
      id = R.id.btn_send;
      StateButton btnSend = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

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

      // findChildViewById searches only below rootView, so the root itself is cast here instead of
      // being looked up. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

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

      return new ChatMessageItemTemporaryShelvesBinding((LinearLayout) rootView, btnSend, ivImage,
          llPrice, llRoot, tvLabel, tvPrice, tvTitle);
    }
    // getResourceName gives a package:type/entry string, for example one ending in id/iv_image,
    // and the exception message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
