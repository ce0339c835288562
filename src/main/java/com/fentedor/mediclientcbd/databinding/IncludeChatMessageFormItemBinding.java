/*
 * Wraps the include_chat_message_form_item view tree so callers reach its icon and two text views
 * through typed final fields instead of repeated lookups. inflate builds the tree and hands it to
 * bind, and bind can also be called alone on a tree inflated elsewhere; bind checks each required
 * child in turn and throws with the name of the first one missing.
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

public final class IncludeChatMessageFormItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFormIcon;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * looking it up.
   */
  @NonNull
  public final LinearLayout llApplyDoor;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvText;

  private IncludeChatMessageFormItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFormIcon, @NonNull LinearLayout llApplyDoor,
      @NonNull TextView tvServiceType, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivFormIcon = ivFormIcon;
    this.llApplyDoor = llApplyDoor;
    this.tvServiceType = tvServiceType;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatMessageFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatMessageFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while false keeps inflate returning
    // the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.include_chat_message_form_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatMessageFormItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_form_icon;
      ImageView ivFormIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFormIcon == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken by cast; a
      // root that is not a LinearLayout fails here with ClassCastException, but only after the
      // icon lookup has succeeded.
      LinearLayout llApplyDoor = (LinearLayout) rootView;

      id = R.id.tv_service_type;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new IncludeChatMessageFormItemBinding((LinearLayout) rootView, ivFormIcon, llApplyDoor,
          tvServiceType, tvText);
    }
    // If tv_text is absent, id still holds R.id.tv_text at the break, so that name ends up in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
