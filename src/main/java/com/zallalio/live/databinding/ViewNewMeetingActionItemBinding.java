/*
 * Binds the two children of a LinearLayout root, an image and a text view, from one layout
 * resource. inflate builds the view tree, and bind looks up both children by id. bind returns a
 * holder with public final fields, or throws on the first absent id.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.live.R;

import androidx.viewbinding.ViewBindings;

public final class ViewNewMeetingActionItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionIcon;

  @NonNull
  public final TextView tvActionLabel;

  /**
   * Private; instances come only from bind, once both views are known to be non-null.
   */
  private ViewNewMeetingActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionIcon, @NonNull TextView tvActionLabel) {
    this.rootView = rootView;
    this.ivActionIcon = ivActionIcon;
    this.tvActionLabel = tvActionLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewMeetingActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewMeetingActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind always gets the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_new_meeting_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewMeetingActionItemBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_action_icon;
      ImageView ivActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActionIcon == null) {
        break missingId;
      }

      // Reached only if iv_action_icon was found. If this lookup fails, id holds
      // R.id.tv_action_label and the exception names that resource.
      id = R.id.tv_action_label;
      TextView tvActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLabel == null) {
        break missingId;
      }

      return new ViewNewMeetingActionItemBinding((LinearLayout) rootView, ivActionIcon,
          tvActionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
