/*
 * Gives the delete-live dialog layout typed access to its three text views, under a
 * ShapeLinearLayout root. inflate resolves to bind, which checks tv_cancel, tv_content and
 * tv_delete in that order and throws naming the first one absent.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.live.R;
import com.evbenor.ui.widget.ShapeLinearLayout;

public final class DialogDeleteLiveBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private; instances come only from bind after all three views were found.
   */
  private DialogDeleteLiveBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment follows attachToParent alone; a true flag with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_delete_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout; any other root type throws ClassCastException here.
      return new DialogDeleteLiveBinding((ShapeLinearLayout) rootView, tvCancel, tvContent,
          tvDelete);
    }
    // Runs only after a break, with id still set to whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
