/*
 * Wraps item_start_drug_comparsion, a LinearLayout row with a close icon, an add area, three text
 * fields and a trailing plain View. bind resolves the six children by id one after another. Each
 * failure leaves the labelled block with id set to the missing child, so a binding is either
 * complete or not created. Both inflate overloads end in bind, and bind can also be called on a
 * tree inflated elsewhere.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeLinearLayout;
import com.fentedor.mediclientcbd.R;

public final class ItemStartDrugComparsionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ShapeLinearLayout slvAddMedical;

    @NonNull
    public final TextView tvMedicalIndex;

    @NonNull
    public final TextView tvMedicalName;

    @NonNull
    public final TextView tvSupplier;

    /**
     * Typed as a plain View, so any widget class under view_last passes bind.
     */
    @NonNull
    public final View viewLast;

    private ItemStartDrugComparsionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull ShapeLinearLayout slvAddMedical,
            @NonNull TextView tvMedicalIndex, @NonNull TextView tvMedicalName,
            @NonNull TextView tvSupplier, @NonNull View viewLast) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.slvAddMedical = slvAddMedical;
        this.tvMedicalIndex = tvMedicalIndex;
        this.tvMedicalName = tvMedicalName;
        this.tvSupplier = tvSupplier;
        this.viewLast = viewLast;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStartDrugComparsionBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the row has no parent layout params until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStartDrugComparsionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only. With attachToParent true it must be non-null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_start_drug_comparsion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStartDrugComparsionBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // The checks run in sequence. If iv_close is missing, the later five ids are never
            // looked up and iv_close is the one named.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.slv_add_medical;
            // A ShapeLinearLayout from com.zallalio.common.res.widget is expected, and another
            // class under slv_add_medical throws ClassCastException at this assignment.
            ShapeLinearLayout slvAddMedical = ViewBindings.findChildViewById(rootView, id);
            if (slvAddMedical == null) {
                break missingId;
            }

            id = R.id.tv_medical_index;
            TextView tvMedicalIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvMedicalIndex == null) {
                break missingId;
            }

            id = R.id.tv_medical_name;
            TextView tvMedicalName = ViewBindings.findChildViewById(rootView, id);
            if (tvMedicalName == null) {
                break missingId;
            }

            id = R.id.tv_supplier;
            TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
            if (tvSupplier == null) {
                break missingId;
            }

            id = R.id.view_last;
            View viewLast = ViewBindings.findChildViewById(rootView, id);
            if (viewLast == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new ItemStartDrugComparsionBinding((LinearLayout) rootView, ivClose,
                    slvAddMedical, tvMedicalIndex, tvMedicalName, tvSupplier, viewLast);
        }
        // Only the first missing id is ever reported, so adding it to the layout may expose the
        // next one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
