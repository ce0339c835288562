/*
 * Binds the item_select_medicine_type row, a ConstraintLayout root with two TextViews,
 * tv_select_count and tv_title. bind casts the root first, then finds the two children in that
 * order. Both inflate overloads route through bind, so every binding passes the same checks.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemSelectMedicineTypeBinding {
    /**
     * itemView is the root ConstraintLayout itself, the same object that rootView and getRootView
     * return.
     */
    @NonNull
    public final ConstraintLayout itemView;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvSelectCount;
    @NonNull
    public final TextView tvTitle;

    private ItemSelectMedicineTypeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.itemView = constraintLayout2;
        this.tvSelectCount = textView;
        this.tvTitle = textView2;
    }

    @NonNull
    public static ItemSelectMedicineTypeBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout throws a
        // ClassCastException even when both children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.id.tv_select_count;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.tv_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                // The root is passed twice, once as rootView and once as itemView.
                return new ItemSelectMedicineTypeBinding(constraintLayout, constraintLayout, textView, textView2);
            }
        }
        // i names the failing lookup: tv_select_count if the first lookup returned null, otherwise
        // tv_title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemSelectMedicineTypeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ItemSelectMedicineTypeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_select_medicine_type, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
