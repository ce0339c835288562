/*
 * Binds a ConstraintLayout record item holding a plain View line, an ImageView, an XRecyclerView
 * and eight TextViews. bind checks all eleven children by ID in one fixed order. Only when every
 * lookup succeeds does it cast the root and call the private constructor, which maps the arguments
 * onto fields strictly by position. The inflate overloads inflate the item layout, optionally
 * attach it, and finish through bind, and getRoot exposes the ConstraintLayout for the caller's
 * container.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class ItemHealthVisitRecordBinding {
    /**
     * Typed only as View, so callers get no widget-specific methods for it without a cast.
     */
    public final View itemHealthVisitRecordLine;
    public final ImageView ivCircle;
    public final XRecyclerView rvItemHealthVisitRecordImagelist;
    public final TextView tvField4;
    public final TextView tvField5;
    public final TextView tvField6;
    public final TextView tvItemHealthVisitRecordDate;
    public final TextView tvItemHealthVisitRecordDepartment;
    public final TextView tvItemHealthVisitRecordDoctor;
    public final TextView tvItemHealthVisitRecordEvent;
    public final TextView tvItemHealthVisitRecordOrganization;
    private final ConstraintLayout rootView;

    /**
     * Argument order must match the field assignments: textView through textView8 map in turn to
     * tvField4, tvField5, tvField6, date, department, doctor, event and organization. Because all
     * eight share one type, reordering the call in bind without this list would bind the wrong
     * TextViews with no compile error.
     */
    private ItemHealthVisitRecordBinding(ConstraintLayout constraintLayout, View view, ImageView imageView, XRecyclerView xRecyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.rootView = constraintLayout;
        this.itemHealthVisitRecordLine = view;
        this.ivCircle = imageView;
        this.rvItemHealthVisitRecordImagelist = xRecyclerView;
        this.tvField4 = textView;
        this.tvField5 = textView2;
        this.tvField6 = textView3;
        this.tvItemHealthVisitRecordDate = textView4;
        this.tvItemHealthVisitRecordDepartment = textView5;
        this.tvItemHealthVisitRecordDoctor = textView6;
        this.tvItemHealthVisitRecordEvent = textView7;
        this.tvItemHealthVisitRecordOrganization = textView8;
    }

    /**
     * Eleven lookups nest in a fixed order, each reassigning i first. The first null leaves every
     * deeper block unentered and falls to the throw. For example, a missing tv_field5 after
     * tv_field4 succeeded leaves i equal to R.id.tv_field5, and the date through organization
     * views are not searched.
     */
    public static ItemHealthVisitRecordBinding bind(View view) {
        int i = R.id.item_health_visit_record_line;
        // No cast is applied here because the line field is declared as a plain View, so any view
        // type carrying this ID is accepted.
        View findViewById = ViewBindings.findChildViewById(view, i);
        if (findViewById != null) {
            i = R.id.iv_circle;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.rv_item_health_visit_record_imagelist;
                XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(view, i);
                if (xRecyclerView != null) {
                    i = R.id.tv_field4;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.tv_field5;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.id.tv_field6;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.tv_item_health_visit_record_date;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView4 != null) {
                                    i = R.id.tv_item_health_visit_record_department;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView5 != null) {
                                        i = R.id.tv_item_health_visit_record_doctor;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView6 != null) {
                                            i = R.id.tv_item_health_visit_record_event;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView7 != null) {
                                                i = R.id.tv_item_health_visit_record_organization;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView8 != null) {
                                                    // The root is cast to ConstraintLayout only at this
                                                    // point, after all eleven children were found.
                                                    return new ItemHealthVisitRecordBinding((ConstraintLayout) view, findViewById, imageView, xRecyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemHealthVisitRecordBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * viewGroup gives the root layout parameters during inflation, but the item joins it only when
     * z is true, via addView, which needs a non-null viewGroup.
     */
    public static ItemHealthVisitRecordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_health_visit_record, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
