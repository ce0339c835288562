/*
 * Wraps the activity_doctor_notice layout. It holds an EditText, one included section as its own
 * binding, a LinearLayout, a ShapeTextView and a TextView. inflate creates the tree and always
 * finishes in bind, which checks five ids in field order and wraps the include as soon as it is
 * found. A missing view ends in a NullPointerException naming the first missing id, so a partly
 * filled binding is never returned.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class ActivityDoctorNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHealthEduTitle;

  /**
   * Only include_form_media_add is nested here; the other four fields are direct view references.
   */
  @NonNull
  public final IncludeFormMediaAddBinding includeFormMediaAdd;

  @NonNull
  public final LinearLayout llAddContactUsers;

  @NonNull
  public final ShapeTextView stvSend;

  @NonNull
  public final TextView tvAddedHealthUsersNum;

  private ActivityDoctorNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etHealthEduTitle,
      @NonNull IncludeFormMediaAddBinding includeFormMediaAdd,
      @NonNull LinearLayout llAddContactUsers, @NonNull ShapeTextView stvSend,
      @NonNull TextView tvAddedHealthUsersNum) {
    this.rootView = rootView;
    this.etHealthEduTitle = etHealthEduTitle;
    this.includeFormMediaAdd = includeFormMediaAdd;
    this.llAddContactUsers = llAddContactUsers;
    this.stvSend = stvSend;
    this.tvAddedHealthUsersNum = tvAddedHealthUsersNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_doctor_notice, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // First lookup in field order. Which id appears in the error depends on this order when more
      // than one view is missing.
      id = R.id.et_health_edu_title;
      EditText etHealthEduTitle = ViewBindings.findChildViewById(rootView, id);
      if (etHealthEduTitle == null) {
        break missingId;
      }

      id = R.id.include_form_media_add;
      View includeFormMediaAdd = ViewBindings.findChildViewById(rootView, id);
      if (includeFormMediaAdd == null) {
        break missingId;
      }
      // Wrapped right after the lookup, so the nested binding is built before the remaining ids
      // are checked.
      IncludeFormMediaAddBinding binding_includeFormMediaAdd = IncludeFormMediaAddBinding.bind(includeFormMediaAdd);

      id = R.id.ll_add_contact_users;
      LinearLayout llAddContactUsers = ViewBindings.findChildViewById(rootView, id);
      if (llAddContactUsers == null) {
        break missingId;
      }

      id = R.id.stv_send;
      ShapeTextView stvSend = ViewBindings.findChildViewById(rootView, id);
      if (stvSend == null) {
        break missingId;
      }

      id = R.id.tv_added_health_users_num;
      TextView tvAddedHealthUsersNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedHealthUsersNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has already passed.
      return new ActivityDoctorNoticeBinding((LinearLayout) rootView, etHealthEduTitle,
          binding_includeFormMediaAdd, llAddContactUsers, stvSend, tvAddedHealthUsersNum);
    }
    // id still holds the failed lookup, so the message ends in a name of the form package:id/entry
    // for that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
