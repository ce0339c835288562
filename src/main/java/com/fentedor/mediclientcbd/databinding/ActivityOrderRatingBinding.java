/*
 * Binds the activity_order_rating layout: a LinearLayout root holding three included sub-layouts
 * and a ShapeTextView. bind finds each included view by id and wraps it right away with the bind
 * method of the matching binding class, storing those nested bindings as fields. The ShapeTextView
 * is stored directly. An absent id stops the chain with a NullPointerException naming it, so a
 * returned binding has no null field.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

/**
 * 发布评论
 */
public final class ActivityOrderRatingBinding {
    private final LinearLayout rootView;

    /**
     * Nested binding built by IncludeFormMediaAddBinding.bind from the view with id
     * include_form_media_add.
     */
    public final IncludeFormMediaAddBinding includeFormMediaAdd;

    public final IncludeFormMediaDetailBinding includeFormMediaDetail;

    /**
     * Nested binding for the view with id include_rating_view, built only after both media
     * includes were found and bound.
     */
    public final IncludeRatingViewBinding includeRatingView;

    public final ShapeTextView stvSend;

    private ActivityOrderRatingBinding(LinearLayout rootView,
            IncludeFormMediaAddBinding includeFormMediaAdd,
            IncludeFormMediaDetailBinding includeFormMediaDetail,
            IncludeRatingViewBinding includeRatingView, ShapeTextView stvSend) {
        this.rootView = rootView;
        this.includeFormMediaAdd = includeFormMediaAdd;
        this.includeFormMediaDetail = includeFormMediaDetail;
        this.includeRatingView = includeRatingView;
        this.stvSend = stvSend;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOrderRatingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    public static ActivityOrderRatingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the layout root; a true attachToParent then needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_order_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOrderRatingBinding bind(View rootView) {
        int id;
        missingId: {
            // Each include is looked up and bound before the next id is tried, so a later absent
            // view throws after earlier nested bindings were already made; exceptions from those
            // nested bind calls are not caught here.
            id = R.id.include_form_media_add;
            View includeFormMediaAdd = ViewBindings.findChildViewById(rootView, id);
            if (includeFormMediaAdd != null) {
                IncludeFormMediaAddBinding binding_includeFormMediaAdd = IncludeFormMediaAddBinding.bind(includeFormMediaAdd);
                id = R.id.include_form_media_detail;
                View includeFormMediaDetail = ViewBindings.findChildViewById(rootView, id);
                if (includeFormMediaDetail != null) {
                    IncludeFormMediaDetailBinding binding_includeFormMediaDetail = IncludeFormMediaDetailBinding.bind(includeFormMediaDetail);
                    id = R.id.include_rating_view;
                    View includeRatingView = ViewBindings.findChildViewById(rootView, id);
                    if (includeRatingView != null) {
                        IncludeRatingViewBinding binding_includeRatingView = IncludeRatingViewBinding.bind(includeRatingView);
                        id = R.id.stv_send;
                        // stv_send is the last lookup and the only child here stored as a plain
                        // view.
                        ShapeTextView stvSend = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                        if (stvSend != null) {
                            return new ActivityOrderRatingBinding((LinearLayout) rootView,
                                    binding_includeFormMediaAdd, binding_includeFormMediaDetail,
                                    binding_includeRatingView, stvSend);
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if stv_send is absent, all three nested bind calls have already run and the
        // message names the stv_send id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
