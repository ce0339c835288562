/*
 * Binds the dialog_release_article_cancle layout and exposes a no-save text view and a save text
 * view under a LinearLayout root. The constructor is private, so instances come only from bind,
 * either directly or through inflate. bind looks up both children and throws if either is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class DialogReleaseArticleCancleBinding {
  /**
   * Kept private and exposed through getRoot(), which returns the view that inflate created or the
   * view that was passed to bind.
   */
  private final LinearLayout rootView;

  public final TextView tvDialogNoSave;

  public final TextView tvDialogSave;

  private DialogReleaseArticleCancleBinding(LinearLayout rootView,
      TextView tvDialogNoSave, TextView tvDialogSave) {
    this.rootView = rootView;
    this.tvDialogNoSave = tvDialogNoSave;
    this.tvDialogSave = tvDialogSave;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogReleaseArticleCancleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogReleaseArticleCancleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_release_article_cancle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogReleaseArticleCancleBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // If both views are missing, the first check breaks out and the message names only
    // tv_dialog_no_save. tv_dialog_save is reported only when the first view exists.
    missingId: {
      id = R.id.tv_dialog_no_save;
      TextView tvDialogNoSave = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNoSave == null) {
        break missingId;
      }

      id = R.id.tv_dialog_save;
      TextView tvDialogSave = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSave == null) {
        break missingId;
      }

      return new DialogReleaseArticleCancleBinding((LinearLayout) rootView, tvDialogNoSave,
          tvDialogSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
