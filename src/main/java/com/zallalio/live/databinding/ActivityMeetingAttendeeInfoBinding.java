/*
 * Binds the attendee-info layout, rooted in a LinearLayout, to typed references for its name and
 * organization inputs, a certificate area with two images, a content container, a submit label and
 * a nested top bar held as titleLayout. Each inflate call leads into bind. bind checks eight
 * children in a fixed order and either returns a binding whose fields never change or throws
 * naming the first missing id.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.live.R;

import topbar.TopBarBinding;

public final class ActivityMeetingAttendeeInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOrganization;

  @NonNull
  public final FrameLayout flCertificate;

  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final ImageView ivCertificateIcon;

  @NonNull
  public final LinearLayout llContent;

  /**
   * A TopBarBinding built from the view under title_layout, so callers reach the top bar's
   * children through it.
   */
  @NonNull
  public final TopBarBinding titleLayout;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Receives views that bind has already null-checked and stores them without further checks.
   */
  private ActivityMeetingAttendeeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etName, @NonNull EditText etOrganization,
      @NonNull FrameLayout flCertificate, @NonNull ImageView ivCertificate,
      @NonNull ImageView ivCertificateIcon, @NonNull LinearLayout llContent,
      @NonNull TopBarBinding titleLayout, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etName = etName;
    this.etOrganization = etOrganization;
    this.flCertificate = flCertificate;
    this.ivCertificate = ivCertificate;
    this.ivCertificateIcon = ivCertificateIcon;
    this.llContent = llContent;
    this.titleLayout = titleLayout;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingAttendeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingAttendeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters at this point. Adding to it waits for
    // the attachToParent check, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_meeting_attendee_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingAttendeeInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view; returns once all are found.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_organization;
      EditText etOrganization = ViewBindings.findChildViewById(rootView, id);
      if (etOrganization == null) {
        break missingId;
      }

      id = R.id.fl_certificate;
      FrameLayout flCertificate = ViewBindings.findChildViewById(rootView, id);
      if (flCertificate == null) {
        break missingId;
      }

      id = R.id.iv_certificate;
      ImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.iv_certificate_icon;
      ImageView ivCertificateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificateIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The top bar is looked up by title_layout here, not top_bar_view, so this layout must use
      // that id for its included bar.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TopBarBinding binding_titleLayout = TopBarBinding.bind(titleLayout);

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Only reached after all eight lookups returned views; the root cast to LinearLayout is the
      // last step that can still fail.
      return new ActivityMeetingAttendeeInfoBinding((LinearLayout) rootView, etName, etOrganization,
          flCertificate, ivCertificate, ivCertificateIcon, llContent, binding_titleLayout,
          tvSubmit);
    }
    // If et_name is missing, for example, no other view is searched and the message ends with the
    // resource name for id/et_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
