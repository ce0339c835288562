/*
 * Binds the include_form_doctor_info_new layout, whose LinearLayout root holds an editable name
 * field, several text labels, three LinearLayout rows, an image and a divider-like View. Callers
 * obtain an instance only through inflate or bind. bind resolves all fourteen children in a fixed
 * order and passes them to the private constructor. If any child is missing, no binding is
 * produced and a NullPointerException names the first absent id.
 */
package com.fentedor.mediclientcbd.databinding;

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

import com.fentedor.mediclientcbd.R;

public final class IncludeFormDoctorInfoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRealNameDoc;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ImageView ivContact;

  /**
   * This field is typed as a plain View, so bind accepts any view class carrying the line_1 id and
   * callers get only View methods on it.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llKsDoctor;

  @NonNull
  public final LinearLayout llRzyyDoctor;

  @NonNull
  public final LinearLayout llWzTime;

  @NonNull
  public final TextView tvKsDoctor;

  @NonNull
  public final TextView tvKsTitle;

  @NonNull
  public final TextView tvNameDocTitle;

  @NonNull
  public final TextView tvRzyyDoctor;

  @NonNull
  public final TextView tvRzyyTitle;

  @NonNull
  public final TextView tvWzTimeText;

  @NonNull
  public final TextView tvWzTitle;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each argument is non-null.
   */
  private IncludeFormDoctorInfoNewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRealNameDoc, @NonNull TextView infoTitle, @NonNull ImageView ivContact,
      @NonNull View line1, @NonNull LinearLayout llKsDoctor, @NonNull LinearLayout llRzyyDoctor,
      @NonNull LinearLayout llWzTime, @NonNull TextView tvKsDoctor, @NonNull TextView tvKsTitle,
      @NonNull TextView tvNameDocTitle, @NonNull TextView tvRzyyDoctor,
      @NonNull TextView tvRzyyTitle, @NonNull TextView tvWzTimeText, @NonNull TextView tvWzTitle) {
    this.rootView = rootView;
    this.etRealNameDoc = etRealNameDoc;
    this.infoTitle = infoTitle;
    this.ivContact = ivContact;
    this.line1 = line1;
    this.llKsDoctor = llKsDoctor;
    this.llRzyyDoctor = llRzyyDoctor;
    this.llWzTime = llWzTime;
    this.tvKsDoctor = tvKsDoctor;
    this.tvKsTitle = tvKsTitle;
    this.tvNameDocTitle = tvNameDocTitle;
    this.tvRzyyDoctor = tvRzyyDoctor;
    this.tvRzyyTitle = tvRzyyTitle;
    this.tvWzTimeText = tvWzTimeText;
    this.tvWzTitle = tvWzTitle;
  }

  /**
   * This returns the LinearLayout that bind received, cast to that type. Attach or measure this
   * view, not one of the child fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFormDoctorInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not converted into LayoutParams, so the
    // container the caller later adds the view to decides the root's size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFormDoctorInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToParent false in all cases, so the inflater never attaches the
    // view itself; attaching happens below only when asked for, and it then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_form_doctor_info_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFormDoctorInfoNewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it still holds the failing
    // resource; for example, if only tv_wz_title is missing, the thirteen earlier lookups succeed
    // and the message names tv_wz_title.
    int id;
    missingId: {
      // The lookups run in declaration order, and the first null ends the block, so later ids are
      // never checked once one is missing.
      id = R.id.et_real_name_doc;
      EditText etRealNameDoc = ViewBindings.findChildViewById(rootView, id);
      if (etRealNameDoc == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      // line_1 is fetched as a plain View, so any widget type with this id satisfies the check.
      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_ks_doctor;
      LinearLayout llKsDoctor = ViewBindings.findChildViewById(rootView, id);
      if (llKsDoctor == null) {
        break missingId;
      }

      id = R.id.ll_rzyy_doctor;
      LinearLayout llRzyyDoctor = ViewBindings.findChildViewById(rootView, id);
      if (llRzyyDoctor == null) {
        break missingId;
      }

      id = R.id.ll_wz_time;
      LinearLayout llWzTime = ViewBindings.findChildViewById(rootView, id);
      if (llWzTime == null) {
        break missingId;
      }

      id = R.id.tv_ks_doctor;
      TextView tvKsDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvKsDoctor == null) {
        break missingId;
      }

      id = R.id.tv_ks_title;
      TextView tvKsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKsTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_doc_title;
      TextView tvNameDocTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDocTitle == null) {
        break missingId;
      }

      id = R.id.tv_rzyy_doctor;
      TextView tvRzyyDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvRzyyDoctor == null) {
        break missingId;
      }

      id = R.id.tv_rzyy_title;
      TextView tvRzyyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRzyyTitle == null) {
        break missingId;
      }

      id = R.id.tv_wz_time_text;
      TextView tvWzTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvWzTimeText == null) {
        break missingId;
      }

      id = R.id.tv_wz_title;
      TextView tvWzTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWzTitle == null) {
        break missingId;
      }

      // The casts happen only after every lookup has succeeded. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new IncludeFormDoctorInfoNewBinding((LinearLayout) rootView, etRealNameDoc, infoTitle,
          ivContact, line1, llKsDoctor, llRzyyDoctor, llWzTime, tvKsDoctor, tvKsTitle,
          tvNameDocTitle, tvRzyyDoctor, tvRzyyTitle, tvWzTimeText, tvWzTitle);
    }
    // getResourceName converts the numeric id into its full name, such as package:id/tv_wz_title,
    // so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
