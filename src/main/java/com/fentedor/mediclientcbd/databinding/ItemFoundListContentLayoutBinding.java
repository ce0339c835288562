/*
 * Binds item_found_list_content_layout, a ConstraintLayout root with twelve required children: a
 * Group, three ImageViews, two plain Views and six text views, two of them HighlightTextViews.
 * inflate creates the tree and passes the root to bind. bind fetches the children one at a time in
 * a fixed order, stopping at the first absent one, and builds the instance only when all twelve
 * are present. Callers then use the public fields directly, with no further id lookups.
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
import androidx.constraintlayout.widget.Group;

import com.zallalio.common.widget.HighlightTextView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

/**
 * Does not implement ViewBinding; getRoot is an ordinary method returning the ConstraintLayout.
 */
public final class ItemFoundListContentLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group is a ConstraintLayout helper whose visibility setting is applied to the views it
   * references, so toggling it shows or hides several children at once.
   */
  @NonNull
  public final Group groupMore;

  @NonNull
  public final ImageView icImage;

  @NonNull
  public final ImageView ivLookMore;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineSection;

  /**
   * tvContent and tvName are HighlightTextViews, while the other four text fields are plain
   * TextViews; bind casts each one to its own type.
   */
  @NonNull
  public final HighlightTextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final TextView tvMoreType;

  @NonNull
  public final HighlightTextView tvName;

  @NonNull
  public final TextView tvStatus;

  private ItemFoundListContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupMore, @NonNull ImageView icImage, @NonNull ImageView ivLookMore,
      @NonNull ImageView ivVideoPlay, @NonNull View lineBottom, @NonNull View lineSection,
      @NonNull HighlightTextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvLookMore,
      @NonNull TextView tvMoreType, @NonNull HighlightTextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.groupMore = groupMore;
    this.icImage = icImage;
    this.ivLookMore = ivLookMore;
    this.ivVideoPlay = ivVideoPlay;
    this.lineBottom = lineBottom;
    this.lineSection = lineSection;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvLookMore = tvLookMore;
    this.tvMoreType = tvMoreType;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoundListContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoundListContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, and attaching is left to addView below; this
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_found_list_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoundListContentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, so only the first gap is reported: if
      // both tv_date and tv_name are missing, the message names tv_date because it is checked
      // earlier.
      id = R.id.group_more;
      // The cast requires group_more to be a ConstraintLayout Group; a view of another type with
      // this id throws ClassCastException rather than the missing-view error.
      Group groupMore = (Group) ViewBindings.findChildViewById(rootView, R.id.group_more);
      if (groupMore == null) {
        break missingId;
      }

      id = R.id.ic_image;
      ImageView icImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_image);
      if (icImage == null) {
        break missingId;
      }

      id = R.id.iv_look_more;
      ImageView ivLookMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_look_more);
      if (ivLookMore == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_video_play);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      // lineBottom and lineSection are taken as plain View, so these two lookups accept any view
      // type with these ids.
      View lineBottom = ViewBindings.findChildViewById(rootView, R.id.line_bottom);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_section;
      View lineSection = ViewBindings.findChildViewById(rootView, R.id.line_section);
      if (lineSection == null) {
        break missingId;
      }

      id = R.id.tv_content;
      HighlightTextView tvContent = (HighlightTextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_look_more;
      TextView tvLookMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_look_more);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tv_more_type;
      TextView tvMoreType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_more_type);
      if (tvMoreType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      HighlightTextView tvName = (HighlightTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast also requires the root to be a
      // ConstraintLayout.
      return new ItemFoundListContentLayoutBinding((ConstraintLayout) rootView, groupMore, icImage,
          ivLookMore, ivVideoPlay, lineBottom, lineSection, tvContent, tvDate, tvLookMore,
          tvMoreType, tvName, tvStatus);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into the
    // package:id/entry form, for example one ending in :id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
