/*
 * Binds the activity_issue_detail layout: an included media sub-layout wrapped in its own binding
 * class, and a TwoListView. Both inflate overloads pass the inflated root to bind. bind finds the
 * two IDs in order and throws a NullPointerException naming the first missing one.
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

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.user.TwoListView;

public final class ActivityIssueDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses IncludeFormMediaDetailBinding, while ActivityInitiateReferralDetailNewBinding binds the
   * same ID include_form_media_detail with IncludeFormMediaDetailNewBinding.
   */
  @NonNull
  public final IncludeFormMediaDetailBinding includeFormMediaDetail;

  /**
   * TwoListView here, where ActivityInitiateReferralDetailNewBinding expects a TwoListViewNew
   * under the same ID. The cast in bind fails if the layout holds the other class.
   */
  @NonNull
  public final TwoListView tlvMid;

  private ActivityIssueDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFormMediaDetailBinding includeFormMediaDetail, @NonNull TwoListView tlvMid) {
    this.rootView = rootView;
    this.includeFormMediaDetail = includeFormMediaDetail;
    this.tlvMid = tlvMid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_issue_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueDetailBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.include_form_media_detail;
      View includeFormMediaDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeFormMediaDetail == null) {
        break missingId;
      }
      // The included view is handed to the nested bind before tlv_mid is looked up. If tlv_mid is
      // then missing, that nested binding is dropped.
      IncludeFormMediaDetailBinding binding_includeFormMediaDetail = IncludeFormMediaDetailBinding.bind(includeFormMediaDetail);

      id = R.id.tlv_mid;
      TwoListView tlvMid = ViewBindings.findChildViewById(rootView, id);
      if (tlvMid == null) {
        break missingId;
      }

      return new ActivityIssueDetailBinding((LinearLayout) rootView, binding_includeFormMediaDetail,
          tlvMid);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
