/*
 * Binds an ID photo header row: bind treats the LinearLayout root itself as linParent and requires
 * one child, tv_upload_type, throwing with its resource name if it is absent. inflate builds the
 * row from its layout resource and always routes through bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSelectIdPhotoHeadBinding {
  private final LinearLayout rootView;

  public final LinearLayout linParent;

  public final TextView tvUploadType;

  private ItemSelectIdPhotoHeadBinding(LinearLayout rootView,
      LinearLayout linParent, TextView tvUploadType) {
    this.rootView = rootView;
    this.linParent = linParent;
    this.tvUploadType = tvUploadType;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static ItemSelectIdPhotoHeadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectIdPhotoHeadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_id_photo_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectIdPhotoHeadBinding bind(View rootView) {
    // The root view itself is the parent layout.
    LinearLayout linParent = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_upload_type;
      TextView tvUploadType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadType == null) {
        break missingId;
      }

      return new ItemSelectIdPhotoHeadBinding((LinearLayout) rootView, linParent, tvUploadType);
    }
    // Only reached when tv_upload_type is missing, since it is the sole ID checked; id then holds
    // R.id.tv_upload_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
