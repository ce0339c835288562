/*
 * Gives typed access to the required children of the include_form_person_info_expand layout,
 * including a nested binding for an included sub-layout. inflate creates the tree and delegates to
 * bind, and bind looks up each required child in a fixed order. It either builds the binding or
 * throws naming the first missing ID. One child is wrapped by calling
 * IncludeContractHospitalViewBinding.bind on it, so this binding stores that object, not the raw
 * view.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.util.EditTextWithClear;
import com.fentedor.mediclientcbd.R;

/**
 * All fields are final and set once by the private constructor, which only bind reaches, after
 * every lookup has succeeded.
 */
public final class IncludeFormPersonInfoExpandBinding {
    public final ConstraintLayout clExpandInfoLayout;
    public final EditTextWithClear etFamilyDoctorContact;
    public final EditTextWithClear etFamilyDoctorName;
    public final EditTextWithClear etSocialSecurityNumber;
    public final EditTextWithClear etUrgentContactName;
    public final EditTextWithClear etUrgentContactPhone;
    /**
     * Holds the binding object for the included sub-layout, not the included view itself. Its
     * contents come from IncludeContractHospitalViewBinding.bind.
     */
    public final IncludeContractHospitalViewBinding includeContractHospitalView;
    public final ImageView ivMore;
    /**
     * line2 through line8 are typed as plain View, so the layout may use any view class for them
     * and no cast can fail on them.
     */
    public final View line2;
    public final View line3;
    public final View line4;
    public final View line5;
    public final View line6;
    public final View line7;
    public final View line8;
    private final LinearLayout rootView;
    public final TextView tvFamilyDoctor;
    public final TextView tvFamilyDoctorContact;
    public final TextView tvInsuranceInfo;
    public final TextView tvInsuranceInfoTitle;
    public final TextView tvMore;
    public final TextView tvSocialSecurityNumber;
    public final TextView tvUrgentContactName;
    public final TextView tvUrgentContactPhone;

    /**
     * Stores its arguments without checks. It depends on bind having rejected every null before
     * calling it.
     */
    private IncludeFormPersonInfoExpandBinding(LinearLayout rootView, ConstraintLayout clExpandInfoLayout, EditTextWithClear etFamilyDoctorContact, EditTextWithClear etFamilyDoctorName, EditTextWithClear etSocialSecurityNumber, EditTextWithClear etUrgentContactName, EditTextWithClear etUrgentContactPhone, IncludeContractHospitalViewBinding includeContractHospitalView, ImageView ivMore, View line2, View line3, View line4, View line5, View line6, View line7, View line8, TextView tvFamilyDoctor, TextView tvFamilyDoctorContact, TextView tvInsuranceInfo, TextView tvInsuranceInfoTitle, TextView tvMore, TextView tvSocialSecurityNumber, TextView tvUrgentContactName, TextView tvUrgentContactPhone) {
        this.rootView = rootView;
        this.clExpandInfoLayout = clExpandInfoLayout;
        this.etFamilyDoctorContact = etFamilyDoctorContact;
        this.etFamilyDoctorName = etFamilyDoctorName;
        this.etSocialSecurityNumber = etSocialSecurityNumber;
        this.etUrgentContactName = etUrgentContactName;
        this.etUrgentContactPhone = etUrgentContactPhone;
        this.includeContractHospitalView = includeContractHospitalView;
        this.ivMore = ivMore;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.line7 = line7;
        this.line8 = line8;
        this.tvFamilyDoctor = tvFamilyDoctor;
        this.tvFamilyDoctorContact = tvFamilyDoctorContact;
        this.tvInsuranceInfo = tvInsuranceInfo;
        this.tvInsuranceInfoTitle = tvInsuranceInfoTitle;
        this.tvMore = tvMore;
        this.tvSocialSecurityNumber = tvSocialSecurityNumber;
        this.tvUrgentContactName = tvUrgentContactName;
        this.tvUrgentContactPhone = tvUrgentContactPhone;
    }

    /**
     * Each lookup is nested inside the success of the previous one, so the constructor call is
     * reached only when all children are present. Any null lookup drops control to the throw at
     * the end.
     */
    public static IncludeFormPersonInfoExpandBinding bind(View view) {
        // Tracks the ID being searched for, so the final exception can name the first child that
        // was not found.
        int i = R.id.cl_expand_info_layout;
        ConstraintLayout clExpandInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_expand_info_layout);
        if (clExpandInfoLayout != null) {
            i = R.id.et_family_doctor_contact;
            EditTextWithClear etFamilyDoctorContact = (EditTextWithClear) ViewBindings.findChildViewById(view, R.id.et_family_doctor_contact);
            if (etFamilyDoctorContact != null) {
                i = R.id.et_family_doctor_name;
                EditTextWithClear etFamilyDoctorName = (EditTextWithClear) ViewBindings.findChildViewById(view, R.id.et_family_doctor_name);
                if (etFamilyDoctorName != null) {
                    i = R.id.et_social_security_number;
                    EditTextWithClear etSocialSecurityNumber = (EditTextWithClear) ViewBindings.findChildViewById(view, R.id.et_social_security_number);
                    if (etSocialSecurityNumber != null) {
                        i = R.id.et_urgent_contact_name;
                        EditTextWithClear etUrgentContactName = (EditTextWithClear) ViewBindings.findChildViewById(view, R.id.et_urgent_contact_name);
                        if (etUrgentContactName != null) {
                            i = R.id.et_urgent_contact_phone;
                            EditTextWithClear etUrgentContactPhone = (EditTextWithClear) ViewBindings.findChildViewById(view, R.id.et_urgent_contact_phone);
                            if (etUrgentContactPhone != null) {
                                i = R.id.include_contract_hospital_view;
                                // Looked up untyped because the view is only passed on to the
                                // nested binding's bind, never stored.
                                View includeContractHospitalView = ViewBindings.findChildViewById(view, R.id.include_contract_hospital_view);
                                if (includeContractHospitalView != null) {
                                    // Runs before the remaining lookups. Any exception it throws
                                    // is not caught here and leaves this method directly, without
                                    // going through the message built from i below.
                                    IncludeContractHospitalViewBinding bind = IncludeContractHospitalViewBinding.bind(includeContractHospitalView);
                                    // Set only after the nested bind returns, so a later missing
                                    // ID is reported with its own name, not the included layout's.
                                    i = R.id.iv_more;
                                    ImageView ivMore = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_more);
                                    if (ivMore != null) {
                                        i = R.id.line2;
                                        // No cast, unlike the typed children above, so only a
                                        // missing ID can stop the chain here.
                                        View line2 = ViewBindings.findChildViewById(view, R.id.line2);
                                        if (line2 != null) {
                                            i = R.id.line3;
                                            View line3 = ViewBindings.findChildViewById(view, R.id.line3);
                                            if (line3 != null) {
                                                i = R.id.line4;
                                                View line4 = ViewBindings.findChildViewById(view, R.id.line4);
                                                if (line4 != null) {
                                                    i = R.id.line5;
                                                    View line5 = ViewBindings.findChildViewById(view, R.id.line5);
                                                    if (line5 != null) {
                                                        i = R.id.line6;
                                                        View line6 = ViewBindings.findChildViewById(view, R.id.line6);
                                                        if (line6 != null) {
                                                            i = R.id.line7;
                                                            View line7 = ViewBindings.findChildViewById(view, R.id.line7);
                                                            if (line7 != null) {
                                                                i = R.id.line8;
                                                                View line8 = ViewBindings.findChildViewById(view, R.id.line8);
                                                                if (line8 != null) {
                                                                    i = R.id.tv_family_doctor;
                                                                    TextView tvFamilyDoctor = (TextView) ViewBindings.findChildViewById(view, R.id.tv_family_doctor);
                                                                    if (tvFamilyDoctor != null) {
                                                                        i = R.id.tv_family_doctor_contact;
                                                                        TextView tvFamilyDoctorContact = (TextView) ViewBindings.findChildViewById(view, R.id.tv_family_doctor_contact);
                                                                        if (tvFamilyDoctorContact != null) {
                                                                            i = R.id.tv_insurance_info;
                                                                            TextView tvInsuranceInfo = (TextView) ViewBindings.findChildViewById(view, R.id.tv_insurance_info);
                                                                            if (tvInsuranceInfo != null) {
                                                                                i = R.id.tv_insurance_info_title;
                                                                                TextView tvInsuranceInfoTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_insurance_info_title);
                                                                                if (tvInsuranceInfoTitle != null) {
                                                                                    i = R.id.tv_more;
                                                                                    TextView tvMore = (TextView) ViewBindings.findChildViewById(view, R.id.tv_more);
                                                                                    if (tvMore != null) {
                                                                                        i = R.id.tv_social_security_number;
                                                                                        TextView tvSocialSecurityNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tv_social_security_number);
                                                                                        if (tvSocialSecurityNumber != null) {
                                                                                            i = R.id.tv_urgent_contact_name;
                                                                                            TextView tvUrgentContactName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_urgent_contact_name);
                                                                                            if (tvUrgentContactName != null) {
                                                                                                i = R.id.tv_urgent_contact_phone;
                                                                                                TextView tvUrgentContactPhone = (TextView) ViewBindings.findChildViewById(view, R.id.tv_urgent_contact_phone);
                                                                                                if (tvUrgentContactPhone != null) {
                                                                                                    // The root is cast to LinearLayout only at this
                                                                                                    // point. A root of any other type fails with
                                                                                                    // ClassCastException, and only after all child
                                                                                                    // lookups have passed.
                                                                                                    return new IncludeFormPersonInfoExpandBinding((LinearLayout) view, clExpandInfoLayout, etFamilyDoctorContact, etFamilyDoctorName, etSocialSecurityNumber, etUrgentContactName, etUrgentContactPhone, bind, ivMore, line2, line3, line4, line5, line6, line7, line8, tvFamilyDoctor, tvFamilyDoctorContact, tvInsuranceInfo, tvInsuranceInfoTitle, tvMore, tvSocialSecurityNumber, tvUrgentContactName, tvUrgentContactPhone);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns i into a
        // package:type/entry name, so the message ends in, for example, id/line5.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Passes no parent and false, so the tree is built standalone without container layout
     * parameters.
     */
    public static IncludeFormPersonInfoExpandBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Inflates without attaching so the parent only supplies layout parameters, then adds the tree
     * to viewGroup by hand when z is true. In that case viewGroup must be non-null, because it is
     * dereferenced. bind runs after the attach, so a missing child throws with the tree already
     * added.
     */
    public static IncludeFormPersonInfoExpandBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.include_form_person_info_expand, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }
}
