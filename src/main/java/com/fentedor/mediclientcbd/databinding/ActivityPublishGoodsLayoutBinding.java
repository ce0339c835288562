/*
 * Binds the activity_publish_goods_layout layout, a LinearLayout root with a FrameLayout and two
 * text views. bind looks up fragment_layout, tv_goods_type and tv_goods_type_tip in that order.
 * The first lookup that returns null jumps past the constructor to the error path, so either all
 * three fields are set or nothing is returned. No nested bindings are involved here.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ActivityPublishGoodsLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout fragmentLayout;

  public final TextView tvGoodsType;

  public final TextView tvGoodsTypeTip;

  private ActivityPublishGoodsLayoutBinding(LinearLayout rootView,
      FrameLayout fragmentLayout, TextView tvGoodsType,
      TextView tvGoodsTypeTip) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.tvGoodsType = tvGoodsType;
    this.tvGoodsTypeTip = tvGoodsTypeTip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPublishGoodsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPublishGoodsLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPublishGoodsLayoutBinding bind(View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed check leave by break with id still holding the ID that
    // failed, so a single throw after the block serves all three checks. Example: if only
    // tv_goods_type_tip is missing, the first two checks pass, id becomes R.id.tv_goods_type_tip,
    // and the message names tv_goods_type_tip.
    missingId: {
      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.tv_goods_type;
      TextView tvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsType == null) {
        break missingId;
      }

      id = R.id.tv_goods_type_tip;
      TextView tvGoodsTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTypeTip == null) {
        break missingId;
      }

      return new ActivityPublishGoodsLayoutBinding((LinearLayout) rootView, fragmentLayout,
          tvGoodsType, tvGoodsTypeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
