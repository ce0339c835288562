/*
 * Binds an image list footer row whose LinearLayout root doubles as linAddImage and contains
 * tv_add_image. inflate creates the row from its layout resource and bind checks that one child,
 * failing with its resource name if it is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSelectImageFootBinding {
  private final LinearLayout rootView;

  /**
   * Same object as the root, so setting listeners or visibility on it affects the whole footer.
   */
  public final LinearLayout linAddImage;

  public final TextView tvAddImage;

  private ItemSelectImageFootBinding(LinearLayout rootView,
      LinearLayout linAddImage, TextView tvAddImage) {
    this.rootView = rootView;
    this.linAddImage = linAddImage;
    this.tvAddImage = tvAddImage;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static ItemSelectImageFootBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectImageFootBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_image_foot, parent, false);
    // Attaching is done here by hand after inflating with attachToParent false, so the returned
    // root is the footer itself; a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectImageFootBinding bind(View rootView) {
    // The root view itself is the "add image" layout.
    LinearLayout linAddImage = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_add_image;
      TextView tvAddImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      return new ItemSelectImageFootBinding((LinearLayout) rootView, linAddImage, tvAddImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
