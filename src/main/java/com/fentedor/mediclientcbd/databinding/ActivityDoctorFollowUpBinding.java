/*
 * Gives typed access to the views of the activity_doctor_follow_up layout: two included sections
 * kept as their own binding objects, a ShapeTextView and two TitleListView fields. inflate builds
 * the tree from the layout and always ends in bind. bind checks the five required children in
 * field order and constructs the binding only when all are present. Otherwise it throws with the
 * name of the first absent id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.TitleListView;

public final class ActivityDoctorFollowUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeFormMediaAddBinding includeFormMediaAdd;

  @NonNull
  public final IncludeFormPersonInfoBinding includeFormPerinfo;

  @NonNull
  public final ShapeTextView stvSend;

  /**
   * Both TitleListView fields share a type, so they differ only by the id bind found them under:
   * tlv_doctor_follow_issue and tlv_doctor_follow_time_issue.
   */
  @NonNull
  public final TitleListView tlvDoctorFollowIssue;

  @NonNull
  public final TitleListView tlvDoctorFollowTimeIssue;

  private ActivityDoctorFollowUpBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFormMediaAddBinding includeFormMediaAdd,
      @NonNull IncludeFormPersonInfoBinding includeFormPerinfo, @NonNull ShapeTextView stvSend,
      @NonNull TitleListView tlvDoctorFollowIssue,
      @NonNull TitleListView tlvDoctorFollowTimeIssue) {
    this.rootView = rootView;
    this.includeFormMediaAdd = includeFormMediaAdd;
    this.includeFormPerinfo = includeFormPerinfo;
    this.stvSend = stvSend;
    this.tlvDoctorFollowIssue = tlvDoctorFollowIssue;
    this.tlvDoctorFollowTimeIssue = tlvDoctorFollowTimeIssue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned View is the layout root that bind needs; with
    // true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_doctor_follow_up, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorFollowUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the first lookup, so a layout lacking include_form_media_add fails here before any
      // other view is checked.
      id = R.id.include_form_media_add;
      View includeFormMediaAdd = ViewBindings.findChildViewById(rootView, id);
      if (includeFormMediaAdd == null) {
        break missingId;
      }
      // Each include is wrapped as soon as it is found, so this nested binding is built even if a
      // later lookup fails and the whole bind throws.
      IncludeFormMediaAddBinding binding_includeFormMediaAdd = IncludeFormMediaAddBinding.bind(includeFormMediaAdd);

      id = R.id.include_form_perinfo;
      View includeFormPerinfo = ViewBindings.findChildViewById(rootView, id);
      if (includeFormPerinfo == null) {
        break missingId;
      }
      IncludeFormPersonInfoBinding binding_includeFormPerinfo = IncludeFormPersonInfoBinding.bind(includeFormPerinfo);

      id = R.id.stv_send;
      ShapeTextView stvSend = ViewBindings.findChildViewById(rootView, id);
      if (stvSend == null) {
        break missingId;
      }

      id = R.id.tlv_doctor_follow_issue;
      // findChildViewById searches the children of rootView and their descendants, so the id must
      // belong to a view below the root, not to the root itself. A root that is not a ViewGroup
      // makes every lookup return null.
      TitleListView tlvDoctorFollowIssue = ViewBindings.findChildViewById(rootView, id);
      if (tlvDoctorFollowIssue == null) {
        break missingId;
      }

      id = R.id.tlv_doctor_follow_time_issue;
      TitleListView tlvDoctorFollowTimeIssue = ViewBindings.findChildViewById(rootView, id);
      if (tlvDoctorFollowTimeIssue == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityDoctorFollowUpBinding((LinearLayout) rootView, binding_includeFormMediaAdd,
          binding_includeFormPerinfo, stvSend, tlvDoctorFollowIssue, tlvDoctorFollowTimeIssue);
    }
    // id still holds the failed lookup. For example, when only the last view is missing it is
    // tlv_doctor_follow_time_issue, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
