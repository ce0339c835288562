/*
 * Wraps the view tree of the item_database_public_list_layout resource so callers reach its two
 * image views, divider view and three text views through typed final fields instead of repeated
 * lookups. A caller gets an instance from inflate, which builds the tree and hands it to bind, or
 * from bind on a tree built elsewhere. bind looks up every required child once and passes them to
 * the private constructor, so the fields never change afterwards. getRoot returns the top-level
 * ConstraintLayout that holds them all.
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

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDatabasePublicListLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemDatabasePublicListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivVideoPlay, @NonNull View line1,
      @NonNull TextView tvDate, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivVideoPlay = ivVideoPlay;
    this.line1 = line1;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatabasePublicListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without layout params
    // taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatabasePublicListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching is done by hand below, so parent only supplies
    // layout params for the root; when attachToParent is true, parent must not be null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_database_public_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatabasePublicListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the variable still names the view
      // that failed; for example, if iv_image and iv_video_play are found but line_1 is not, id
      // holds R.id.line_1 when the block exits.
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // ConstraintLayout and fails with ClassCastException otherwise.
      return new ItemDatabasePublicListLayoutBinding((ConstraintLayout) rootView, ivImage,
          ivVideoPlay, line1, tvDate, tvStatus, tvTitle);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
