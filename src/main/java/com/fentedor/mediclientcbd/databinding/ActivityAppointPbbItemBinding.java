/*
 * Holds the views of the activity_appoint_pbb_item layout: a ConstraintLayout root plus text,
 * image and linear-layout children, exposed as final fields. Either inflate overload loads the
 * layout and hands the new root to bind. bind looks up every required child by id and builds the
 * instance through the private constructor. A caller that already has an inflated view may call
 * bind directly. Every field is set once in the constructor, and getRoot returns the same view
 * that bind received.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAppointPbbItemBinding {
    /**
     * Same object as rootView: bind passes the root view for both of the first two constructor
     * arguments, so this field is a second public way to reach the root besides getRoot.
     */
    public final ConstraintLayout itemConstraintLayout;
    public final TextView pbText;
    public final LinearLayout swLayout;
    public final TextView swText;
    public final ImageView timeImg;
    public final TextView timeText;
    public final LinearLayout titleLayout;
    public final LinearLayout xwLayout;
    public final TextView xwText;
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this. The four TextView arguments and the three LinearLayout arguments are
     * told apart by position alone, so reordering them would attach fields to the wrong views
     * without any error.
     */
    private ActivityAppointPbbItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, LinearLayout linearLayout, TextView textView2, ImageView imageView, TextView textView3, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView4) {
        this.rootView = constraintLayout;
        this.itemConstraintLayout = constraintLayout2;
        this.pbText = textView;
        this.swLayout = linearLayout;
        this.swText = textView2;
        this.timeImg = imageView;
        this.timeText = textView3;
        this.titleLayout = linearLayout2;
        this.xwLayout = linearLayout3;
        this.xwText = textView4;
    }

    public static ActivityAppointPbbItemBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than with the missing-view error below.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id is reassigned before each lookup so that, when a check fails, it still holds the id
        // that was not found. For example, if sw_layout is absent, id equals R.id.sw_layout when
        // control reaches the throw.
        int id = R.id.pb_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.sw_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.sw_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.time_img;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.time_text;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            id = R.id.title_layout;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout2 != null) {
                                id = R.id.xw_layout;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout3 != null) {
                                    id = R.id.xw_text;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        return new ActivityAppointPbbItemBinding(constraintLayout, constraintLayout, textView, linearLayout, textView2, imageView, textView3, linearLayout2, linearLayout3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the remembered id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityAppointPbbItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAppointPbbItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated root itself rather than
        // the parent. The parent still supplies layout params, and attaching is then done by hand.
        // viewGroup must be non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_appoint_pbb_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
