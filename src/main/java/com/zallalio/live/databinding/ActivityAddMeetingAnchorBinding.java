/*
 * Connects the add-meeting-anchor layout to typed references for its text inputs, cover image,
 * option rows, labels and a nested top bar. Callers enter through either inflate method or through
 * bind with a view tree built from the same layout, and every path ends in bind. bind looks up
 * each view by id in a fixed order. It then either returns a complete instance or throws naming
 * the first id it could not find. An instance holds only view references, assigned once in the
 * private constructor, so it stays tied to the tree it was built from.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.live.R;
import com.zallalio.live.ui.widget.RoundImageView;

import topbar.TopBarBinding;

/**
 * Only bind can create an instance because the constructor is private, so every public field is
 * non-null once a caller holds a binding.
 */
public final class ActivityAddMeetingAnchorBinding {
  /**
   * Outermost view of the layout. bind casts the passed view to LinearLayout only at the very end,
   * so a root of another type fails with a ClassCastException after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtIntroduction;

  @NonNull
  public final EditText etLiveTitle;

  @NonNull
  public final EditText etSetPassword;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivOpenCamera;

  @NonNull
  public final ImageView ivSwitchPassword;

  @NonNull
  public final LinearLayout llEncryption;

  @NonNull
  public final LinearLayout llLiveTime;

  @NonNull
  public final LinearLayout llLiveType;

  @NonNull
  public final LinearLayout llMeetCourse;

  @NonNull
  public final LinearLayout llMeetLabel;

  @NonNull
  public final LinearLayout llSetPassword;

  @NonNull
  public final LinearLayout llStartCamera;

  @NonNull
  public final RelativeLayout rlUpdateImage;

  /**
   * Holds a binding wrapped around the view found under top_bar_view rather than the raw view, so
   * callers reach the top bar's children through this object.
   */
  @NonNull
  public final TopBarBinding topBarView;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLiveTypeName;

  @NonNull
  public final TextView tvMeetCourse;

  @NonNull
  public final TextView tvMeetCourseTitle;

  @NonNull
  public final TextView tvMeetLabel;

  @NonNull
  public final TextView tvMeetLabelTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUpdateImage;

  /**
   * Stores each argument in the field of the same name with no checks of its own; bind has already
   * rejected every null before calling it.
   */
  private ActivityAddMeetingAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtIntroduction, @NonNull EditText etLiveTitle,
      @NonNull EditText etSetPassword, @NonNull RoundImageView ivCover,
      @NonNull ImageView ivOpenCamera, @NonNull ImageView ivSwitchPassword,
      @NonNull LinearLayout llEncryption, @NonNull LinearLayout llLiveTime,
      @NonNull LinearLayout llLiveType, @NonNull LinearLayout llMeetCourse,
      @NonNull LinearLayout llMeetLabel, @NonNull LinearLayout llSetPassword,
      @NonNull LinearLayout llStartCamera, @NonNull RelativeLayout rlUpdateImage,
      @NonNull TopBarBinding topBarView, @NonNull TextView tvIntroduction,
      @NonNull TextView tvLiveTime, @NonNull TextView tvLiveTypeName, @NonNull TextView tvMeetCourse,
      @NonNull TextView tvMeetCourseTitle, @NonNull TextView tvMeetLabel,
      @NonNull TextView tvMeetLabelTitle, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull TextView tvUpdateImage) {
    this.rootView = rootView;
    this.edtIntroduction = edtIntroduction;
    this.etLiveTitle = etLiveTitle;
    this.etSetPassword = etSetPassword;
    this.ivCover = ivCover;
    this.ivOpenCamera = ivOpenCamera;
    this.ivSwitchPassword = ivSwitchPassword;
    this.llEncryption = llEncryption;
    this.llLiveTime = llLiveTime;
    this.llLiveType = llLiveType;
    this.llMeetCourse = llMeetCourse;
    this.llMeetLabel = llMeetLabel;
    this.llSetPassword = llSetPassword;
    this.llStartCamera = llStartCamera;
    this.rlUpdateImage = rlUpdateImage;
    this.topBarView = topBarView;
    this.tvIntroduction = tvIntroduction;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTypeName = tvLiveTypeName;
    this.tvMeetCourse = tvMeetCourse;
    this.tvMeetCourseTitle = tvMeetCourseTitle;
    this.tvMeetLabel = tvMeetLabel;
    this.tvMeetLabelTitle = tvMeetLabelTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvUpdateImage = tvUpdateImage;
  }

  /**
   * Gives callers the whole inflated tree, for example to set as an activity's content or to add
   * to a container.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() in a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityAddMeetingAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMeetingAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are generated from it, but always with false
    // for attaching. Attaching here would make inflate return the parent instead of the layout
    // root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_add_meeting_anchor, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attachment, so a missing id still throws even though the view has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Checks that the given tree holds all twenty-six required children and wraps them without
   * inflating anything.
   */
  @NonNull
  public static ActivityAddMeetingAnchorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view; returns once all are found.
    int id;
    // Checks run in the order below. If both et_set_password and tv_title are absent, the error
    // names et_set_password, and tv_title is never searched.
    missingId: {
      id = R.id.edt_introduction;
      // findChildViewById returns null when no descendant carries the id. The result is typed by
      // the assignment, so a view of the wrong class under this id fails with a ClassCastException
      // rather than a null.
      EditText edtIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (edtIntroduction == null) {
        break missingId;
      }

      id = R.id.et_live_title;
      EditText etLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (etLiveTitle == null) {
        break missingId;
      }

      id = R.id.et_set_password;
      EditText etSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSetPassword == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_open_camera;
      ImageView ivOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCamera == null) {
        break missingId;
      }

      id = R.id.iv_switch_password;
      ImageView ivSwitchPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchPassword == null) {
        break missingId;
      }

      id = R.id.ll_encryption;
      LinearLayout llEncryption = ViewBindings.findChildViewById(rootView, id);
      if (llEncryption == null) {
        break missingId;
      }

      id = R.id.ll_live_time;
      LinearLayout llLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (llLiveTime == null) {
        break missingId;
      }

      id = R.id.ll_live_type;
      LinearLayout llLiveType = ViewBindings.findChildViewById(rootView, id);
      if (llLiveType == null) {
        break missingId;
      }

      id = R.id.ll_meet_course;
      LinearLayout llMeetCourse = ViewBindings.findChildViewById(rootView, id);
      if (llMeetCourse == null) {
        break missingId;
      }

      id = R.id.ll_meet_label;
      LinearLayout llMeetLabel = ViewBindings.findChildViewById(rootView, id);
      if (llMeetLabel == null) {
        break missingId;
      }

      id = R.id.ll_set_password;
      LinearLayout llSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (llSetPassword == null) {
        break missingId;
      }

      id = R.id.ll_start_camera;
      LinearLayout llStartCamera = ViewBindings.findChildViewById(rootView, id);
      if (llStartCamera == null) {
        break missingId;
      }

      id = R.id.rl_update_image;
      RelativeLayout rlUpdateImage = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateImage == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      // Fetched as a plain View because the top bar is held through its own binding class, not as
      // a widget type.
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so TopBarBinding.bind is never handed a
      // missing view.
      TopBarBinding binding_topBarView = TopBarBinding.bind(topBarView);

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_live_type_name;
      TextView tvLiveTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTypeName == null) {
        break missingId;
      }

      id = R.id.tv_meet_course;
      TextView tvMeetCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetCourse == null) {
        break missingId;
      }

      id = R.id.tv_meet_course_title;
      TextView tvMeetCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_meet_label;
      TextView tvMeetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetLabel == null) {
        break missingId;
      }

      id = R.id.tv_meet_label_title;
      TextView tvMeetLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetLabelTitle == null) {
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_update_image;
      TextView tvUpdateImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateImage == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the root cast is the last step that
      // can still fail.
      return new ActivityAddMeetingAnchorBinding((LinearLayout) rootView, edtIntroduction,
          etLiveTitle, etSetPassword, ivCover, ivOpenCamera, ivSwitchPassword, llEncryption,
          llLiveTime, llLiveType, llMeetCourse, llMeetLabel, llSetPassword, llStartCamera,
          rlUpdateImage, binding_topBarView, tvIntroduction, tvLiveTime, tvLiveTypeName,
          tvMeetCourse, tvMeetCourseTitle, tvMeetLabel, tvMeetLabelTitle, tvTime, tvTitle, tvType,
          tvUpdateImage);
    }
    // Turns the numeric id into its resource name, one ending in id/tv_title for example, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned partially built; a missing view always surfaces as this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
