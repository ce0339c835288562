/*
 * Binds item_start_drug_comparsion_content, a LinearLayout holding one ShapeLinearLayout and five
 * ShapeTextView children. bind searches for each child by id in turn and returns a binding only
 * when all six are present. The first absent id is turned into its resource name for the
 * NullPointerException message. inflate, with or without a parent, always ends in bind, so both
 * routes apply the same checks.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeLinearLayout;
import com.fentedor.mediclientcbd.R;
import com.zallalio.common.res.widget.ShapeTextView;

public final class ItemStartDrugComparsionContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Unlike the text fields this is a layout container, and bind looks it up first.
     */
    @NonNull
    public final ShapeLinearLayout slvPlaceholder;

    /**
     * These ShapeTextView fields use the com.zallalio.common.res.widget class. Another widget in the
     * layout breaks the cast in bind.
     */
    @NonNull
    public final ShapeTextView stvAddCard;

    @NonNull
    public final ShapeTextView stvManufacturer;

    @NonNull
    public final ShapeTextView stvPrice;

    @NonNull
    public final ShapeTextView stvRetailPrice;

    @NonNull
    public final ShapeTextView stvSpecifications;

    /**
     * Private, so instances come only from bind, which guarantees all six views are non-null.
     */
    private ItemStartDrugComparsionContentBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeLinearLayout slvPlaceholder, @NonNull ShapeTextView stvAddCard,
            @NonNull ShapeTextView stvManufacturer, @NonNull ShapeTextView stvPrice,
            @NonNull ShapeTextView stvRetailPrice, @NonNull ShapeTextView stvSpecifications) {
        this.rootView = rootView;
        this.slvPlaceholder = slvPlaceholder;
        this.stvAddCard = stvAddCard;
        this.stvManufacturer = stvManufacturer;
        this.stvPrice = stvPrice;
        this.stvRetailPrice = stvRetailPrice;
        this.stvSpecifications = stvSpecifications;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStartDrugComparsionContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStartDrugComparsionContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding by hand lets the parent supply layout params even
        // when the caller wants the view detached. A null parent with attachToParent true throws
        // at addView.
        View root = inflater.inflate(R.layout.item_start_drug_comparsion_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStartDrugComparsionContentBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // Order matters only for reporting: with slv_placeholder and stv_price both missing,
            // the message names slv_placeholder.
            id = R.id.slv_placeholder;
            ShapeLinearLayout slvPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (slvPlaceholder == null) {
                break missingId;
            }

            id = R.id.stv_add_card;
            // The generic lookup casts to ShapeTextView on assignment, so a type mismatch shows up
            // as ClassCastException, not as the missing-view error.
            ShapeTextView stvAddCard = ViewBindings.findChildViewById(rootView, id);
            if (stvAddCard == null) {
                break missingId;
            }

            id = R.id.stv_manufacturer;
            ShapeTextView stvManufacturer = ViewBindings.findChildViewById(rootView, id);
            if (stvManufacturer == null) {
                break missingId;
            }

            id = R.id.stv_price;
            ShapeTextView stvPrice = ViewBindings.findChildViewById(rootView, id);
            if (stvPrice == null) {
                break missingId;
            }

            id = R.id.stv_retail_price;
            ShapeTextView stvRetailPrice = ViewBindings.findChildViewById(rootView, id);
            if (stvRetailPrice == null) {
                break missingId;
            }

            id = R.id.stv_specifications;
            ShapeTextView stvSpecifications = ViewBindings.findChildViewById(rootView, id);
            if (stvSpecifications == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ItemStartDrugComparsionContentBinding((LinearLayout) rootView, slvPlaceholder,
                    stvAddCard, stvManufacturer, stvPrice, stvRetailPrice, stvSpecifications);
        }
        // Converts the numeric id into a readable package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
