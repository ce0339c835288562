/*
 * Inflates or binds the chatting_activity layout and holds its FrameLayout container together with
 * the LinearLayout root. inflate creates the tree and passes it to bind. bind returns a binding
 * only when fl_chat exists below the root, and otherwise throws a NullPointerException naming that
 * id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ChattingActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChat;

  private ChattingActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flChat) {
    this.rootView = rootView;
    this.flChat = flChat;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and addView below attaches only on request. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.chatting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingActivityBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_chat;
      FrameLayout flChat = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      // Casting the root rather than looking it up is needed because findChildViewById never
      // matches rootView itself. A non-LinearLayout root throws ClassCastException.
      return new ChattingActivityBinding((LinearLayout) rootView, flChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
