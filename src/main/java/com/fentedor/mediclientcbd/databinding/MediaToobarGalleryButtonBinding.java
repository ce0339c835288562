/*
 * Wraps R.layout.media_toobar_gallery_button, whose root is the RippleToggleButton itself, so no
 * child lookup takes place. bind null-checks and casts the given view, and getRoot and
 * mediaBarButtonGallery both return that one instance.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentedor.mediclientcbd.R;

import org.wordpress.aztec.toolbar.RippleToggleButton;

public final class MediaToobarGalleryButtonBinding implements ViewBinding {
  @NonNull
  private final RippleToggleButton rootView;

  @NonNull
  public final RippleToggleButton mediaBarButtonGallery;

  private MediaToobarGalleryButtonBinding(@NonNull RippleToggleButton rootView,
      @NonNull RippleToggleButton mediaBarButtonGallery) {
    this.rootView = rootView;
    this.mediaBarButtonGallery = mediaBarButtonGallery;
  }

  @Override
  @NonNull
  public RippleToggleButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaToobarGalleryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaToobarGalleryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater hand back the button rather than parent, which bind needs.
    // The root is added by hand, and only when attachToParent is true, in which case parent must
    // not be null.
    View root = inflater.inflate(R.layout.media_toobar_gallery_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaToobarGalleryButtonBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" even though callers are expected to honour @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a RippleToggleButton; the
    // field and the root are the same object.
    RippleToggleButton mediaBarButtonGallery = (RippleToggleButton) rootView;

    return new MediaToobarGalleryButtonBinding((RippleToggleButton) rootView,
        mediaBarButtonGallery);
  }
}
