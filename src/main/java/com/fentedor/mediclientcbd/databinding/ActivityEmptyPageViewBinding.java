/*
 * Binds the activity_empty_page_view layout, whose LinearLayout root holds an ImageView iv_icon
 * and a TextView tv_message. inflate turns the layout into views and passes the root to bind. bind
 * finds both children or throws, naming the first one absent. getRoot returns the root that the
 * caller attaches or sets as content.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ActivityEmptyPageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final references fixed at construction, so a binding always points at the views of one
   * inflated tree.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  private ActivityEmptyPageViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens on the next lines, so the
    // returned view is this layout's root and not parent.
    View root = inflater.inflate(R.layout.activity_empty_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyPageViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by name.
    int id;
    missingId: {
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        id = R.id.iv_icon;
        break missingId;
      }
      // Reached only when iv_icon was found; if both children are missing, the error names
      // iv_icon.
      TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tv_message);
      if (tvMessage == null) {
        id = R.id.tv_message;
        break missingId;
      }
      return new ActivityEmptyPageViewBinding((LinearLayout) rootView, ivIcon, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
