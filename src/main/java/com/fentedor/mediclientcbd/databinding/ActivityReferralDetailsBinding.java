/*
 * Binds the activity_referral_details layout, whose root is a LinearLayout, to a referral button,
 * four NormalOptionView rows, three XRecyclerView lists and a remark TextView. Both inflate
 * overloads feed the inflated root into bind. bind checks the nine children in a fixed order and
 * calls the private constructor only when every one is present, so no public field is ever null.
 * The fields are final, so a binding always points at the views found when it was built. A new
 * binding is needed for each newly inflated hierarchy.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityReferralDetailsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StateButton btnReferral;

    @NonNull
    public final NormalOptionView novContracted;

    @NonNull
    public final NormalOptionView novPatientName;

    @NonNull
    public final NormalOptionView novPatientPhone;

    @NonNull
    public final NormalOptionView novReferralRequirement;

    @NonNull
    public final XRecyclerView rvAudio;

    @NonNull
    public final XRecyclerView rvDetails;

    @NonNull
    public final XRecyclerView rvRecords;

    @NonNull
    public final TextView tvRemark;

    /**
     * Private, so the only instances are the ones bind builds after its null checks. The argument
     * order must match the order in which bind passes the nine views.
     */
    private ActivityReferralDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull StateButton btnReferral, @NonNull NormalOptionView novContracted,
            @NonNull NormalOptionView novPatientName, @NonNull NormalOptionView novPatientPhone,
            @NonNull NormalOptionView novReferralRequirement, @NonNull XRecyclerView rvAudio,
            @NonNull XRecyclerView rvDetails, @NonNull XRecyclerView rvRecords,
            @NonNull TextView tvRemark) {
        this.rootView = rootView;
        this.btnReferral = btnReferral;
        this.novContracted = novContracted;
        this.novPatientName = novPatientName;
        this.novPatientPhone = novPatientPhone;
        this.novReferralRequirement = novReferralRequirement;
        this.rvAudio = rvAudio;
        this.rvDetails = rvDetails;
        this.rvRecords = rvRecords;
        this.tvRemark = tvRemark;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReferralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the root without parent layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReferralDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
        // needs. Attaching happens afterwards through addView. Because of that call,
        // attachToParent true with a null parent fails.
        View root = inflater.inflate(R.layout.activity_referral_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReferralDetailsBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookups run in field order and stop at the first missing view. For example, if
        // btn_referral and nov_contracted are found but nov_patient_name is not, id is left at
        // nov_patient_name, and that id's resource name goes into the exception. The views after
        // it are never searched.
        missingId: {
            id = R.id.btn_referral;
            StateButton btnReferral = (StateButton) ViewBindings.findChildViewById(rootView, id);
            if (btnReferral == null) {
                break missingId;
            }

            id = R.id.nov_contracted;
            // Each lookup casts to the field's declared type. A view with the right id but a
            // different class throws ClassCastException here, not the missing-view exception.
            NormalOptionView novContracted = (NormalOptionView) ViewBindings.findChildViewById(rootView, id);
            if (novContracted == null) {
                break missingId;
            }

            id = R.id.nov_patient_name;
            NormalOptionView novPatientName = (NormalOptionView) ViewBindings.findChildViewById(rootView, id);
            if (novPatientName == null) {
                break missingId;
            }

            id = R.id.nov_patient_phone;
            NormalOptionView novPatientPhone = (NormalOptionView) ViewBindings.findChildViewById(rootView, id);
            if (novPatientPhone == null) {
                break missingId;
            }

            id = R.id.nov_referral_requirement;
            NormalOptionView novReferralRequirement = (NormalOptionView) ViewBindings.findChildViewById(rootView, id);
            if (novReferralRequirement == null) {
                break missingId;
            }

            // The three lists are looked up separately by rv_audio, rv_details and rv_records. If
            // any one is absent, the binding fails even when the other two are present.
            id = R.id.rv_audio;
            XRecyclerView rvAudio = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAudio == null) {
                break missingId;
            }

            id = R.id.rv_details;
            XRecyclerView rvDetails = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvDetails == null) {
                break missingId;
            }

            id = R.id.rv_records;
            XRecyclerView rvRecords = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvRecords == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            // The root cast requires the view passed to bind to be a LinearLayout.
            return new ActivityReferralDetailsBinding((LinearLayout) rootView, btnReferral, novContracted,
                    novPatientName, novPatientPhone, novReferralRequirement, rvAudio, rvDetails, rvRecords,
                    tvRemark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
