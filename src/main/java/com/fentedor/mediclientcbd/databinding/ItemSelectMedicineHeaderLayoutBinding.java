/*
 * Binds the item_select_medicine_header_layout row, a LinearLayout root holding one TextView,
 * tvHeader; inflate builds the tree and hands it to bind, which finds tv_header and wraps both
 * views in the binding.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemSelectMedicineHeaderLayoutBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvHeader;

    private ItemSelectMedicineHeaderLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.tvHeader = textView;
    }

    @NonNull
    public static ItemSelectMedicineHeaderLayoutBinding bind(@NonNull View view) {
        // With only one required child the ID is used directly; if tv_header is absent under the
        // root, the exception below names it.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_header);
        if (textView != null) {
            // The root is cast only after tv_header is found, so a missing header is reported
            // before a wrong root type would be.
            return new ItemSelectMedicineHeaderLayoutBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_header)));
    }

    @NonNull
    public static ItemSelectMedicineHeaderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    /**
     * Passing true for z with a null viewGroup fails at addView; the inflate(LayoutInflater)
     * overload always passes null and false.
     */
    @NonNull
    public static ItemSelectMedicineHeaderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_select_medicine_header_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
