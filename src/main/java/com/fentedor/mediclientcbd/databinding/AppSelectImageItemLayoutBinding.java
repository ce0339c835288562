/*
 * Binds the app_select_image_item_layout layout, a RelativeLayout root holding a
 * SynthesizedImageView, a Button, a RoundCornerImageView and a nested RelativeLayout, each looked
 * up by id. itemContent is the root itself, taken by cast inside bind between the lookups. inflate
 * produces the tree, and bind either returns a binding with every field set or throws for the
 * first id not found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.room.common.widget.RoundCornerImageView;
import com.fentedor.mediclientcbd.room.common.widget.gatherimage.SynthesizedImageView;

public final class AppSelectImageItemLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SynthesizedImageView contentImage;

  @NonNull
  public final Button defaultImageLayout;

  /**
   * Refers to the same RelativeLayout as rootView, so it is also what getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemContent;

  @NonNull
  public final RoundCornerImageView selectBorder;

  @NonNull
  public final RelativeLayout selectedBorderArea;

  private AppSelectImageItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SynthesizedImageView contentImage, @NonNull Button defaultImageLayout,
      @NonNull RelativeLayout itemContent, @NonNull RoundCornerImageView selectBorder,
      @NonNull RelativeLayout selectedBorderArea) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.defaultImageLayout = defaultImageLayout;
    this.itemContent = itemContent;
    this.selectBorder = selectBorder;
    this.selectedBorderArea = selectedBorderArea;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSelectImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSelectImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the item root; attaching is done afterwards by
    // addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_select_image_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSelectImageItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_image;
      SynthesizedImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.default_image_layout;
      Button defaultImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultImageLayout == null) {
        break missingId;
      }

      // Cast rather than looked up, so no id can be reported for it; a root of another type throws
      // ClassCastException here, after content_image and default_image_layout were found.
      RelativeLayout itemContent = (RelativeLayout) rootView;

      id = R.id.select_border;
      RoundCornerImageView selectBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectBorder == null) {
        break missingId;
      }

      // Example: with select_border present and selected_border_area missing, the block exits here
      // and the message names selected_border_area.
      id = R.id.selected_border_area;
      RelativeLayout selectedBorderArea = ViewBindings.findChildViewById(rootView, id);
      if (selectedBorderArea == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as itemContent.
      return new AppSelectImageItemLayoutBinding((RelativeLayout) rootView, contentImage,
          defaultImageLayout, itemContent, selectBorder, selectedBorderArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
