/*
 * Binds the broadcast message list item layout to typed fields so callers can reach its views
 * without repeated lookups. Both inflate overloads build the tree from
 * R.layout.item_broadcast_message_list_layout and pass its root to bind. bind finds four required
 * children by id, casts the root to LinearLayout and keeps everything in final fields. A missing
 * child stops construction with a NullPointerException naming that id, so any binding that is
 * returned holds non-null views.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemBroadcastMessageListLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a layout with any other
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final LinearLayout llMesageItemBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private ItemBroadcastMessageListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivPortrait, @NonNull LinearLayout llMesageItemBody,
      @NonNull TextView tvDate, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.llMesageItemBody = llMesageItemBody;
    this.tvDate = tvDate;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBroadcastMessageListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBroadcastMessageListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item's own root rather than
    // parent, which is what bind needs; a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_broadcast_message_list_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; the view is added
      // before bind runs its lookups.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBroadcastMessageListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // Lookups run in field order, and the first null breaks out of this block past the return. So
    // when iv_portrait and tv_date are both absent, only iv_portrait is reported.
    missingId: {
      id = R.id.iv_portrait;
      CircleImageView ivPortrait = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_mesage_item_body;
      LinearLayout llMesageItemBody = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMesageItemBody == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemBroadcastMessageListLayoutBinding((LinearLayout) rootView, ivPortrait,
          llMesageItemBody, tvDate, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
