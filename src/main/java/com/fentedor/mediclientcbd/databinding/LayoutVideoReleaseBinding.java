/*
 * Binds nine child views of R.layout.layout_video_release to final fields beside its
 * ConstraintLayout root: a video player, a PDF view, a file reader view, a progress bar, a button,
 * a text view and three image views. inflate creates the tree, attaches it to parent only on
 * request and hands the root to bind. bind looks up each view by id in a fixed order and builds
 * the binding only when all nine are present. If any is absent, it throws a NullPointerException
 * naming the first missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.briladex.hybrid.x5webview.FileReaderView;
import com.zallalio.common.widget.StateButton;
import com.dalbebex.video.player.player.IjkVideoView;
import com.fentedor.mediclientcbd.R;

public final class LayoutVideoReleaseBinding implements ViewBinding {
  /**
   * Root returned by getRoot; every public field refers to a view that bind found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateButton btnContentAdd;

  @NonNull
  public final FileReaderView fileReaderView;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final IjkVideoView videoPlayer;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private LayoutVideoReleaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateButton btnContentAdd, @NonNull FileReaderView fileReaderView,
      @NonNull ImageView icPlay, @NonNull ImageView ivCover, @NonNull ImageView ivDefault,
      @NonNull PDFView pdfView, @NonNull ProgressBar progressBar, @NonNull TextView tvTips,
      @NonNull IjkVideoView videoPlayer) {
    this.rootView = rootView;
    this.btnContentAdd = btnContentAdd;
    this.fileReaderView = fileReaderView;
    this.icPlay = icPlay;
    this.ivCover = ivCover;
    this.ivDefault = ivDefault;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.tvTips = tvTips;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, the inflater returns the layout's root rather than parent, while parent
    // still provides layout params. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_video_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoReleaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break leaves id set to the view that was not found and jumps past the return to the
    // exception below.
    missingId: {
      id = R.id.btn_content_add;
      StateButton btnContentAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnContentAdd == null) {
        break missingId;
      }

      id = R.id.file_reader_view;
      FileReaderView fileReaderView = ViewBindings.findChildViewById(rootView, id);
      if (fileReaderView == null) {
        break missingId;
      }

      id = R.id.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      // The id here is R.id.pdfView, so renaming it in the layout means changing this line too.
      id = R.id.pdfView;
      // The typed local forces a cast, so a view of another class under this id throws
      // ClassCastException instead of returning null.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.video_player;
      IjkVideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. icPlay, ivCover and ivDefault share the type
      // ImageView, so swapping them here would compile but misassign the fields.
      return new LayoutVideoReleaseBinding((ConstraintLayout) rootView, btnContentAdd,
          fileReaderView, icPlay, ivCover, ivDefault, pdfView, progressBar, tvTips, videoPlayer);
    }
    // getResourceName expands the numeric id into its full package:type/entry name for the
    // message, and throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
