/*
 * Binds a file message item layout with an image, a RingProgressBar, a body text and a title text
 * under a LinearLayout root. Inflation ends in bind, which checks iv_image, mProgress,
 * tv_message_body and tv_title in that order and throws naming the first id not found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.widget.progressbar.RingProgressBar;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ChatMessageItemFileBinding {
  private final LinearLayout rootView;

  public final ImageView ivImage;

  public final RingProgressBar mProgress;

  public final TextView tvMessageBody;

  public final TextView tvTitle;

  private ChatMessageItemFileBinding(LinearLayout rootView, ImageView ivImage,
      RingProgressBar mProgress, TextView tvMessageBody, TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.mProgress = mProgress;
    this.tvMessageBody = tvMessageBody;
    this.tvTitle = tvTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatMessageItemFileBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  public static ChatMessageItemFileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment follows inflation, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_message_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatMessageItemFileBinding bind(View rootView) {
    int id;
    // Setting id before each lookup lets a break carry the failing id out; if only tv_title is
    // absent, the three earlier lookups succeed and the message names tv_title.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.mProgress;
      RingProgressBar mProgress = ViewBindings.findChildViewById(rootView, id);
      if (mProgress == null) {
        break missingId;
      }

      id = R.id.tv_message_body;
      TextView tvMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Any root other than a LinearLayout fails this cast with ClassCastException.
      return new ChatMessageItemFileBinding((LinearLayout) rootView, ivImage, mProgress,
          tvMessageBody, tvTitle);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
