/*
 * Binds the activity_file_display layout, giving typed access to seven children of a LinearLayout
 * root. These are an ImageView, an inner LinearLayout ll_file_info, a FileReaderView, a
 * RingProgressBar and three TextViews. Both inflate overloads funnel into bind, which looks the
 * children up in a fixed order. bind either builds the binding or throws a NullPointerException
 * naming the first id it could not find. Callers keep the binding and reach the root through
 * getRoot.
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

import com.briladex.hybrid.x5webview.FileReaderView;
import com.zallalio.common.widget.progressbar.RingProgressBar;
import com.fentedor.mediclientcbd.R;

public final class ActivityFileDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final LinearLayout llFileInfo;

  /**
   * The ids mFileReaderView and mProgress are used exactly as named for both the lookup and the
   * field, unlike the snake_case ids that map to camelCase fields elsewhere in this class.
   */
  @NonNull
  public final FileReaderView mFileReaderView;

  @NonNull
  public final RingProgressBar mProgress;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvFileDetail;

  @NonNull
  public final TextView tvFileName;

  private ActivityFileDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFileIcon, @NonNull LinearLayout llFileInfo,
      @NonNull FileReaderView mFileReaderView, @NonNull RingProgressBar mProgress,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvFileDetail, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.llFileInfo = llFileInfo;
    this.mFileReaderView = mFileReaderView;
    this.mProgress = mProgress;
    this.tvErrorMsg = tvErrorMsg;
    this.tvFileDetail = tvFileDetail;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root carries no parent
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_file_display, parent, false);
    // parent must be non-null when attachToParent is true; addView on a null parent throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileDisplayBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by name.
    int id;
    missingId: {
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, R.id.iv_file_icon);
      if (ivFileIcon == null) {
        id = R.id.iv_file_icon;
        break missingId;
      }
      LinearLayout llFileInfo = ViewBindings.findChildViewById(rootView, R.id.ll_file_info);
      if (llFileInfo == null) {
        id = R.id.ll_file_info;
        break missingId;
      }
      FileReaderView mFileReaderView = ViewBindings.findChildViewById(rootView, R.id.mFileReaderView);
      if (mFileReaderView == null) {
        id = R.id.mFileReaderView;
        break missingId;
      }
      RingProgressBar mProgress = ViewBindings.findChildViewById(rootView, R.id.mProgress);
      if (mProgress == null) {
        id = R.id.mProgress;
        break missingId;
      }
      // The text views are checked after the reader and progress views, so with both mProgress and
      // tv_error_msg absent, the exception names mProgress.
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, R.id.tv_error_msg);
      if (tvErrorMsg == null) {
        id = R.id.tv_error_msg;
        break missingId;
      }
      TextView tvFileDetail = ViewBindings.findChildViewById(rootView, R.id.tv_file_detail);
      if (tvFileDetail == null) {
        id = R.id.tv_file_detail;
        break missingId;
      }
      TextView tvFileName = ViewBindings.findChildViewById(rootView, R.id.tv_file_name);
      if (tvFileName == null) {
        id = R.id.tv_file_name;
        break missingId;
      }
      return new ActivityFileDisplayBinding((LinearLayout) rootView, ivFileIcon, llFileInfo,
          mFileReaderView, mProgress, tvErrorMsg, tvFileDetail, tvFileName);
    }
    // id is definitely assigned here, because every path to this line passes through a break that
    // set it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
