/*
 * Binds three text views inside a ShapeLinearLayout root from a single layout resource. inflate
 * creates the views, and bind fetches the children by id in order. bind then returns a holder with
 * public final fields, or throws on the first id it cannot find.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.live.R;
import com.evbenor.ui.widget.ShapeLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class SigningDialogViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvQx;

  /**
   * Only bind calls this, after confirming that all three children exist.
   */
  private SigningDialogViewBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView tvCamera,
      @NonNull TextView tvPhoto, @NonNull TextView tvQx) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvPhoto = tvPhoto;
    this.tvQx = tvQx;
  }

  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigningDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigningDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent shape the root's layout params,
    // while bind's argument stays the layout root itself.
    View root = inflater.inflate(R.layout.signing_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigningDialogViewBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found is reported by its resource name.
    int id;
    // id is overwritten before each search, so on a break it equals the missing view's id. With
    // tv_photo missing, the search stops there and tv_qx is never looked up.
    missingId: {
      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_qx;
      TextView tvQx = ViewBindings.findChildViewById(rootView, id);
      if (tvQx == null) {
        break missingId;
      }

      return new SigningDialogViewBinding((ShapeLinearLayout) rootView, tvCamera, tvPhoto, tvQx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
