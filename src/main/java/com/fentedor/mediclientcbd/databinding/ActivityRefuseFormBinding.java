/*
 * Binds the activity_refuse_form layout, whose root is a LinearLayout, to a send label, a
 * TitleListView and three included sub-layouts. Each include is found as a plain View and handed
 * to that sub-layout's own binding class. The resulting nested bindings, not raw views, are stored
 * in includeFormMediaAdd, includeFormMediaDetail and llTransferFormList. bind works through the
 * five children in order. The private constructor runs only when all five lookups succeed.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.TitleListView;

import androidx.viewbinding.ViewBindings;

public final class ActivityRefuseFormBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeFormMediaAddBinding includeFormMediaAdd;

    @NonNull
    public final IncludeFormMediaDetailBinding includeFormMediaDetail;

    @NonNull
    public final IncludeTransferFormListBinding llTransferFormList;

    @NonNull
    public final ShapeTextView stvSend;

    @NonNull
    public final TitleListView tlvRefuseForm;

    private ActivityRefuseFormBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeFormMediaAddBinding includeFormMediaAdd,
            @NonNull IncludeFormMediaDetailBinding includeFormMediaDetail,
            @NonNull IncludeTransferFormListBinding llTransferFormList,
            @NonNull ShapeTextView stvSend, @NonNull TitleListView tlvRefuseForm) {
        this.rootView = rootView;
        this.includeFormMediaAdd = includeFormMediaAdd;
        this.includeFormMediaDetail = includeFormMediaDetail;
        this.llTransferFormList = llTransferFormList;
        this.stvSend = stvSend;
        this.tlvRefuseForm = tlvRefuseForm;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRefuseFormBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so it gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRefuseFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always detached so that bind gets the layout root, and it is added
        // afterwards. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_refuse_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRefuseFormBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.include_form_media_add;
            // An included layout is fetched as an untyped View because its class depends on the
            // included file. Only the lookup is null-checked here.
            View includeFormMediaAdd = ViewBindings.findChildViewById(rootView, id);
            if (includeFormMediaAdd == null) {
                break missingId;
            }
            // The nested bind runs right away on the found view, before the later ids are
            // searched. Anything it throws escapes this method directly and does not reach the
            // missing-view message below.
            IncludeFormMediaAddBinding binding_includeFormMediaAdd = IncludeFormMediaAddBinding.bind(includeFormMediaAdd);

            id = R.id.include_form_media_detail;
            View includeFormMediaDetail = ViewBindings.findChildViewById(rootView, id);
            if (includeFormMediaDetail == null) {
                break missingId;
            }
            IncludeFormMediaDetailBinding binding_includeFormMediaDetail = IncludeFormMediaDetailBinding.bind(includeFormMediaDetail);

            id = R.id.ll_transfer_form_list;
            View llTransferFormList = ViewBindings.findChildViewById(rootView, id);
            if (llTransferFormList == null) {
                break missingId;
            }
            // The view with id ll_transfer_form_list is bound as an
            // IncludeTransferFormListBinding, and the field of that name holds the binding rather
            // than a LinearLayout.
            IncludeTransferFormListBinding binding_llTransferFormList = IncludeTransferFormListBinding.bind(llTransferFormList);

            id = R.id.stv_send;
            ShapeTextView stvSend = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (stvSend == null) {
                break missingId;
            }

            id = R.id.tlv_refuse_form;
            TitleListView tlvRefuseForm = (TitleListView) ViewBindings.findChildViewById(rootView, id);
            if (tlvRefuseForm == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a LinearLayout.
            return new ActivityRefuseFormBinding((LinearLayout) rootView, binding_includeFormMediaAdd,
                    binding_includeFormMediaDetail, binding_llTransferFormList, stvSend, tlvRefuseForm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
