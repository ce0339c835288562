/*
 * Holds the views of the centre-window layout: a LinearLayout root with an icon, a progress bar
 * and a percentage text. Either inflate overload builds the views from the layout resource and
 * passes the root to bind. bind finds each child by id and returns an immutable holder with one
 * final reference per child. Callers can also call bind directly on a view that was inflated
 * somewhere else.
 */
package com.dalbebex.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbebex.video.player.R;

public final class DkplayerLayoutCenterWindowBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final ImageView ivIcon;

  public final ProgressBar proPercent;

  public final TextView tvPercent;

  /**
   * Private, so the only way to get an instance is through bind, and bind calls this only after
   * all three children were found non-null.
   */
  private DkplayerLayoutCenterWindowBinding(LinearLayout rootView, ImageView ivIcon,
      ProgressBar proPercent, TextView tvPercent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.proPercent = proPercent;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkplayerLayoutCenterWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkplayerLayoutCenterWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with false so the root gets the parent's layout params
    // without being attached. Attaching is done by the addView below, so a null parent with
    // attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.dkplayer_layout_center_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkplayerLayoutCenterWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pro_percent;
      ProgressBar proPercent = ViewBindings.findChildViewById(rootView, id);
      if (proPercent == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new DkplayerLayoutCenterWindowBinding((LinearLayout) rootView, ivIcon, proPercent,
          tvPercent);
    }
    // Reached only through a break, so id names the child that was missing. For example, if
    // iv_icon is found but pro_percent is not, id is R.id.pro_percent and the message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
