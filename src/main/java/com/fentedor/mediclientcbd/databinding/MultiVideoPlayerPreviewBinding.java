/*
 * Binds eight child views of R.layout.multi_video_player_preview to final fields beside its
 * LinearLayout root: an image view, three LinearLayouts, three text views and a video player. The
 * inflate overloads create the tree and pass its root to bind. bind resolves each id in order and
 * builds the binding only when all eight are found. A missing view stops bind with a
 * NullPointerException naming that id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbebex.video.player.player.IjkVideoView;
import com.fentedor.mediclientcbd.R;

public final class MultiVideoPlayerPreviewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout, so any other root type
   * throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvImgNum;

  @NonNull
  public final IjkVideoView videoView;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private MultiVideoPlayerPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCheck, @NonNull LinearLayout llComplete, @NonNull LinearLayout llTop,
      @NonNull TextView tvCheck, @NonNull TextView tvComplete, @NonNull TextView tvImgNum,
      @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llCheck = llCheck;
    this.llComplete = llComplete;
    this.llTop = llTop;
    this.tvCheck = tvCheck;
    this.tvComplete = tvComplete;
    this.tvImgNum = tvImgNum;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiVideoPlayerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiVideoPlayerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout's root rather than parent, so bind gets the
    // right view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.multi_video_player_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiVideoPlayerPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id holding the missing id. Checks run from
    // iv_back to video_view, so the earliest absent one is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_check;
      // Three lookups in a row produce LinearLayout locals, so pairing one with the wrong id would
      // still compile; each must use its matching id.
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout llComplete = ViewBindings.findChildViewById(rootView, id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView tvImgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvImgNum == null) {
        break missingId;
      }

      id = R.id.video_view;
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // llCheck, llComplete and llTop share one type, and tvCheck, tvComplete and tvImgNum share
      // another, so reordering these arguments compiles but misassigns the fields.
      return new MultiVideoPlayerPreviewBinding((LinearLayout) rootView, ivBack, llCheck,
          llComplete, llTop, tvCheck, tvComplete, tvImgNum, videoView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
