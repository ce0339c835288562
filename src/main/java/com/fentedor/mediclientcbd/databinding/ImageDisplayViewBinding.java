/*
 * Wraps the image_display_view layout, a LinearLayout holding one ImageView, and exposes that
 * ImageView alongside the root; inflate creates the tree and hands it to bind, which builds no
 * instance unless the icon is present.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ImageDisplayViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivIcon;

  private ImageDisplayViewBinding(LinearLayout rootView, ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageDisplayViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageDisplayViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, while parent
    // still supplies layout params; the caller decides separately whether it is attached.
    View root = inflater.inflate(R.layout.image_display_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageDisplayViewBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new ImageDisplayViewBinding((LinearLayout) rootView, ivIcon);
    }
    // getResourceName yields the full package:type/entry name of the id, so the message identifies
    // the icon view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
