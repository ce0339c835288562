/*
 * Binds the include_home_body_funcation_layout tree to typed fields: two ImageButtons, a plain
 * View at line, a ShapeLinearLayout at ll_search, two TextViews, and the HomeDoctorWorkView and
 * HomeSigningDocView children. inflate inflates the layout without letting the inflater attach it,
 * then calls bind. bind resolves the eight ids in field order and keeps the current id, so the
 * first absent one can be named in the thrown exception. It builds the binding only when all of
 * them are present and the root is a LinearLayout.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeLinearLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.home.HomeDoctorWorkView;
import com.fentedor.mediclientcbd.widget.home.HomeSigningDocView;

public final class IncludeHomeBodyFuncationLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCustomer;

  @NonNull
  public final ImageButton btnMessage;

  /**
   * Typed as a plain View, so whatever view type sits at the line id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOperationTitle;

  @NonNull
  public final HomeDoctorWorkView viewDoctor;

  @NonNull
  public final HomeSigningDocView viewSign;

  private IncludeHomeBodyFuncationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCustomer, @NonNull ImageButton btnMessage, @NonNull View line,
      @NonNull ShapeLinearLayout llSearch, @NonNull TextView tvLocation,
      @NonNull TextView tvOperationTitle, @NonNull HomeDoctorWorkView viewDoctor,
      @NonNull HomeSigningDocView viewSign) {
    this.rootView = rootView;
    this.btnCustomer = btnCustomer;
    this.btnMessage = btnMessage;
    this.line = line;
    this.llSearch = llSearch;
    this.tvLocation = tvLocation;
    this.tvOperationTitle = tvOperationTitle;
    this.viewDoctor = viewDoctor;
    this.viewSign = viewSign;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeBodyFuncationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent-built layout params and unattached; the
    // caller then adds getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeBodyFuncationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_home_body_funcation_layout, parent, false);
    // Attaching happens only here, after inflation, so the method always returns the inflated
    // root; parent must be non-null whenever this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeBodyFuncationLayoutBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id is missing.
    int id;
    // If btn_customer and btn_message are found but line is missing, id is R.id.line on leaving
    // the block, and the message names that id even if later views are missing too.
    missingId: {
      id = R.id.btn_customer;
      ImageButton btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.btn_message;
      ImageButton btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ShapeLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_operation_title;
      TextView tvOperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTitle == null) {
        break missingId;
      }

      id = R.id.view_doctor;
      // The two home view types are found as-is; bind does no setup on them and only stores the
      // references.
      HomeDoctorWorkView viewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (viewDoctor == null) {
        break missingId;
      }

      id = R.id.view_sign;
      HomeSigningDocView viewSign = ViewBindings.findChildViewById(rootView, id);
      if (viewSign == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new IncludeHomeBodyFuncationLayoutBinding((LinearLayout) rootView, btnCustomer,
          btnMessage, line, llSearch, tvLocation, tvOperationTitle, viewDoctor, viewSign);
    }
    // getResourceName gives the package:id/entry form of the stored id, so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
