/*
 * Binds the activity_file_folder layout, whose LinearLayout root holds three TextViews:
 * tv_file_folder, tv_file_form and tv_file_picture_video. inflate produces the view tree, and bind
 * resolves the three children in that order. bind constructs the binding only when all three
 * exist; otherwise it throws with the resource name of the first missing id.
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
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ActivityFileFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFileFolder;

  @NonNull
  public final TextView tvFileForm;

  @NonNull
  public final TextView tvFilePictureVideo;

  /**
   * Private, so every instance comes from bind after its null checks, and the fields never hold
   * null.
   */
  private ActivityFileFolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFileFolder, @NonNull TextView tvFileForm,
      @NonNull TextView tvFilePictureVideo) {
    this.rootView = rootView;
    this.tvFileFolder = tvFileFolder;
    this.tvFileForm = tvFileForm;
    this.tvFilePictureVideo = tvFilePictureVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's root itself; passing true to
    // inflate would return parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_file_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileFolderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by name.
    int id;
    missingId: {
      TextView tvFileFolder = ViewBindings.findChildViewById(rootView, R.id.tv_file_folder);
      if (tvFileFolder == null) {
        id = R.id.tv_file_folder;
        break missingId;
      }
      TextView tvFileForm = ViewBindings.findChildViewById(rootView, R.id.tv_file_form);
      if (tvFileForm == null) {
        id = R.id.tv_file_form;
        break missingId;
      }
      TextView tvFilePictureVideo = ViewBindings.findChildViewById(rootView, R.id.tv_file_picture_video);
      if (tvFilePictureVideo == null) {
        id = R.id.tv_file_picture_video;
        break missingId;
      }
      return new ActivityFileFolderBinding((LinearLayout) rootView, tvFileFolder, tvFileForm,
          tvFilePictureVideo);
    }
    // For a missing tv_file_form, the message reads Missing required view with ID: followed by a
    // name of the form <package>:id/tv_file_form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
