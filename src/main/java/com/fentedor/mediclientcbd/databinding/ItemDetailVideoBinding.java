/*
 * Binds the item_detail_video layout, a RelativeLayout holding a rounded preview image and a
 * duration text view. inflate builds the tree from the layout and then calls bind, which looks up
 * both required children once and passes them to the private constructor. A missing child makes
 * bind throw with that child's resource name, so a returned binding always has both fields set.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDetailVideoBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView icVideoImage;

  @NonNull
  public final TextView tvDuration;

  private ItemDetailVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView icVideoImage, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.icVideoImage = icVideoImage;
    this.tvDuration = tvDuration;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached by hand below and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ic_video_image is checked first, so when both views are absent the message names
      // ic_video_image and not tv_duration.
      id = R.id.ic_video_image;
      RoundedImageView icVideoImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (icVideoImage == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new ItemDetailVideoBinding((RelativeLayout) rootView, icVideoImage, tvDuration);
    }
    // id still holds the value stored just before the failed lookup, which getResourceName turns
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
