/*
 * Binds the dialog_show_image_deal layout, a LinearLayout holding tv_cancel, tv_forword and
 * tv_save_image text views. inflate builds the tree and passes it to bind, which finds the three
 * children in that order and creates the binding only when all are present.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class DialogShowImageDealBinding {
  private final LinearLayout rootView;

  public final TextView tvCancel;

  public final TextView tvForword;

  public final TextView tvSaveImage;

  private DialogShowImageDealBinding(LinearLayout rootView, TextView tvCancel,
      TextView tvForword, TextView tvSaveImage) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvForword = tvForword;
    this.tvSaveImage = tvSaveImage;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogShowImageDealBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the tree is added to parent at most once, by the
   * explicit addView below.
   */
  public static DialogShowImageDealBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_show_image_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogShowImageDealBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_forword;
      TextView tvForword = ViewBindings.findChildViewById(rootView, id);
      if (tvForword == null) {
        break missingId;
      }

      id = R.id.tv_save_image;
      TextView tvSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImage == null) {
        break missingId;
      }

      // The root is cast only here, after the three lookups. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than with the missing-view message.
      return new DialogShowImageDealBinding((LinearLayout) rootView, tvCancel, tvForword,
          tvSaveImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
