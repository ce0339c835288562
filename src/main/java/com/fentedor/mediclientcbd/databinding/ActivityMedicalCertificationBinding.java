/*
 * Gives typed access to the views of the activity_medical_certification layout: a LinearLayout
 * root holding a StateButton, an EditRightView, a nested LinearLayout, four NormalOptionViews and
 * a TextView. None of these is an include, so bind stores every found view directly. The inflate
 * overloads build the tree and pass it to bind. bind checks the eight ids in field order and
 * either constructs the instance or throws, naming the first missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.EditRightView;
import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

/**
 * Each field is final and refers to a view inside the tree given to bind.
 */
public final class ActivityMedicalCertificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StateButton btnSubmit;

    @NonNull
    public final EditRightView ervHospitalName;

    /**
     * linSearch is a LinearLayout found by id beneath the root, separate from the root view that
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout linSearch;

    @NonNull
    public final NormalOptionView novArea;

    @NonNull
    public final NormalOptionView novDepartment;

    @NonNull
    public final NormalOptionView novIntroduce;

    @NonNull
    public final NormalOptionView novSpecialty;

    @NonNull
    public final TextView tvTips;

    /**
     * Private, so instances come only from bind after all eight views are found.
     */
    private ActivityMedicalCertificationBinding(@NonNull LinearLayout rootView,
            @NonNull StateButton btnSubmit, @NonNull EditRightView ervHospitalName,
            @NonNull LinearLayout linSearch, @NonNull NormalOptionView novArea,
            @NonNull NormalOptionView novDepartment, @NonNull NormalOptionView novIntroduce,
            @NonNull NormalOptionView novSpecialty, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.ervHospitalName = ervHospitalName;
        this.linSearch = linSearch;
        this.novArea = novArea;
        this.novDepartment = novDepartment;
        this.novIntroduce = novIntroduce;
        this.novSpecialty = novSpecialty;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMedicalCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root without parent-derived layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMedicalCertificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root, which bind needs. The
        // parent is still passed so layout params are generated for it.
        View root = inflater.inflate(R.layout.activity_medical_certification, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null for this call; the view is
            // added before bind checks any id.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMedicalCertificationBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the first missing view.
        int id;
        // Order of checks: btn_submit, erv_hospital_name, lin_search, then the four option views,
        // then tv_tips. For example, a tree lacking only nov_specialty passes the first six and
        // reports nov_specialty.
        missingId: {
            id = R.id.btn_submit;
            // The assignment casts the lookup result; a view under btn_submit that is not a
            // StateButton throws ClassCastException instead of leaving the block.
            StateButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.erv_hospital_name;
            EditRightView ervHospitalName = ViewBindings.findChildViewById(rootView, id);
            if (ervHospitalName == null) {
                break missingId;
            }

            id = R.id.lin_search;
            LinearLayout linSearch = ViewBindings.findChildViewById(rootView, id);
            if (linSearch == null) {
                break missingId;
            }

            id = R.id.nov_area;
            NormalOptionView novArea = ViewBindings.findChildViewById(rootView, id);
            if (novArea == null) {
                break missingId;
            }

            id = R.id.nov_department;
            NormalOptionView novDepartment = ViewBindings.findChildViewById(rootView, id);
            if (novDepartment == null) {
                break missingId;
            }

            id = R.id.nov_introduce;
            NormalOptionView novIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (novIntroduce == null) {
                break missingId;
            }

            id = R.id.nov_specialty;
            NormalOptionView novSpecialty = ViewBindings.findChildViewById(rootView, id);
            if (novSpecialty == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            // Declared as TextView, so any TextView subclass placed under tv_tips is accepted.
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every lookup has passed; another root
            // type fails here.
            return new ActivityMedicalCertificationBinding((LinearLayout) rootView, btnSubmit,
                    ervHospitalName, linSearch, novArea, novDepartment, novIntroduce, novSpecialty,
                    tvTips);
        }
        // Only a break leads here; the failing id is rendered as package:type/name in the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
