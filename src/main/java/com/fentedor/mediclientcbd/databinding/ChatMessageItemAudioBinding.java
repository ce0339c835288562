/*
 * Binds one audio message item layout, giving typed access to its container, unread marker,
 * playback animation image and two duration labels, left and right. bind looks up the five ids in
 * order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. Both inflate overloads finish by calling bind
 * on the inflated root.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ChatMessageItemAudioBinding {
  private final LinearLayout rootView;

  public final FrameLayout flMessageItemAudio;

  public final ImageView ivAudioUnread;

  public final ImageView ivMessageAudioAnimation;

  public final TextView tvMessageAudioLeftDuration;

  public final TextView tvMessageAudioRightDuration;

  private ChatMessageItemAudioBinding(LinearLayout rootView, FrameLayout flMessageItemAudio,
      ImageView ivAudioUnread, ImageView ivMessageAudioAnimation,
      TextView tvMessageAudioLeftDuration, TextView tvMessageAudioRightDuration) {
    this.rootView = rootView;
    this.flMessageItemAudio = flMessageItemAudio;
    this.ivAudioUnread = ivAudioUnread;
    this.ivMessageAudioAnimation = ivMessageAudioAnimation;
    this.tvMessageAudioLeftDuration = tvMessageAudioLeftDuration;
    this.tvMessageAudioRightDuration = tvMessageAudioRightDuration;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatMessageItemAudioBinding inflate(LayoutInflater inflater) {
    // The root is inflated detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  public static ChatMessageItemAudioBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it; a true
    // attachToParent then adds it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.chat_message_item_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatMessageItemAudioBinding bind(View rootView) {
    int id;
    // Because id is reassigned before every lookup, leaving the block by break carries the failing
    // id out; for example, a missing tv_message_audio_right_duration after four successful lookups
    // reports that id.
    missingId: {
      id = R.id.fl_message_item_audio;
      FrameLayout flMessageItemAudio = ViewBindings.findChildViewById(rootView, id);
      if (flMessageItemAudio == null) {
        break missingId;
      }

      id = R.id.iv_audio_unread;
      ImageView ivAudioUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioUnread == null) {
        break missingId;
      }

      id = R.id.iv_message_audio_animation;
      ImageView ivMessageAudioAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAudioAnimation == null) {
        break missingId;
      }

      id = R.id.tv_message_audio_left_duration;
      TextView tvMessageAudioLeftDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAudioLeftDuration == null) {
        break missingId;
      }

      id = R.id.tv_message_audio_right_duration;
      TextView tvMessageAudioRightDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAudioRightDuration == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, throwing ClassCastException for any other root type.
      return new ChatMessageItemAudioBinding((LinearLayout) rootView, flMessageItemAudio,
          ivAudioUnread, ivMessageAudioAnimation, tvMessageAudioLeftDuration,
          tvMessageAudioRightDuration);
    }
    // getResourceName gives the failing id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
