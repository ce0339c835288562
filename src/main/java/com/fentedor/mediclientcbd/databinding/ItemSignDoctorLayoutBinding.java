/*
 * Holds typed references to the ten children of item_sign_doctor_layout under a ConstraintLayout
 * root. inflate builds the view tree from the layout and passes it to bind. bind looks up each
 * child by id in field order and builds the binding only when all of them are found. The fields
 * never change after the private constructor, so a binding stays tied to the one tree it was built
 * from.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

public final class ItemSignDoctorLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivPortrait;

    @NonNull
    public final ImageView ivStar;

    /**
     * stvSignDoctor uses the imported res.widget ShapeTextView, unlike tvLevelType. Each field's
     * type must match the class the layout puts under that id.
     */
    @NonNull
    public final ShapeTextView stvSignDoctor;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvDocType;

    @NonNull
    public final TextView tvHospitalName;

    /**
     * This is the ShapeTextView from com.zallalio.common.widget, not the imported
     * com.zallalio.common.res.widget one, so the full name is needed here.
     */
    @NonNull
    public final com.zallalio.common.widget.ShapeTextView tvLevelType;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSpecialty;

    @NonNull
    public final TextView tvTitleType;

    /**
     * Reached only from bind, after every lookup has succeeded, so each argument is non-null.
     */
    private ItemSignDoctorLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView ivPortrait, @NonNull ImageView ivStar,
            @NonNull ShapeTextView stvSignDoctor, @NonNull TextView tvDistance,
            @NonNull TextView tvDocType, @NonNull TextView tvHospitalName,
            @NonNull com.zallalio.common.widget.ShapeTextView tvLevelType, @NonNull TextView tvName,
            @NonNull TextView tvSpecialty, @NonNull TextView tvTitleType) {
        this.rootView = rootView;
        this.ivPortrait = ivPortrait;
        this.ivStar = ivStar;
        this.stvSignDoctor = stvSignDoctor;
        this.tvDistance = tvDistance;
        this.tvDocType = tvDocType;
        this.tvHospitalName = tvHospitalName;
        this.tvLevelType = tvLevelType;
        this.tvName = tvName;
        this.tvSpecialty = tvSpecialty;
        this.tvTitleType = tvTitleType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSignDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSignDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps the inflater from adding the root, so the parent only supplies layout
        // params. The addView below does the attaching and throws if attachToParent is true while
        // parent is null.
        View root = inflater.inflate(R.layout.item_sign_doctor_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignDoctorLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first miss. If both iv_star and tv_name
            // are absent, only iv_star is reported, because id still holds it when the block is
            // left.
            id = R.id.iv_portrait;
            CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
            if (ivPortrait == null) {
                break missingId;
            }

            id = R.id.iv_star;
            ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) {
                break missingId;
            }

            id = R.id.stv_sign_doctor;
            ShapeTextView stvSignDoctor = ViewBindings.findChildViewById(rootView, id);
            if (stvSignDoctor == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_docType;
            TextView tvDocType = ViewBindings.findChildViewById(rootView, id);
            if (tvDocType == null) {
                break missingId;
            }

            id = R.id.tv_hospitalName;
            TextView tvHospitalName = ViewBindings.findChildViewById(rootView, id);
            if (tvHospitalName == null) {
                break missingId;
            }

            id = R.id.tv_levelType;
            // findChildViewById is generic, so the widget type comes from this declaration. A view
            // of another class under tv_levelType throws ClassCastException here and never reaches
            // the NullPointerException path.
            com.zallalio.common.widget.ShapeTextView tvLevelType = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelType == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_specialty;
            TextView tvSpecialty = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialty == null) {
                break missingId;
            }

            id = R.id.tv_titleType;
            TextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleType == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new ItemSignDoctorLayoutBinding((ConstraintLayout) rootView, ivPortrait, ivStar,
                    stvSignDoctor, tvDistance, tvDocType, tvHospitalName, tvLevelType, tvName,
                    tvSpecialty, tvTitleType);
        }
        // Only reached through break, so id holds the last id tried, which is the one found
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
