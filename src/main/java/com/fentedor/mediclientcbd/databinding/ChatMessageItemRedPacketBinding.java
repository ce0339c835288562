/*
 * Binds the chat_message_item_red_packet layout to typed fields: a FrameLayout root holding two
 * RelativeLayout groups with their icons and text views. inflate hands its root to bind, which
 * looks up all eight children and builds the binding only when none is missing. getRoot returns
 * the FrameLayout, unlike the LinearLayout roots of the other chat item bindings in this package.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ChatMessageItemRedPacketBinding {
  /**
   * Typed as FrameLayout, so bind's cast fails with ClassCastException if the layout's root
   * element is any other type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icIcon;

  @NonNull
  public final ImageView icRevIcon;

  @NonNull
  public final RelativeLayout rlRevRp;

  @NonNull
  public final RelativeLayout rlSendRp;

  @NonNull
  public final TextView tvRevNote;

  @NonNull
  public final TextView tvRevRpName;

  @NonNull
  public final TextView tvSendNote;

  @NonNull
  public final TextView tvSendRpName;

  /**
   * Private: the only caller is bind, after every argument was checked for null.
   */
  private ChatMessageItemRedPacketBinding(@NonNull FrameLayout rootView, @NonNull ImageView icIcon,
      @NonNull ImageView icRevIcon, @NonNull RelativeLayout rlRevRp,
      @NonNull RelativeLayout rlSendRp, @NonNull TextView tvRevNote, @NonNull TextView tvRevRpName,
      @NonNull TextView tvSendNote, @NonNull TextView tvSendRpName) {
    this.rootView = rootView;
    this.icIcon = icIcon;
    this.icRevIcon = icRevIcon;
    this.rlRevRp = rlRevRp;
    this.rlSendRp = rlSendRp;
    this.tvRevNote = tvRevNote;
    this.tvRevRpName = tvRevRpName;
    this.tvSendNote = tvSendNote;
    this.tvSendRpName = tvSendRpName;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageItemRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater produces no layout params for the root, so its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageItemRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the root view itself; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.chat_message_item_red_packet, parent, false);
    // Adding happens before bind, so a layout missing a child is still attached when the
    // NullPointerException is thrown; true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageItemRedPacketBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ic_icon;
      ImageView icIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.ic_rev_icon;
      ImageView icRevIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icRevIcon == null) {
        break missingId;
      }

      id = R.id.rl_rev_rp;
      RelativeLayout rlRevRp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRevRp == null) {
        break missingId;
      }

      id = R.id.rl_send_rp;
      RelativeLayout rlSendRp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSendRp == null) {
        break missingId;
      }

      id = R.id.tv_rev_note;
      TextView tvRevNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRevNote == null) {
        break missingId;
      }

      // If tv_rev_rpName and tv_send_rpName are both absent, this check breaks first, so only
      // tv_rev_rpName appears in the message.
      id = R.id.tv_rev_rpName;
      TextView tvRevRpName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRevRpName == null) {
        break missingId;
      }

      id = R.id.tv_send_note;
      TextView tvSendNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendNote == null) {
        break missingId;
      }

      id = R.id.tv_send_rpName;
      TextView tvSendRpName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendRpName == null) {
        break missingId;
      }

      return new ChatMessageItemRedPacketBinding((FrameLayout) rootView, icIcon, icRevIcon, rlRevRp,
          rlSendRp, tvRevNote, tvRevRpName, tvSendNote, tvSendRpName);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into the
    // package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
