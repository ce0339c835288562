/*
 * Holds typed references to the views of one inflated layout: three edit fields, four labels, an
 * arrow image and a Group, all under a ConstraintLayout root. Both inflate overloads end in bind,
 * and a caller holding an already inflated view can call bind directly. bind looks up each child
 * by id in a fixed order and builds the object only when all nine are present, so a finished
 * instance never has a null field.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only way to get an instance, and its fields stay tied
 * to the one view tree passed to bind.
 */
public final class IncludeContractHospitalViewBinding {
    public final EditText edtContractHospital1;
    public final EditText edtContractHospital2;
    public final EditText edtContractHospital3;
    public final Group groupContractHospital;
    public final ImageView ivContractHospitalArrow;
    /**
     * This is the same object as the view given to bind, cast to ConstraintLayout, and is exposed
     * only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView tvContractHospitalTitle;
    public final TextView tvContractHospitalTitle1;
    public final TextView tvContractHospitalTitle2;
    public final TextView tvContractHospitalTitle3;

    private IncludeContractHospitalViewBinding(ConstraintLayout constraintLayout, EditText editText, EditText editText2, EditText editText3, Group group, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.edtContractHospital1 = editText;
        this.edtContractHospital2 = editText2;
        this.edtContractHospital3 = editText3;
        this.groupContractHospital = group;
        this.ivContractHospitalArrow = imageView;
        this.tvContractHospitalTitle = textView;
        this.tvContractHospitalTitle1 = textView2;
        this.tvContractHospitalTitle2 = textView3;
        this.tvContractHospitalTitle3 = textView4;
    }

    /**
     * Each lookup searches the children of view and runs only after every earlier one succeeded. A
     * child with the right id but a different class fails its cast with ClassCastException, as
     * does a root that is not a ConstraintLayout.
     */
    public static IncludeContractHospitalViewBinding bind(View view) {
        int i = R.id.edt_contract_hospital1;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.edt_contract_hospital1);
        if (editText != null) {
            i = R.id.edt_contract_hospital2;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.edt_contract_hospital2);
            if (editText2 != null) {
                i = R.id.edt_contract_hospital3;
                EditText editText3 = (EditText) ViewBindings.findChildViewById(view, R.id.edt_contract_hospital3);
                if (editText3 != null) {
                    i = R.id.group_contract_hospital;
                    Group group = (Group) ViewBindings.findChildViewById(view, R.id.group_contract_hospital);
                    if (group != null) {
                        i = R.id.iv_contract_hospital_arrow;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_contract_hospital_arrow);
                        if (imageView != null) {
                            i = R.id.tv_contract_hospital_title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_contract_hospital_title);
                            if (textView != null) {
                                i = R.id.tv_contract_hospital_title1;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_contract_hospital_title1);
                                if (textView2 != null) {
                                    i = R.id.tv_contract_hospital_title2;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_contract_hospital_title2);
                                    if (textView3 != null) {
                                        i = R.id.tv_contract_hospital_title3;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_contract_hospital_title3);
                                        if (textView4 != null) {
                                            // Reached only when all nine lookups returned non-null
                                            // views.
                                            return new IncludeContractHospitalViewBinding((ConstraintLayout) view, editText, editText2, editText3, group, imageView, textView, textView2, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With a null parent, the layout attributes on the root are not turned into LayoutParams, so
     * whoever adds this view later must supply them.
     */
    public static IncludeContractHospitalViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IncludeContractHospitalViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so inflate returns this layout's own root, which bind
        // needs, rather than the parent; when attaching is wanted it is done explicitly below.
        View inflate = layoutInflater.inflate(R.layout.include_contract_hospital_view, viewGroup, false);
        // When z is true, viewGroup must be non-null, or addView throws a NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
