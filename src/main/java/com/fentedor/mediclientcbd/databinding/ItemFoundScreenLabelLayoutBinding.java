/*
 * Wraps a LinearLayout row holding a single ShapeTextView. bind finds that child by ID and casts
 * the passed view to LinearLayout, and the inflate overloads create the row from its layout
 * resource before handing it to bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class ItemFoundScreenLabelLayoutBinding {
    public final ShapeTextView btnLabel;
    private final LinearLayout rootView;

    private ItemFoundScreenLabelLayoutBinding(LinearLayout linearLayout, ShapeTextView shapeTextView) {
        this.rootView = linearLayout;
        this.btnLabel = shapeTextView;
    }

    /**
     * With one required child, a null lookup goes straight to the NullPointerException naming
     * btn_label. A root that is not a LinearLayout fails instead with a ClassCastException at the
     * cast.
     */
    public static ItemFoundScreenLabelLayoutBinding bind(View view) {
        int i = R.id.btn_label;
        ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, i);
        if (shapeTextView != null) {
            return new ItemFoundScreenLabelLayoutBinding((LinearLayout) view, shapeTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout parameters from a
     * container.
     */
    public static ItemFoundScreenLabelLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemFoundScreenLabelLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_found_screen_label_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
