/*
 * Holds the StateButton of a LinearLayout list row. The inflate overloads load the row layout and
 * delegate to bind, which locates the button by ID and throws a NullPointerException naming the ID
 * if it is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ItemFoundScreenListLayoutBinding {
    public final StateButton btnText;
    private final LinearLayout rootView;

    private ItemFoundScreenListLayoutBinding(LinearLayout linearLayout, StateButton stateButton) {
        this.rootView = linearLayout;
        this.btnText = stateButton;
    }

    public static ItemFoundScreenListLayoutBinding bind(View view) {
        int i = R.id.btn_text;
        StateButton stateButton = (StateButton) ViewBindings.findChildViewById(view, i);
        if (stateButton != null) {
            return new ItemFoundScreenListLayoutBinding((LinearLayout) view, stateButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemFoundScreenListLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Order matters: the view is inflated detached, optionally added to viewGroup, and only then
     * bound, so bind sees the same tree whether or not attaching was requested. A true z with a
     * null viewGroup throws at addView.
     */
    public static ItemFoundScreenListLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_found_screen_list_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
