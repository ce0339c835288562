/*
 * Binds a chat message item row: a RelativeLayout root with a content frame, left and right
 * portrait images, a failure icon, body and name containers, a progress bar, and nickname and time
 * labels. The row has nine required child ids, and bind resolves them one by one, constructing the
 * binding only after all succeed, so every public field is non-null on a returned instance. A
 * missing id ends binding with a NullPointerException carrying that id's resource name. Both
 * inflate overloads route their inflated root through bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ChatMessageItemBinding {
  /**
   * Private; getRoot hands it out as the RelativeLayout that bind cast it to.
   */
  private final RelativeLayout rootView;

  public final FrameLayout flMessageItemContent;

  public final CircleImageView ivChatPortraitLeft;

  public final CircleImageView ivChatPortraitRight;

  public final ImageView ivMessageFail;

  public final LinearLayout llMesageItemBody;

  public final LinearLayout llMesssageItemName;

  public final ProgressBar pbMessageItemProgress;

  public final TextView tvMessageNickname;

  public final TextView tvMessageTime;

  private ChatMessageItemBinding(RelativeLayout rootView, FrameLayout flMessageItemContent,
      CircleImageView ivChatPortraitLeft, CircleImageView ivChatPortraitRight,
      ImageView ivMessageFail, LinearLayout llMesageItemBody, LinearLayout llMesssageItemName,
      ProgressBar pbMessageItemProgress, TextView tvMessageNickname, TextView tvMessageTime) {
    this.rootView = rootView;
    this.flMessageItemContent = flMessageItemContent;
    this.ivChatPortraitLeft = ivChatPortraitLeft;
    this.ivChatPortraitRight = ivChatPortraitRight;
    this.ivMessageFail = ivMessageFail;
    this.llMesageItemBody = llMesageItemBody;
    this.llMesssageItemName = llMesssageItemName;
    this.pbMessageItemProgress = pbMessageItemProgress;
    this.tvMessageNickname = tvMessageNickname;
    this.tvMessageTime = tvMessageTime;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ChatMessageItemBinding inflate(LayoutInflater inflater) {
    // Passes no parent and false, so the row is inflated detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ChatMessageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params; attachment is the addView below, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.chat_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatMessageItemBinding bind(View rootView) {
    int id;
    // id is updated before each findChildViewById so the code after the block knows which lookup
    // failed; with all nine views present, the return inside the block is taken and that code
    // never runs.
    missingId: {
      id = R.id.fl_message_item_content;
      FrameLayout flMessageItemContent = ViewBindings.findChildViewById(rootView, id);
      if (flMessageItemContent == null) {
        break missingId;
      }

      id = R.id.iv_chat_portrait_left;
      CircleImageView ivChatPortraitLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivChatPortraitLeft == null) {
        break missingId;
      }

      id = R.id.iv_chat_portrait_right;
      CircleImageView ivChatPortraitRight = ViewBindings.findChildViewById(rootView, id);
      if (ivChatPortraitRight == null) {
        break missingId;
      }

      id = R.id.iv_message_fail;
      ImageView ivMessageFail = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageFail == null) {
        break missingId;
      }

      id = R.id.ll_mesage_item_body;
      LinearLayout llMesageItemBody = ViewBindings.findChildViewById(rootView, id);
      if (llMesageItemBody == null) {
        break missingId;
      }

      id = R.id.ll_messsage_item_name;
      LinearLayout llMesssageItemName = ViewBindings.findChildViewById(rootView, id);
      if (llMesssageItemName == null) {
        break missingId;
      }

      id = R.id.pb_message_item_progress;
      ProgressBar pbMessageItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbMessageItemProgress == null) {
        break missingId;
      }

      id = R.id.tv_message_nickname;
      TextView tvMessageNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNickname == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ChatMessageItemBinding((RelativeLayout) rootView, flMessageItemContent,
          ivChatPortraitLeft, ivChatPortraitRight, ivMessageFail, llMesageItemBody,
          llMesssageItemName, pbMessageItemProgress, tvMessageNickname, tvMessageTime);
    }
    // Resolves the failing id to its resource name; for example, if the first lookup failed, the
    // message names fl_message_item_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
