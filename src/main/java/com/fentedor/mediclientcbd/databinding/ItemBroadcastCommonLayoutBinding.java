/*
 * Gives typed access to item_broadcast_common_layout: a RelativeLayout root with a LinearLayout
 * container and a duration text view. inflate parses the layout and hands the root to bind. bind
 * resolves both ids in order and either builds the holder or throws naming the first missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemBroadcastCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMesageItemBody;

  @NonNull
  public final TextView tvDuration;

  private ItemBroadcastCommonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMesageItemBody, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.llMesageItemBody = llMesageItemBody;
    this.tvDuration = tvDuration;
  }

  /**
   * Returns the RelativeLayout given to bind, typed narrowly so no cast is needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBroadcastCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBroadcastCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; attaching happens next and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_broadcast_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBroadcastCommonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_mesage_item_body;
      LinearLayout llMesageItemBody = ViewBindings.findChildViewById(rootView, id);
      if (llMesageItemBody == null) {
        break missingId;
      }

      // If ll_mesage_item_body is found but tv_duration is not, id keeps tv_duration and the
      // message ends with id/tv_duration.
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ItemBroadcastCommonLayoutBinding((RelativeLayout) rootView, llMesageItemBody,
          tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
