/*
 * Holds the child views of the courseware dialog layout, whose root is a ConstraintLayout. Both
 * inflate overloads create the layout and pass its root to bind. bind looks up five children by id
 * in declaration order and throws on the first that is absent; otherwise it builds the binding.
 * The result is a fixed set of references with no behaviour of its own.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briladex.hybrid.x5webview.FileReaderView;
import com.zallalio.live.R;
import com.zallalio.picture.widget.photoview.PhotoView;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for use either inside other views, or in an activity.
 */
public final class LiveMeetingCoursewareDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FileReaderView fileReaderView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a LinearLayout: the lookup checks only the id and the declared class, not what the
   * name suggests.
   */
  @NonNull
  public final LinearLayout webView;

  /**
   * Called only from bind once all five lookups have succeeded, so no field is null.
   */
  private LiveMeetingCoursewareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FileReaderView fileReaderView, @NonNull ImageView ivClose,
      @NonNull PhotoView photoView, @NonNull TextView tvTitle, @NonNull LinearLayout webView) {
    this.rootView = rootView;
    this.fileReaderView = fileReaderView;
    this.ivClose = ivClose;
    this.photoView = photoView;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMeetingCoursewareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMeetingCoursewareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params, and it must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.live_meeting_courseware_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMeetingCoursewareDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // A break here skips the return and jumps to the error path, with id naming the first view not
    // found.
    missingId: {
      id = R.id.file_reader_view;
      FileReaderView fileReaderView = ViewBindings.findChildViewById(rootView, id);
      if (fileReaderView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      LinearLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new LiveMeetingCoursewareDialogBinding((ConstraintLayout) rootView, fileReaderView,
          ivClose, photoView, tvTitle, webView);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
