/*
 * Binds fourteen views of the referral-start screen onto package-visible fields of
 * InitiateReferralActivity, and later clears them. The constructor looks up each view by resource
 * id under a root view and stores it in the matching field. unbind nulls the same fields and may
 * run only once per binding. Every lookup is required, so the activity's layout must already be in
 * place when the binding is built.
 */
package com.fentedor.mediclientcbd.ui.referral;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.EditRightView;
import com.zallalio.common.widget.RadioRightView;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class InitiateReferralActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private InitiateReferralActivity target;

  public InitiateReferralActivity_ViewBinding(InitiateReferralActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set;
    // otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public InitiateReferralActivity_ViewBinding(InitiateReferralActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field
    // description in the message. The patient name field is a plain EditText taken from
    // edt_patient_name.
    target.ervPatientName = Utils.findRequiredViewAsType(source, R.id.edt_patient_name, "field 'ervPatientName'", EditText.class);
    target.ervPatientPhone = Utils.findRequiredViewAsType(source, R.id.erv_patient_phone, "field 'ervPatientPhone'", EditRightView.class);
    target.rrvContract = Utils.findRequiredViewAsType(source, R.id.rrv_contract, "field 'rrvContract'", RadioRightView.class);
    target.rrvRequirement = Utils.findRequiredViewAsType(source, R.id.rrv_requirement, "field 'rrvRequirement'", RadioRightView.class);
    // rvDetails comes from the rv_image id, while the audio list further down comes from rv_audio.
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvDetails'", XRecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvStartReferral = Utils.findRequiredViewAsType(source, R.id.btn_start_referral, "field 'tvStartReferral'", StateButton.class);
    target.mXRecyclerViewAudio = Utils.findRequiredViewAsType(source, R.id.rv_audio, "field 'mXRecyclerViewAudio'", XRecyclerView.class);
    target.ivPatientRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivPatientRight'", ImageView.class);
    target.tvAddInfo = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAddInfo'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    // mBottomLine is kept as a plain View, so it gets an existence check but no type check.
    target.mBottomLine = Utils.findRequiredView(source, R.id.line_bottom, "field 'mBottomLine'");
    target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mTvServiceName'", TextView.class);
    target.mLlServiceName = Utils.findRequiredViewAsType(source, R.id.ll_service_name, "field 'mLlServiceName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InitiateReferralActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity before clearing the activity's fields.
    this.target = null;

    // Nulling each field removes the activity's references to views of the old hierarchy.
    target.ervPatientName = null;
    target.ervPatientPhone = null;
    target.rrvContract = null;
    target.rrvRequirement = null;
    target.rvDetails = null;
    target.tvRemark = null;
    target.tvStartReferral = null;
    target.mXRecyclerViewAudio = null;
    target.ivPatientRight = null;
    target.tvAddInfo = null;
    target.mNestedScrollView = null;
    target.mBottomLine = null;
    target.mTvServiceName = null;
    target.mLlServiceName = null;
  }
}
