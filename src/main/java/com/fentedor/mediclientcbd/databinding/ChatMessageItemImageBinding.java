/*
 * Binds the chat_message_item_image layout, whose single required child is a RoundedImageView, to
 * a typed field on a LinearLayout root. inflate hands the inflated root to bind, which either
 * returns a full binding or throws naming the missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ChatMessageItemImageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivMessageImage;

  private ChatMessageItemImageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivMessageImage) {
    this.rootView = rootView;
    this.ivMessageImage = ivMessageImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root comes back for bind rather than the parent,
    // which only supplies layout params.
    View root = inflater.inflate(R.layout.chat_message_item_image, parent, false);
    // Needs a non-null parent when true; otherwise parent.addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageItemImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_message_image;
      // A child with this id that is not a RoundedImageView throws ClassCastException here instead
      // of the missing-view error.
      RoundedImageView ivMessageImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMessageImage == null) {
        break missingId;
      }

      return new ChatMessageItemImageBinding((LinearLayout) rootView, ivMessageImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
