/*
 * Holds a title TextView and a content TextView from the buy-order text item, with a LinearLayout
 * root. inflate builds R.layout.item_buy_order_text_layout and passes the root to bind. bind finds
 * tv_content, then tv_title, and throws a NullPointerException naming the first id that has no
 * matching view.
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

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemBuyOrderTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both children are plain TextViews, so bind's casts succeed for any TextView subclass under
   * these ids.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemBuyOrderTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyOrderTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyOrderTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // needs to cast.
    View root = inflater.inflate(R.layout.item_buy_order_text_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyOrderTextLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // tv_content is checked before tv_title, so if both are missing the message names tv_content.
    missingId: {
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

      // Arguments follow the constructor order of content then title; both are TextView, so
      // swapping them would still compile.
      return new ItemBuyOrderTextLayoutBinding((LinearLayout) rootView, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
