/*
 * Binds the insurance information item, a ConstraintLayout form, to typed fields. It holds
 * company-name and number inputs, their label texts, an arrow image, three divider views, a
 * picture selector and an inner cl_more_layout container. inflate creates the layout and passes it
 * to bind, which looks up all ten children in a fixed order and builds the binding only when every
 * one is present. Callers read the public fields directly, and getRoot gives the outer layout to
 * place in a parent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.util.EditTextWithClear;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.SelectImageView;

public final class ItemInsuranceInfoLayoutBinding {

    /**
     * Inner container, a different object from rootView; bind requires it to be found under the
     * root.
     */
    public final ConstraintLayout clMoreLayout;

    public final EditTextWithClear edtInsuranceCompanyName;

    public final EditTextWithClear edtInsuranceNumber;

    public final ImageView ivArrow;

    /**
     * line1, line2 and line3 are held as plain View with no cast, so any view class under these
     * ids is accepted.
     */
    public final View line1;

    public final View line2;

    public final View line3;

    private final ConstraintLayout rootView;

    public final SelectImageView svPicture;

    public final TextView tvInsuranceCompanyName;

    public final TextView tvInsuranceNumber;

    private ItemInsuranceInfoLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, EditTextWithClear editTextWithClear, EditTextWithClear editTextWithClear2, ImageView imageView, View view, View view2, View view3, SelectImageView selectImageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.clMoreLayout = constraintLayout2;
        this.edtInsuranceCompanyName = editTextWithClear;
        this.edtInsuranceNumber = editTextWithClear2;
        this.ivArrow = imageView;
        this.line1 = view;
        this.line2 = view2;
        this.line3 = view3;
        this.svPicture = selectImageView;
        this.tvInsuranceCompanyName = textView;
        this.tvInsuranceNumber = textView2;
    }

    /**
     * Ten nested checks run in a fixed order: cl_more_layout, the two inputs, the arrow, the three
     * lines, sv_picture and the two labels. id is reassigned before each lookup, so the thrown
     * message names the first missing one. For example, if everything up to iv_arrow is found but
     * line1 is absent, the message names line1 and the later ids are never looked up.
     */
    public static ItemInsuranceInfoLayoutBinding bind(View view) {
        int id = R.id.cl_more_layout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.edt_insurance_company_name;
            EditTextWithClear editTextWithClear = (EditTextWithClear) ViewBindings.findChildViewById(view, id);
            if (editTextWithClear != null) {
                id = R.id.edt_insurance_number;
                EditTextWithClear editTextWithClear2 = (EditTextWithClear) ViewBindings.findChildViewById(view, id);
                if (editTextWithClear2 != null) {
                    id = R.id.iv_arrow;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.line1;
                        View firstLine = ViewBindings.findChildViewById(view, id);
                        if (firstLine != null) {
                            id = R.id.line2;
                            View secondLine = ViewBindings.findChildViewById(view, id);
                            if (secondLine != null) {
                                id = R.id.line3;
                                View thirdLine = ViewBindings.findChildViewById(view, id);
                                if (thirdLine != null) {
                                    id = R.id.sv_picture;
                                    SelectImageView selectImageView = (SelectImageView) ViewBindings.findChildViewById(view, id);
                                    if (selectImageView != null) {
                                        id = R.id.tv_insurance_company_name;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView != null) {
                                            id = R.id.tv_insurance_number;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView2 != null) {
                                                // The root is cast only here, after all lookups. A
                                                // root of the wrong type therefore surfaces as
                                                // ClassCastException only once every child exists.
                                                return new ItemInsuranceInfoLayoutBinding((ConstraintLayout) view, constraintLayout, editTextWithClear, editTextWithClear2, imageView, firstLine, secondLine, thirdLine, selectImageView, textView, textView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemInsuranceInfoLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is given to inflation but attaching is left to addView. The parent then only
     * supplies layout params, and the returned view stays the item root that bind expects.
     * viewGroup must be non-null when attachToParent is true.
     */
    public static ItemInsuranceInfoLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_insurance_info_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
