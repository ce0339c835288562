/*
 * Binds the label flow item, a ConstraintLayout with an edit field and a label TextView, to typed
 * fields. inflate creates it and hands it to bind, which requires et_content and then tv_label.
 * The root is exposed both through getRoot and as llLocation.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemLableFlowLayoutBinding {

    public final EditText etContent;

    /**
     * The same ConstraintLayout as rootView, since bind passes the root for both parameters.
     */
    public final ConstraintLayout llLocation;

    private final ConstraintLayout rootView;

    public final TextView tvLabel;

    private ItemLableFlowLayoutBinding(ConstraintLayout constraintLayout, EditText editText, ConstraintLayout constraintLayout2, TextView textView) {
        this.rootView = constraintLayout;
        this.etContent = editText;
        this.llLocation = constraintLayout2;
        this.tvLabel = textView;
    }

    public static ItemLableFlowLayoutBinding bind(View view) {
        int id = R.id.et_content;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            // The cast happens only after et_content is found. A wrong root type is therefore
            // reported as ClassCastException only when the edit field exists.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            int labelId = R.id.tv_label;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, labelId);
            if (textView != null) {
                return new ItemLableFlowLayoutBinding(constraintLayout, editText, constraintLayout, textView);
            }
            // Copies tv_label into id so that, when only the label is missing, the exception below
            // names the label rather than et_content.
            id = labelId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemLableFlowLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemLableFlowLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_lable_flow_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
