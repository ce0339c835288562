/*
 * Binds the chat_message_item_system layout's single text view to a typed field on a LinearLayout
 * root. inflate passes its root to bind, which throws a NullPointerException naming
 * tv_message_system if that view is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ChatMessageItemSystemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessageSystem;

  private ChatMessageItemSystemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessageSystem) {
    this.rootView = rootView;
    this.tvMessageSystem = tvMessageSystem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageItemSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageItemSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the root for bind; the parent only supplies layout
    // params and must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_message_item_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageItemSystemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_message_system;
      // A view with this id that is not a TextView throws ClassCastException here rather than the
      // missing-view error.
      TextView tvMessageSystem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSystem == null) {
        break missingId;
      }

      // A root element other than LinearLayout fails this cast with ClassCastException.
      return new ChatMessageItemSystemBinding((LinearLayout) rootView, tvMessageSystem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
