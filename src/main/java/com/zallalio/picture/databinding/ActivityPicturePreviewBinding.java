/*
 * Holds typed references to the views of the activity_picture_preview layout, so callers can reach
 * them without their own id lookups. Either inflate overload builds the view tree and hands its
 * root to bind, or a caller passes an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order and calls the private constructor only once all eight are
 * found, so a built instance never has a null field. A missing child ends in a
 * NullPointerException naming its id, and a root that is not a LinearLayout fails at the cast.
 */
package com.zallalio.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalio.picture.R;
import com.zallalio.picture.widget.PreviewViewPager;

import androidx.viewbinding.ViewBindings;

public final class ActivityPicturePreviewBinding implements ViewBinding {
  /**
   * The view bind received, kept as the LinearLayout that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once, from bind's lookup of the matching id, and is final, so it
   * points at the same child for the life of the binding.
   */
  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final PreviewViewPager previewPager;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvImgNum;

  @NonNull
  public final TextView tvTitle;

  private ActivityPicturePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftBack, @NonNull LinearLayout llCheck, @NonNull LinearLayout llComplete,
      @NonNull PreviewViewPager previewPager, @NonNull TextView tvCheck,
      @NonNull TextView tvComplete, @NonNull TextView tvImgNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeftBack = ivLeftBack;
    this.llCheck = llCheck;
    this.llComplete = llComplete;
    this.previewPager = previewPager;
    this.tvCheck = tvCheck;
    this.tvComplete = tvComplete;
    this.tvImgNum = tvImgNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params; the addView below does the attaching, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicturePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order and stop at the first miss: with both ll_check and tv_title
    // absent, the exception names ll_check and tv_title is never looked up.
    missingId: {
      id = R.id.iv_left_back;
      ImageView ivLeftBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout llComplete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.preview_pager;
      PreviewViewPager previewPager = (PreviewViewPager) ViewBindings.findChildViewById(rootView, id);
      if (previewPager == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView tvImgNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImgNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout; each
      // child cast above does the same when the view under that id has another type.
      return new ActivityPicturePreviewBinding((LinearLayout) rootView, ivLeftBack, llCheck,
          llComplete, previewPager, tvCheck, tvComplete, tvImgNum, tvTitle);
    }
    // Reached only through a break, with id still holding the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
