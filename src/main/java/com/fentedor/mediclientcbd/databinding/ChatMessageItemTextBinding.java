/*
 * Inflates or binds the chat_message_item_text layout and exposes its AutoLinkTextView message
 * body next to the LinearLayout root. Either inflate path goes through bind, which throws a
 * NullPointerException naming tv_message_body when that child cannot be found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.autolinktextview.AutoLinkTextView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ChatMessageItemTextBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoLinkTextView tvMessageBody;

  private ChatMessageItemTextBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLinkTextView tvMessageBody) {
    this.rootView = rootView;
    this.tvMessageBody = tvMessageBody;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only contributes layout params.
    // addView does the attaching afterwards, which means a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.chat_message_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageItemTextBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_message_body;
      AutoLinkTextView tvMessageBody = (AutoLinkTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBody == null) {
        break missingId;
      }

      // The lookup above checks only children, so the type of the root is tested only by this
      // cast. A root that is not a LinearLayout throws ClassCastException rather than the
      // missing-view error.
      return new ChatMessageItemTextBinding((LinearLayout) rootView, tvMessageBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
