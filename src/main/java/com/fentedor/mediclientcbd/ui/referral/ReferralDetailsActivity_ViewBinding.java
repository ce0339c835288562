/*
 * Fills ReferralDetailsActivity's nine view fields from its layout and clears them again. Each
 * field gets the view with the id named in its lookup, checked against the field's class. unbind
 * reverses this once and throws if called again.
 */
package com.fentedor.mediclientcbd.ui.referral;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class ReferralDetailsActivity_ViewBinding implements Unbinder {
  private ReferralDetailsActivity target;

  public ReferralDetailsActivity_ViewBinding(ReferralDetailsActivity target) {
    // Looks views up under the window's decor view, so the activity must have set its content view
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public ReferralDetailsActivity_ViewBinding(ReferralDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is required: an absent id or a view of another type throws, with the quoted
    // field description in the message.
    target.novPatientName = Utils.findRequiredViewAsType(source, R.id.nov_patient_name, "field 'novPatientName'", NormalOptionView.class);
    target.novPatientPhone = Utils.findRequiredViewAsType(source, R.id.nov_patient_phone, "field 'novPatientPhone'", NormalOptionView.class);
    target.novContracted = Utils.findRequiredViewAsType(source, R.id.nov_contracted, "field 'novContracted'", NormalOptionView.class);
    // novRequirement comes from the nov_referral_requirement id.
    target.novRequirement = Utils.findRequiredViewAsType(source, R.id.nov_referral_requirement, "field 'novRequirement'", NormalOptionView.class);
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", XRecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.btnReferral = Utils.findRequiredViewAsType(source, R.id.btn_referral, "field 'btnReferral'", StateButton.class);
    target.rvAudioRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_audio, "field 'rvAudioRecyclerView'", XRecyclerView.class);
    target.mXRecyclerViewRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'mXRecyclerViewRecords'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReferralDetailsActivity target = this.target;
    // target doubles as the already-unbound flag: null means unbind has run before.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views of its old layout.
    target.novPatientName = null;
    target.novPatientPhone = null;
    target.novContracted = null;
    target.novRequirement = null;
    target.rvDetails = null;
    target.tvRemark = null;
    target.btnReferral = null;
    target.rvAudioRecyclerView = null;
    target.mXRecyclerViewRecords = null;
  }
}
