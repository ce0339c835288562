/*
 * Binds the views of the liveroom_live_notice_dialog layout to typed final fields, so callers can
 * reach them without calling findViewById. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up the thirteen child IDs in a fixed order. It either returns a fully
 * populated binding or throws an exception naming the first ID it could not find. An instance
 * holds no state beyond these view references, which the private constructor sets once.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveroomLiveNoticeDialogBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts it to
   * FrameLayout, so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clDoctorIntroduce;

  /**
   * Typed as the de.hdodenhof CircleImageView, so the view with ID iv_doctor_head must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivDoctorHead;

  @NonNull
  public final ImageView ivNoticeBack;

  /**
   * line1 and line2 are bound as plain View, so a view of any type with these IDs satisfies the
   * lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDoctorHospital;

  @NonNull
  public final TextView tvDoctorIntroduceTips;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes only views it found.
   */
  private LiveroomLiveNoticeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDoctorIntroduce, @NonNull CircleImageView ivDoctorHead,
      @NonNull ImageView ivNoticeBack, @NonNull View line1, @NonNull View line2,
      @NonNull TextView tvContent, @NonNull TextView tvDoctorHospital,
      @NonNull TextView tvDoctorIntroduceTips, @NonNull TextView tvDoctorName,
      @NonNull TextView tvSubscribe, @NonNull TextView tvTime, @NonNull TextView tvTimeTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDoctorIntroduce = clDoctorIntroduce;
    this.ivDoctorHead = ivDoctorHead;
    this.ivNoticeBack = ivNoticeBack;
    this.line1 = line1;
    this.line2 = line2;
    this.tvContent = tvContent;
    this.tvDoctorHospital = tvDoctorHospital;
    this.tvDoctorIntroduceTips = tvDoctorIntroduceTips;
    this.tvDoctorName = tvDoctorName;
    this.tvSubscribe = tvSubscribe;
    this.tvTime = tvTime;
    this.tvTimeTips = tvTimeTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveroomLiveNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveroomLiveNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, passing parent only so the root's layout parameters
    // are generated for it. Attaching, if asked, is done separately below, so the view passed to
    // bind is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.liveroom_live_notice_dialog, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveroomLiveNoticeDialogBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. The return inside is
    // reached only when all thirteen views were found.
    missingId: {
      id = R.id.cl_doctor_introduce;
      // findChildViewById searches below rootView and returns a generic type, so this assignment
      // casts the result to the declared field type.
      ConstraintLayout clDoctorIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (clDoctorIntroduce == null) {
        break missingId;
      }

      id = R.id.iv_doctor_head;
      CircleImageView ivDoctorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorHead == null) {
        break missingId;
      }

      id = R.id.iv_notice_back;
      ImageView ivNoticeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeBack == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_doctor_hospital;
      TextView tvDoctorHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorHospital == null) {
        break missingId;
      }

      id = R.id.tv_doctor_introduce_tips;
      TextView tvDoctorIntroduceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorIntroduceTips == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_tips;
      TextView tvTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LiveroomLiveNoticeDialogBinding((FrameLayout) rootView, clDoctorIntroduce,
          ivDoctorHead, ivNoticeBack, line1, line2, tvContent, tvDoctorHospital,
          tvDoctorIntroduceTips, tvDoctorName, tvSubscribe, tvTime, tvTimeTips, tvTitle);
    }
    // Example: if tv_time is absent, id was last set to R.id.tv_time, and getResourceName yields a
    // name of the form package:id/tv_time, which is appended to the message. When several IDs are
    // missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
