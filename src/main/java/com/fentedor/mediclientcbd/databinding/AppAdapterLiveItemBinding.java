/*
 * Binds one list item layout to its icon, title container, title and subtitle, plus a clMainItem
 * field. inflate parses the layout and calls bind, which checks each child by id before building
 * the instance. clMainItem and getRoot return the same ConstraintLayout, so styling or click
 * handlers set through either apply to the whole item.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class AppAdapterLiveItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, not a separate child, because bind assigns it from the
   * root cast.
   */
  @NonNull
  public final ConstraintLayout clMainItem;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llItemTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private AppAdapterLiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainItem, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llItemTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMainItem = clMainItem;
    this.ivIcon = ivIcon;
    this.llItemTitle = llItemTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAdapterLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAdapterLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, typically a list container, gives the item correct layout params. The false
    // argument plus the addView below means the item is attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.app_adapter_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAdapterLiveItemBinding bind(@NonNull View rootView) {
    // The root view itself is the main item container.
    ConstraintLayout clMainItem = (ConstraintLayout) rootView;

    // Look up each child view in turn; the first one missing is reported by its id.
    int id;
    // Only four children are searched. If both iv_icon and tv_title were absent, only iv_icon
    // would be reported, since it is checked first.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_item_title;
      LinearLayout llItemTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is repeated for the rootView parameter, so both constructor arguments refer
      // to the same view.
      return new AppAdapterLiveItemBinding((ConstraintLayout) rootView, clMainItem, ivIcon,
          llItemTitle, tvSubtitle, tvTitle);
    }
    // Reached only by a break, with id holding the failed lookup. A missing tv_subtitle, for
    // instance, yields a message ending in :id/tv_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
