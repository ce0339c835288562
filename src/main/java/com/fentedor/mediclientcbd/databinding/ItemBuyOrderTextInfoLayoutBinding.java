/*
 * Wraps the buy-order text info item, whose root is a FrameLayout, with typed references to an
 * icon, a title and a content text. inflate turns R.layout.item_buy_order_text_info_layout into a
 * view tree and hands its root to bind. bind looks up the three children in a fixed order and
 * either returns a complete binding or throws a NullPointerException for the first id it cannot
 * find.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemBuyOrderTextInfoLayoutBinding implements ViewBinding {
  /**
   * Declared as FrameLayout to match the cast in bind; a layout whose root is another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemBuyOrderTextInfoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyOrderTextInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyOrderTextInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not parent.
    View root = inflater.inflate(R.layout.item_buy_order_text_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyOrderTextInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // Order is iv_icon, tv_content, tv_title. If tv_content and tv_title are both absent, the
    // break happens with id at tv_content, so only that name appears in the message.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ItemBuyOrderTextInfoLayoutBinding((FrameLayout) rootView, ivIcon, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
