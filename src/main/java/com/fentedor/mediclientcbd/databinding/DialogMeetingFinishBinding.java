/*
 * Binds the dialog_meeting_finish layout and exposes its content text view and confirm text view
 * as final fields. inflate builds the tree and hands it to bind, which looks up both children in
 * order and creates the instance only when every one is found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class DialogMeetingFinishBinding {
  private final LinearLayout rootView;

  public final TextView tvDialogContent;

  public final TextView tvSure;

  private DialogMeetingFinishBinding(LinearLayout rootView,
      TextView tvDialogContent, TextView tvSure) {
    this.rootView = rootView;
    this.tvDialogContent = tvDialogContent;
    this.tvSure = tvSure;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached tree: a null parent with attachToParent false means no layout
   * parameters come from a parent and addView is never called.
   */
  public static DialogMeetingFinishBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMeetingFinishBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_meeting_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMeetingFinishBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      // id is set again before each lookup so the failure path reports the right view. For
      // example, if tv_dialog_content is found but tv_sure is not, id holds R.id.tv_sure when the
      // break happens.
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogMeetingFinishBinding((LinearLayout) rootView, tvDialogContent, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
