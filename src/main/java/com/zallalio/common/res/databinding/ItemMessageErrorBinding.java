/*
 * Binds the message layout, a LinearLayout with an AppCompatImageView and a text view, to typed
 * fields. It is the same item_message_error layout that VaryViewHelperController.showEmpty fills.
 * bind resolves ivMessage and then tvMessage, and throws on the first one missing.
 */
package com.zallalio.common.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.zallalio.common.res.R;

import androidx.viewbinding.ViewBindings;

public final class ItemMessageErrorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final TextView tvMessage;

  private ItemMessageErrorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivMessage, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivMessage = ivMessage;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMessage;
      // The cast requires ivMessage to be an AppCompatImageView, not only an ImageView.
      AppCompatImageView ivMessage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      // Reaching this step means ivMessage was found. A break here leaves id as R.id.tvMessage.
      id = R.id.tvMessage;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ItemMessageErrorBinding((LinearLayout) rootView, ivMessage, tvMessage);
    }
    // This line is reached only by a break. The resource name of the first missing id goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMessageErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens below.
    View root = inflater.inflate(R.layout.item_message_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
