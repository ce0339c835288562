/*
 * Binds the item_detail_image layout, a RelativeLayout whose one required child is a
 * RoundedImageView. inflate builds the tree and passes it to bind, which finds ic_detail_image
 * once, stores it in a final field, and throws if it is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDetailImageBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView icDetailImage;

  private ItemDetailImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView icDetailImage) {
    this.rootView = rootView;
    this.icDetailImage = icDetailImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here; attaching is done below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailImageBinding bind(@NonNull View rootView) {
    // The view with this id must be a RoundedImageView; a different view type fails the cast with
    // ClassCastException.
    RoundedImageView icDetailImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.ic_detail_image);
    if (icDetailImage == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.ic_detail_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root itself must be a RelativeLayout for this cast to succeed.
    return new ItemDetailImageBinding((RelativeLayout) rootView, icDetailImage);
  }
}
