/*
 * Inflates or binds the chat_message_item_video layout and keeps its RoundedImageView thumbnail
 * along with the LinearLayout root. The inflate overloads build the view tree and hand it to bind.
 * bind either returns a complete binding or throws a NullPointerException naming
 * iv_image_thumbnail.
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

public final class ChatMessageItemVideoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivImageThumbnail;

  private ChatMessageItemVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivImageThumbnail) {
    this.rootView = rootView;
    this.ivImageThumbnail = ivImageThumbnail;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the view detached. The caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_message_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageItemVideoBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // id is set before the search, so a missing thumbnail makes the error below report
      // iv_image_thumbnail. Only views beneath rootView are searched.
      id = R.id.iv_image_thumbnail;
      RoundedImageView ivImageThumbnail = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImageThumbnail == null) {
        break missingId;
      }

      return new ChatMessageItemVideoBinding((LinearLayout) rootView, ivImageThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
