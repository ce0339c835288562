/*
 * Binds the app_mine_settings layout: a ConstraintLayout root holding an ImageView, a title
 * TextView, a RecyclerView and an inner ConstraintLayout, each required. Inflation and binding are
 * split so that a view already inflated can be passed straight to bind, while the inflate
 * overloads create it from the layout first. No field changes after construction.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class AppMineSettingsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBackWithLine;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final RecyclerView recyclerSettings;

  @NonNull
  public final ConstraintLayout rlTitle;

  /**
   * Private; bind calls it only after all four lookups return views.
   */
  private AppMineSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBackWithLine, @NonNull TextView mainTitle,
      @NonNull RecyclerView recyclerSettings, @NonNull ConstraintLayout rlTitle) {
    this.rootView = rootView;
    this.imgBackWithLine = imgBackWithLine;
    this.mainTitle = mainTitle;
    this.recyclerSettings = recyclerSettings;
    this.rlTitle = rlTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMineSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is null in the one-argument overload, which also passes false, so the result is
    // left detached for the caller to add.
    View root = inflater.inflate(R.layout.app_mine_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMineSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_back_with_line;
      ImageView imgBackWithLine = ViewBindings.findChildViewById(rootView, id);
      if (imgBackWithLine == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      // The RecyclerView is returned as found; nothing here sets its adapter or layout manager.
      id = R.id.recycler_settings;
      RecyclerView recyclerSettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSettings == null) {
        break missingId;
      }

      id = R.id.rl_title;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException at this point, after the lookups.
      return new AppMineSettingsBinding((ConstraintLayout) rootView, imgBackWithLine, mainTitle,
          recyclerSettings, rlTitle);
    }
    // Reached only through a break, so id holds the id of the failed lookup, e.g. R.id.main_title
    // when the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
