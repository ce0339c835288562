/*
 * Binds the chat_message_item_referral layout to typed fields: two LinearLayout containers and two
 * text views on a LinearLayout root. bind checks the four ids in turn and throws a
 * NullPointerException naming the first one not found. inflate only inflates and, on request,
 * attaches before calling bind.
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

public final class ChatMessageItemReferralBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainerBottom;

  @NonNull
  public final LinearLayout llContainerTop;

  @NonNull
  public final TextView tvMessageBody;

  @NonNull
  public final TextView tvTitle;

  private ChatMessageItemReferralBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainerBottom, @NonNull LinearLayout llContainerTop,
      @NonNull TextView tvMessageBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContainerBottom = llContainerBottom;
    this.llContainerTop = llContainerTop;
    this.tvMessageBody = tvMessageBody;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageItemReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and layout_ attributes
    // on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageItemReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the root that bind expects; passing
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_message_item_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageItemReferralBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Each lookup casts before its null check, so a child with the right id but a different view
    // type throws ClassCastException rather than the missing-view error.
    missingId: {
      id = R.id.ll_container_bottom;
      LinearLayout llContainerBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainerBottom == null) {
        break missingId;
      }

      id = R.id.ll_container_top;
      LinearLayout llContainerTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainerTop == null) {
        break missingId;
      }

      id = R.id.tv_message_body;
      TextView tvMessageBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Because the root is cast here, a root element that is not a LinearLayout fails only after
      // all four children were found.
      return new ChatMessageItemReferralBinding((LinearLayout) rootView, llContainerBottom,
          llContainerTop, tvMessageBody, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
