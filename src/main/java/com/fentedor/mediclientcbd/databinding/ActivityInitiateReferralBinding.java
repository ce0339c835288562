/*
 * Binds the views of the activity_initiate_referral layout to typed fields so callers reach them
 * without their own lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds fourteen children by ID in a fixed order and builds an instance only when all are
 * present. If any is absent, bind throws a NullPointerException naming the first missing ID, so a
 * partly filled binding is never returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.EditRightView;
import com.zallalio.common.widget.RadioRightView;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class ActivityInitiateReferralBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. bind casts the view it is given to
   * LinearLayout, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor from a view that bind has already
   * checked against null.
   */
  @NonNull
  public final StateButton btnStartReferral;

  @NonNull
  public final EditText edtPatientName;

  @NonNull
  public final EditRightView ervPatientPhone;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llServiceName;

  @NonNull
  public final RadioRightView rrvContract;

  @NonNull
  public final RadioRightView rrvRequirement;

  @NonNull
  public final XRecyclerView rvAudio;

  @NonNull
  public final XRecyclerView rvImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Private, so instances come only from bind, after all fourteen lookups have succeeded.
   */
  private ActivityInitiateReferralBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnStartReferral, @NonNull EditText edtPatientName,
      @NonNull EditRightView ervPatientPhone, @NonNull ImageView ivRight, @NonNull View lineBottom,
      @NonNull LinearLayout llServiceName, @NonNull RadioRightView rrvContract,
      @NonNull RadioRightView rrvRequirement, @NonNull XRecyclerView rvAudio,
      @NonNull XRecyclerView rvImage, @NonNull NestedScrollView scrollView, @NonNull TextView tvAdd,
      @NonNull TextView tvRemark, @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.btnStartReferral = btnStartReferral;
    this.edtPatientName = edtPatientName;
    this.ervPatientPhone = ervPatientPhone;
    this.ivRight = ivRight;
    this.lineBottom = lineBottom;
    this.llServiceName = llServiceName;
    this.rrvContract = rrvContract;
    this.rrvRequirement = rrvRequirement;
    this.rvAudio = rvAudio;
    this.rvImage = rvImage;
    this.scrollView = scrollView;
    this.tvAdd = tvAdd;
    this.tvRemark = tvRemark;
    this.tvServiceName = tvServiceName;
  }

  /**
   * Narrows the View return type of ViewBinding to the concrete LinearLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, LayoutInflater does not build
   * layout parameters for the root from its XML attributes.
   */
  @NonNull
  public static ActivityInitiateReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand, so the view passed to bind is the
   * layout's own root and never the parent. A non-null parent still lets LayoutInflater build
   * layout parameters for the root. With attachToParent true, parent must not be null, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityInitiateReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_initiate_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On the first null lookup the code breaks out of the labelled block with id still holding that
   * child's ID. The return inside the block is reached only when all fourteen were found.
   */
  @NonNull
  public static ActivityInitiateReferralBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The checks run in this order, so when several views are missing only the first is
      // reported. With both iv_right and tv_remark absent, id is left at iv_right and the message
      // names it.
      id = R.id.btn_start_referral;
      // findChildViewById returns null when nothing under rootView has the ID. Its result is cast
      // to the variable's type, so a view of another class under this ID fails with
      // ClassCastException instead of the missing-ID message.
      StateButton btnStartReferral = ViewBindings.findChildViewById(rootView, id);
      if (btnStartReferral == null) {
        break missingId;
      }

      id = R.id.edt_patient_name;
      EditText edtPatientName = ViewBindings.findChildViewById(rootView, id);
      if (edtPatientName == null) {
        break missingId;
      }

      id = R.id.erv_patient_phone;
      EditRightView ervPatientPhone = ViewBindings.findChildViewById(rootView, id);
      if (ervPatientPhone == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_service_name;
      LinearLayout llServiceName = ViewBindings.findChildViewById(rootView, id);
      if (llServiceName == null) {
        break missingId;
      }

      id = R.id.rrv_contract;
      RadioRightView rrvContract = ViewBindings.findChildViewById(rootView, id);
      if (rrvContract == null) {
        break missingId;
      }

      id = R.id.rrv_requirement;
      RadioRightView rrvRequirement = ViewBindings.findChildViewById(rootView, id);
      if (rrvRequirement == null) {
        break missingId;
      }

      id = R.id.rv_audio;
      XRecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAudio == null) {
        break missingId;
      }

      id = R.id.rv_image;
      XRecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      return new ActivityInitiateReferralBinding((LinearLayout) rootView, btnStartReferral,
          edtPatientName, ervPatientPhone, ivRight, lineBottom, llServiceName, rrvContract,
          rrvRequirement, rvAudio, rvImage, scrollView, tvAdd, tvRemark, tvServiceName);
    }
    // Turns the numeric ID into its resource name, such as
    // "com.fentedor.mediclientcbd:id/tv_remark", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
