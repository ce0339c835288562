/*
 * Inflates or binds the activity_health_edu layout and holds typed references to its required
 * child views, so callers use fields instead of repeated lookups. Both inflate overloads end in
 * bind. bind finds each required view under the root in a fixed order and, on the first one
 * missing, throws a NullPointerException naming that ID. The included media-add block is wrapped
 * in its own IncludeFormMediaAddBinding. Instances are made only by bind, and the constructor sets
 * every field once.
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

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityHealthEduBinding {
  /**
   * Root of the inflated layout, cast to LinearLayout in bind, so the layout's top-level element
   * must be a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View addContactUsersLine;

  @NonNull
  public final EditText etHealthEduTitle;

  /**
   * Nested binding built from the view with ID include_form_media_add, giving access to the views
   * inside that include rather than to the include root itself.
   */
  @NonNull
  public final IncludeFormMediaAddBinding includeFormMediaAdd;

  @NonNull
  public final LinearLayout llAddContactType;

  @NonNull
  public final LinearLayout llAddContactUsers;

  @NonNull
  public final LinearLayout llAddHealthVideo;

  @NonNull
  public final XRecyclerView rvAddVideo;

  @NonNull
  public final ShapeTextView stvSend;

  @NonNull
  public final TextView tvAddedHealthType;

  @NonNull
  public final TextView tvAddedHealthUsersNum;

  @NonNull
  public final View vWide;

  /**
   * Private so that instances come only from bind, after each view has been checked non-null.
   */
  private ActivityHealthEduBinding(@NonNull LinearLayout rootView,
      @NonNull View addContactUsersLine, @NonNull EditText etHealthEduTitle,
      @NonNull IncludeFormMediaAddBinding includeFormMediaAdd,
      @NonNull LinearLayout llAddContactType, @NonNull LinearLayout llAddContactUsers,
      @NonNull LinearLayout llAddHealthVideo, @NonNull XRecyclerView rvAddVideo,
      @NonNull ShapeTextView stvSend, @NonNull TextView tvAddedHealthType,
      @NonNull TextView tvAddedHealthUsersNum, @NonNull View vWide) {
    this.rootView = rootView;
    this.addContactUsersLine = addContactUsersLine;
    this.etHealthEduTitle = etHealthEduTitle;
    this.includeFormMediaAdd = includeFormMediaAdd;
    this.llAddContactType = llAddContactType;
    this.llAddContactUsers = llAddContactUsers;
    this.llAddHealthVideo = llAddHealthVideo;
    this.rvAddVideo = rvAddVideo;
    this.stvSend = stvSend;
    this.tvAddedHealthType = tvAddedHealthType;
    this.tvAddedHealthUsersNum = tvAddedHealthUsersNum;
    this.vWide = vWide;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthEduBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout params are applied and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true; the parent is passed
    // only so its layout params apply, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_health_edu, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthEduBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break out of this labeled block leaves id
    // holding the first ID not found; for example, if add_contact_users_line is found but
    // et_health_edu_title is not, the error reports et_health_edu_title and the later views are
    // never searched.
    missingId: {
      id = R.id.add_contact_users_line;
      View addContactUsersLine = ViewBindings.findChildViewById(rootView, id);
      if (addContactUsersLine == null) {
        break missingId;
      }

      id = R.id.et_health_edu_title;
      EditText etHealthEduTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etHealthEduTitle == null) {
        break missingId;
      }

      id = R.id.include_form_media_add;
      View includeFormMediaAdd = ViewBindings.findChildViewById(rootView, id);
      if (includeFormMediaAdd == null) {
        break missingId;
      }
      // Wraps the found include root so its inner views are reached through includeFormMediaAdd.
      IncludeFormMediaAddBinding binding_includeFormMediaAdd = IncludeFormMediaAddBinding.bind(includeFormMediaAdd);

      id = R.id.ll_add_contact_type;
      LinearLayout llAddContactType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddContactType == null) {
        break missingId;
      }

      id = R.id.ll_add_contact_users;
      LinearLayout llAddContactUsers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddContactUsers == null) {
        break missingId;
      }

      id = R.id.ll_add_health_video;
      LinearLayout llAddHealthVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddHealthVideo == null) {
        break missingId;
      }

      id = R.id.rvAddVideo;
      XRecyclerView rvAddVideo = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAddVideo == null) {
        break missingId;
      }

      id = R.id.stv_send;
      ShapeTextView stvSend = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (stvSend == null) {
        break missingId;
      }

      id = R.id.tv_added_health_type;
      TextView tvAddedHealthType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddedHealthType == null) {
        break missingId;
      }

      id = R.id.tv_added_health_users_num;
      TextView tvAddedHealthUsersNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddedHealthUsersNum == null) {
        break missingId;
      }

      id = R.id.v_wide;
      View vWide = ViewBindings.findChildViewById(rootView, id);
      if (vWide == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityHealthEduBinding((LinearLayout) rootView, addContactUsersLine,
          etHealthEduTitle, binding_includeFormMediaAdd, llAddContactType, llAddContactUsers,
          llAddHealthVideo, rvAddVideo, stvSend, tvAddedHealthType, tvAddedHealthUsersNum, vWide);
    }
    // Turns the numeric ID left in id into its resource name, in the package:type/entry form, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
