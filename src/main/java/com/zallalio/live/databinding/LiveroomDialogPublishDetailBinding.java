/*
 * Binds the publish-detail dialog layout. inflate builds R.layout.liveroom_dialog_publish_detail
 * and passes its root to bind. bind finds five TextViews below that root by id and stores them
 * with the ConstraintLayout root. All five must be present; the first one missing, in lookup
 * order, is named in the NullPointerException.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallalio.live.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code liveroom_dialog_publish_detail.xml}.
 */
public final class LiveroomDialogPublishDetailBinding {
  /**
   * Returned by getRoot. bind's cast requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anchorBtnCancel;

  @NonNull
  public final TextView tvAdmires;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private LiveroomDialogPublishDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView anchorBtnCancel, @NonNull TextView tvAdmires, @NonNull TextView tvMembers,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.anchorBtnCancel = anchorBtnCancel;
    this.tvAdmires = tvAdmires;
    this.tvMembers = tvMembers;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveroomDialogPublishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveroomDialogPublishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so a non-null parent only supplies LayoutParams.
    // attachToParent true adds the root by hand and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.liveroom_dialog_publish_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveroomDialogPublishDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id keeps the lookup in progress. For example, if tv_members and tv_time are both missing,
    // the break happens at tv_members and that is the name reported.
    missingId: {
      id = R.id.anchor_btn_cancel;
      TextView anchorBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (anchorBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_admires;
      TextView tvAdmires = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmires == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five TextViews were found.
      return new LiveroomDialogPublishDetailBinding((ConstraintLayout) rootView, anchorBtnCancel,
          tvAdmires, tvMembers, tvTime, tvTitle);
    }
    // getResourceName converts the failed integer id to its package:id/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
