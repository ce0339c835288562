/*
 * Binds dialog_label_save_cancel, a LinearLayout root with save and no-save TextViews. inflate
 * builds the tree and calls bind, which looks up both children by ID and returns a binding only
 * when both exist.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class DialogLabelSaveCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogNoSave;

  @NonNull
  public final TextView tvDialogSave;

  private DialogLabelSaveCancelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogNoSave, @NonNull TextView tvDialogSave) {
    this.rootView = rootView;
    this.tvDialogNoSave = tvDialogNoSave;
    this.tvDialogSave = tvDialogSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLabelSaveCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLabelSaveCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching is done by the addView below. So
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_label_save_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLabelSaveCancelBinding bind(@NonNull View rootView) {
    int id;
    // tv_dialog_no_save is checked before tv_dialog_save, so if both are missing the exception
    // names tv_dialog_no_save.
    missingId: {
      id = R.id.tv_dialog_no_save;
      TextView tvDialogNoSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNoSave == null) {
        break missingId;
      }

      id = R.id.tv_dialog_save;
      TextView tvDialogSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSave == null) {
        break missingId;
      }

      return new DialogLabelSaveCancelBinding((LinearLayout) rootView, tvDialogNoSave, tvDialogSave);
    }
    // Shared failure path: the resource name of the failed ID goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
