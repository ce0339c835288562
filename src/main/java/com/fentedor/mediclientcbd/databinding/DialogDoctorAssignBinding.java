/*
 * Binds dialog_doctor_assign, a RelativeLayout root with address, count, submit and title
 * TextViews and a plain View named vDismiss. inflate creates the tree and delegates to bind. bind
 * finds each of the five children by ID and either builds the binding or throws, naming the first
 * one missing.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class DialogDoctorAssignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View rather than a subclass, so no cast is applied when it is looked up.
   */
  @NonNull
  public final View vDismiss;

  private DialogDoctorAssignBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvCount, @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull View vDismiss) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvCount = tvCount;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.vDismiss = vDismiss;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoctorAssignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoctorAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the addView that follows, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_doctor_assign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoctorAssignBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported. If tv_count and tv_title are both absent,
    // the break happens at tv_count and tv_title is never checked.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_dismiss;
      // No cast here, so a view of any class with this ID is accepted; only a null result fails.
      View vDismiss = ViewBindings.findChildViewById(rootView, id);
      if (vDismiss == null) {
        break missingId;
      }

      return new DialogDoctorAssignBinding((RelativeLayout) rootView, tvAddress, tvCount, tvSubmit,
          tvTitle, vDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
