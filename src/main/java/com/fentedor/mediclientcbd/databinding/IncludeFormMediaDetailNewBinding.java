/*
 * Wraps the views of the include_form_media_detail_new layout in one object whose fields give
 * typed access to each required child. Both inflate overloads build the tree from that layout and
 * hand its root to bind, which is also the entry point for a tree that already exists. The private
 * constructor runs only after every lookup in bind succeeds, so a returned binding never holds a
 * null view.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class IncludeFormMediaDetailNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so a root of any other type fails
   * with ClassCastException before construction.
   */
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor, and bind constructs only after all
   * eleven lookups returned a view, so none of them is null.
   */
  public final ImageView ivDetailOpen;

  public final View lineDetailTitle;

  public final LinearLayout llDetailContent;

  public final RelativeLayout rlDetailTitle;

  public final TextView tvDescription;

  public final TextView tvExtra;

  public final TextView tvExtraTitle;

  public final XRecyclerView xrvExtraAudioDetail;

  public final XRecyclerView xrvExtraPhotoDetail;

  public final XRecyclerView xrvExtraVideoDetail;

  public final XRecyclerView xrvMiddleAudioDetail;

  private IncludeFormMediaDetailNewBinding(LinearLayout rootView,
      ImageView ivDetailOpen, View lineDetailTitle,
      LinearLayout llDetailContent, RelativeLayout rlDetailTitle,
      TextView tvDescription, TextView tvExtra, TextView tvExtraTitle,
      XRecyclerView xrvExtraAudioDetail, XRecyclerView xrvExtraPhotoDetail,
      XRecyclerView xrvExtraVideoDetail, XRecyclerView xrvMiddleAudioDetail) {
    this.rootView = rootView;
    this.ivDetailOpen = ivDetailOpen;
    this.lineDetailTitle = lineDetailTitle;
    this.llDetailContent = llDetailContent;
    this.rlDetailTitle = rlDetailTitle;
    this.tvDescription = tvDescription;
    this.tvExtra = tvExtra;
    this.tvExtraTitle = tvExtraTitle;
    this.xrvExtraAudioDetail = xrvExtraAudioDetail;
    this.xrvExtraPhotoDetail = xrvExtraPhotoDetail;
    this.xrvExtraVideoDetail = xrvExtraVideoDetail;
    this.xrvMiddleAudioDetail = xrvMiddleAudioDetail;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes have no container to be resolved
   * against.
   */
  public static IncludeFormMediaDetailNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeFormMediaDetailNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters are built for it, and attaching is done by
    // hand below; attachToParent true with a null parent ends in a NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.include_form_media_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeFormMediaDetailNewBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path; id always holds the last id
    // tried, which is the missing one when a break happens.
    missingId: {
      id = R.id.iv_detail_open;
      ImageView ivDetailOpen = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the order below and stop at the first absent view, so only that one is
      // reported even if several are missing.
      if (ivDetailOpen == null) {
        break missingId;
      }

      id = R.id.line_detail_title;
      View lineDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineDetailTitle == null) {
        break missingId;
      }

      id = R.id.ll_detail_content;
      LinearLayout llDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (llDetailContent == null) {
        break missingId;
      }

      id = R.id.rl_detail_title;
      RelativeLayout rlDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_extra_title;
      TextView tvExtraTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraTitle == null) {
        break missingId;
      }

      id = R.id.xrv_extra_audio_detail;
      XRecyclerView xrvExtraAudioDetail = ViewBindings.findChildViewById(rootView, id);
      if (xrvExtraAudioDetail == null) {
        break missingId;
      }

      id = R.id.xrv_extra_photo_detail;
      XRecyclerView xrvExtraPhotoDetail = ViewBindings.findChildViewById(rootView, id);
      if (xrvExtraPhotoDetail == null) {
        break missingId;
      }

      id = R.id.xrv_extra_video_detail;
      XRecyclerView xrvExtraVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (xrvExtraVideoDetail == null) {
        break missingId;
      }

      id = R.id.xrv_middle_audio_detail;
      XRecyclerView xrvMiddleAudioDetail = ViewBindings.findChildViewById(rootView, id);
      if (xrvMiddleAudioDetail == null) {
        break missingId;
      }

      return new IncludeFormMediaDetailNewBinding((LinearLayout) rootView, ivDetailOpen,
          lineDetailTitle, llDetailContent, rlDetailTitle, tvDescription, tvExtra, tvExtraTitle,
          xrvExtraAudioDetail, xrvExtraPhotoDetail, xrvExtraVideoDetail, xrvMiddleAudioDetail);
    }
    // Example: if iv_detail_open and line_detail_title are found but ll_detail_content is not, id
    // is R.id.ll_detail_content and the message ends with that resource's full name, of the form
    // package:id/ll_detail_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
