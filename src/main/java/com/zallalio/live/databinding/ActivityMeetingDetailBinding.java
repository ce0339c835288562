/*
 * Gives typed access to the views of the activity_meeting_detail layout, whose root is a
 * LinearLayout. Callers can inflate the layout through either inflate method, both of which end in
 * bind, or they can pass an already inflated root straight to bind. bind looks up each required
 * child by ID in a fixed order. It stops at the first one that is absent and throws with that ID's
 * resource name; otherwise it hands every view to the private constructor, so a returned binding
 * never holds a null field. The included top bar is stored as its own TopBarBinding rather than as
 * a plain view.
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

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.live.R;
import com.zallalio.live.ui.widget.RoundImageView;

import topbar.TopBarBinding;

public final class ActivityMeetingDetailBinding {
  /**
   * Root of the inflated layout. It is kept private, exposed only through getRoot, and typed
   * LinearLayout because bind casts the root to that class.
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

  @NonNull
  public final ShapeTextView stvStartLive;

  /**
   * Binding for the included top bar, built by TopBarBinding.bind on the view found under
   * top_bar_view, so callers reach its children through this object rather than through a View.
   */
  @NonNull
  public final TopBarBinding topBarView;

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
   * Only bind calls this constructor, and only after every lookup has returned a view, so all
   * arguments are non-null; each one is stored as given.
   */
  private ActivityMeetingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtIntroduction, @NonNull EditText etLiveTitle,
      @NonNull EditText etSetPassword, @NonNull RoundImageView ivCover,
      @NonNull ImageView ivOpenCamera, @NonNull ImageView ivSwitchPassword,
      @NonNull LinearLayout llEncryption, @NonNull LinearLayout llLiveTime,
      @NonNull LinearLayout llLiveType, @NonNull LinearLayout llMeetCourse,
      @NonNull LinearLayout llMeetLabel, @NonNull LinearLayout llSetPassword,
      @NonNull LinearLayout llStartCamera, @NonNull RelativeLayout rlUpdateImage,
      @NonNull ShapeTextView stvStartLive, @NonNull TopBarBinding topBarView,
      @NonNull TextView tvLiveTime, @NonNull TextView tvLiveTypeName,
      @NonNull TextView tvMeetCourse, @NonNull TextView tvMeetCourseTitle,
      @NonNull TextView tvMeetLabel, @NonNull TextView tvMeetLabelTitle, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull TextView tvUpdateImage) {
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
    this.stvStartLive = stvStartLive;
    this.topBarView = topBarView;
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
   * Returns the same root view that bind received, cast to LinearLayout; every field refers to a
   * view found beneath it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, so no container is used to build the
   * root's layout params.
   */
  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false so that parent only supplies the root's layout params,
   * then adds the root itself when attachToParent is true; passing true with a null parent fails
   * at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_meeting_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so if a required view is missing the method throws
    // even though the root may already sit in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each step assigns it before searching, so after a
    // break it names exactly the view that was not found.
    int id;
    // Labelled block used as a single failure exit: any lookup that yields null breaks to the code
    // after the block, while full success returns from inside it.
    missingId: {
      id = R.id.edt_introduction;
      // findChildViewById searches below rootView and yields null when no view with this ID
      // exists, which is the only failure each check handles.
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

      id = R.id.stv_start_live;
      ShapeTextView stvStartLive = ViewBindings.findChildViewById(rootView, id);
      if (stvStartLive == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      // The include is looked up as a plain View because only its ID is checked here; its own
      // views are resolved by TopBarBinding.bind.
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }
      // Built before the remaining lookups, so this nested binding is created even when a later
      // view turns out to be missing and the method throws.
      TopBarBinding binding_topBarView = TopBarBinding.bind(topBarView);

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

      // The cast assumes the layout root is a LinearLayout; any other root type makes this throw
      // ClassCastException instead of returning.
      return new ActivityMeetingDetailBinding((LinearLayout) rootView, edtIntroduction, etLiveTitle,
          etSetPassword, ivCover, ivOpenCamera, ivSwitchPassword, llEncryption, llLiveTime,
          llLiveType, llMeetCourse, llMeetLabel, llSetPassword, llStartCamera, rlUpdateImage,
          stvStartLive, binding_topBarView, tvLiveTime, tvLiveTypeName, tvMeetCourse,
          tvMeetCourseTitle, tvMeetLabel, tvMeetLabelTitle, tvTime, tvTitle, tvType, tvUpdateImage);
    }
    // Reached only through a break. For example, if et_set_password is absent, the first two
    // lookups succeed, id is left at R.id.et_set_password, and the exception message ends with
    // that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
