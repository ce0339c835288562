/*
 * Binds a LinearLayout root that holds a RecyclerView grid and a TitleBarLayout header. inflate
 * builds the tree and passes it to bind. bind looks up the grid, then the title, and either wraps
 * them or throws naming the first missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.room.common.widget.TitleBarLayout;

import androidx.viewbinding.ViewBindings;

public final class AppActivityImageSelectLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView imageSelectGrid;

  @NonNull
  public final TitleBarLayout imageSelectTitle;

  private AppActivityImageSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imageSelectGrid, @NonNull TitleBarLayout imageSelectTitle) {
    this.rootView = rootView;
    this.imageSelectGrid = imageSelectGrid;
    this.imageSelectTitle = imageSelectTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AppActivityImageSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityImageSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without the inflater attaching the root. Attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_image_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityImageSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // If both children are absent, the grid's id is the one reported, because it is checked first.
    missingId: {
      id = R.id.image_select_grid;
      RecyclerView imageSelectGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imageSelectGrid == null) {
        break missingId;
      }

      id = R.id.image_select_title;
      TitleBarLayout imageSelectTitle = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageSelectTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException here.
      return new AppActivityImageSelectLayoutBinding((LinearLayout) rootView, imageSelectGrid,
          imageSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
