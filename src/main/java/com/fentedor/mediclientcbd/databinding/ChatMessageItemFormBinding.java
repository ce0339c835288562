/*
 * Binds the form message item layout, exposing its icon and text views; both inflate overloads end
 * in bind, which requires iv_form_icon and then tv_text under a LinearLayout root and throws for
 * the first one missing.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ChatMessageItemFormBinding {
  private final LinearLayout rootView;

  public final ImageView ivFormIcon;

  public final TextView tvText;

  private ChatMessageItemFormBinding(LinearLayout rootView, ImageView ivFormIcon, TextView tvText) {
    this.rootView = rootView;
    this.ivFormIcon = ivFormIcon;
    this.tvText = tvText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatMessageItemFormBinding inflate(LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  public static ChatMessageItemFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is added only after inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_message_item_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatMessageItemFormBinding bind(View rootView) {
    int id;
    // id tracks the current lookup, so a missing tv_text is reported by name even after
    // iv_form_icon was found.
    missingId: {
      id = R.id.iv_form_icon;
      ImageView ivFormIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFormIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ChatMessageItemFormBinding((LinearLayout) rootView, ivFormIcon, tvText);
    }
    // Turns the failing id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
