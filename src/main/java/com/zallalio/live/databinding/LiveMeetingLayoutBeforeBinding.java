/*
 * Holds direct references to the views of the live_meeting_layout_before layout so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands it
 * to bind, which finds each required child by id and passes them all to the private constructor.
 * bind can also be called on a tree inflated elsewhere. Because the constructor is private and
 * bind returns only after every lookup succeeds, each public field of an instance is non-null. The
 * root must be a LinearLayout, and getRoot returns that same object.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.live.R;
import com.zallalio.live.ui.widget.RoundImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every field is final,
 * so an instance never changes once bound.
 */
public final class LiveMeetingLayoutBeforeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as LinearLayout because bind casts the
   * given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLivePassword;

  @NonNull
  public final EditText etLiveTitle;

  /**
   * Declared with the app's RoundImageView type, so the view found at this id in bind must be of
   * that type or the assignment fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivOpenCamera;

  @NonNull
  public final ImageView ivSwitchPassword;

  /**
   * The line* fields are plain Views, so any view type carrying the matching id satisfies bind.
   */
  @NonNull
  public final View lineCourseware;

  @NonNull
  public final View lineOpenCamera;

  @NonNull
  public final View linePassword;

  @NonNull
  public final View lineTag;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final View lineType;

  @NonNull
  public final TextView tvCoverTag;

  @NonNull
  public final TextView tvLiveCourseware;

  @NonNull
  public final TextView tvLiveSelectCourseware;

  @NonNull
  public final TextView tvLiveSelectTag;

  @NonNull
  public final TextView tvLiveSetPassword;

  @NonNull
  public final TextView tvLiveTag;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvLiveType;

  @NonNull
  public final TextView tvLiveTypeTitle;

  @NonNull
  public final TextView tvUpdateImage;

  /**
   * Private so that bind is the only way to build an instance; it stores the references as given
   * and checks nothing itself.
   */
  private LiveMeetingLayoutBeforeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLivePassword, @NonNull EditText etLiveTitle,
      @NonNull RoundImageView ivCover, @NonNull ImageView ivOpenCamera,
      @NonNull ImageView ivSwitchPassword, @NonNull View lineCourseware,
      @NonNull View lineOpenCamera, @NonNull View linePassword, @NonNull View lineTag,
      @NonNull View lineTitle, @NonNull View lineType, @NonNull TextView tvCoverTag,
      @NonNull TextView tvLiveCourseware, @NonNull TextView tvLiveSelectCourseware,
      @NonNull TextView tvLiveSelectTag, @NonNull TextView tvLiveSetPassword,
      @NonNull TextView tvLiveTag, @NonNull TextView tvLiveTitle, @NonNull TextView tvLiveType,
      @NonNull TextView tvLiveTypeTitle, @NonNull TextView tvUpdateImage) {
    this.rootView = rootView;
    this.etLivePassword = etLivePassword;
    this.etLiveTitle = etLiveTitle;
    this.ivCover = ivCover;
    this.ivOpenCamera = ivOpenCamera;
    this.ivSwitchPassword = ivSwitchPassword;
    this.lineCourseware = lineCourseware;
    this.lineOpenCamera = lineOpenCamera;
    this.linePassword = linePassword;
    this.lineTag = lineTag;
    this.lineTitle = lineTitle;
    this.lineType = lineType;
    this.tvCoverTag = tvCoverTag;
    this.tvLiveCourseware = tvLiveCourseware;
    this.tvLiveSelectCourseware = tvLiveSelectCourseware;
    this.tvLiveSelectTag = tvLiveSelectTag;
    this.tvLiveSetPassword = tvLiveSetPassword;
    this.tvLiveTag = tvLiveTag;
    this.tvLiveTitle = tvLiveTitle;
    this.tvLiveType = tvLiveType;
    this.tvLiveTypeTitle = tvLiveTypeTitle;
    this.tvUpdateImage = tvUpdateImage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMeetingLayoutBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMeetingLayoutBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching and adds the root itself below; parent still supplies
    // layout params during inflation. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.live_meeting_layout_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LiveMeetingLayoutBeforeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: any lookup that finds nothing breaks out with id still holding that lookup's
    // id, and the remaining lookups are skipped, so only the first missing view in this order is
    // reported. For example, if et_live_password is found but et_live_title is not, id ends as
    // R.id.et_live_title and no later id is looked up.
    missingId: {
      id = R.id.et_live_password;
      // findChildViewById searches the views under rootView; its generic result is assigned to the
      // declared type, so a view of another type at this id fails with ClassCastException.
      EditText etLivePassword = ViewBindings.findChildViewById(rootView, id);
      if (etLivePassword == null) {
        break missingId;
      }

      id = R.id.et_live_title;
      EditText etLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (etLiveTitle == null) {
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

      id = R.id.line_courseware;
      View lineCourseware = ViewBindings.findChildViewById(rootView, id);
      if (lineCourseware == null) {
        break missingId;
      }

      id = R.id.line_open_camera;
      View lineOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (lineOpenCamera == null) {
        break missingId;
      }

      id = R.id.line_password;
      View linePassword = ViewBindings.findChildViewById(rootView, id);
      if (linePassword == null) {
        break missingId;
      }

      id = R.id.line_tag;
      View lineTag = ViewBindings.findChildViewById(rootView, id);
      if (lineTag == null) {
        break missingId;
      }

      id = R.id.line_title;
      View lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.line_type;
      View lineType = ViewBindings.findChildViewById(rootView, id);
      if (lineType == null) {
        break missingId;
      }

      id = R.id.tv_cover_tag;
      TextView tvCoverTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverTag == null) {
        break missingId;
      }

      id = R.id.tv_live_courseware;
      TextView tvLiveCourseware = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCourseware == null) {
        break missingId;
      }

      id = R.id.tv_live_select_courseware;
      TextView tvLiveSelectCourseware = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSelectCourseware == null) {
        break missingId;
      }

      id = R.id.tv_live_select_tag;
      TextView tvLiveSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSelectTag == null) {
        break missingId;
      }

      id = R.id.tv_live_set_password;
      TextView tvLiveSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSetPassword == null) {
        break missingId;
      }

      id = R.id.tv_live_tag;
      TextView tvLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTag == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_type;
      TextView tvLiveType = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveType == null) {
        break missingId;
      }

      id = R.id.tv_live_type_title;
      TextView tvLiveTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_image;
      TextView tvUpdateImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateImage == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout, and that check comes after every lookup.
      return new LiveMeetingLayoutBeforeBinding((LinearLayout) rootView, etLivePassword,
          etLiveTitle, ivCover, ivOpenCamera, ivSwitchPassword, lineCourseware, lineOpenCamera,
          linePassword, lineTag, lineTitle, lineType, tvCoverTag, tvLiveCourseware,
          tvLiveSelectCourseware, tvLiveSelectTag, tvLiveSetPassword, tvLiveTag, tvLiveTitle,
          tvLiveType, tvLiveTypeTitle, tvUpdateImage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here as a NullPointerException surfaces a layout mismatch at bind time instead of on
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
