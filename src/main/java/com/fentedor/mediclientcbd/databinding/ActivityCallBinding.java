/*
 * Binds the activity_call layout, rooted in a LinearLayout, to six required children: a
 * CircleImageView, a LinearLayout, a ShapeTextView, two TextViews and an XRecyclerView. The
 * inflate overloads parse the layout and pass it to bind. bind checks each child in turn and
 * returns a binding only when all six are found. A missing child ends in a NullPointerException
 * that names its id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class ActivityCallBinding {
    public final CircleImageView civDocPortrait;

    private final LinearLayout rootView;
    public final LinearLayout llLevelTitle;
    public final ShapeTextView stvSend;
    public final TextView tvDocName;
    public final TextView tvServiceTitle;
    public final XRecyclerView xrvLevel;

    private ActivityCallBinding(LinearLayout rootView, CircleImageView civDocPortrait, LinearLayout llLevelTitle, ShapeTextView stvSend, TextView tvDocName, TextView tvServiceTitle, XRecyclerView xrvLevel) {
        this.rootView = rootView;
        this.civDocPortrait = civDocPortrait;
        this.llLevelTitle = llLevelTitle;
        this.stvSend = stvSend;
        this.tvDocName = tvDocName;
        this.tvServiceTitle = tvServiceTitle;
        this.xrvLevel = xrvLevel;
    }

    /**
     * With the lookups chained, the reported id is the first absent one in this order. For
     * example, if stv_send is missing, civ_doc_portrait and ll_level_title have been found, id
     * equals R.id.stv_send, and the two text views and xrv_level are never searched.
     */
    public static ActivityCallBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.civ_doc_portrait;
        CircleImageView civDocPortrait = (CircleImageView) ViewBindings.findChildViewById(view, id);
        if (civDocPortrait != null) {
            id = R.id.ll_level_title;
            LinearLayout llLevelTitle = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llLevelTitle != null) {
                id = R.id.stv_send;
                ShapeTextView stvSend = (ShapeTextView) ViewBindings.findChildViewById(view, id);
                if (stvSend != null) {
                    id = R.id.tv_doc_name;
                    TextView tvDocName = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvDocName != null) {
                        id = R.id.tv_service_title;
                        TextView tvServiceTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvServiceTitle != null) {
                            id = R.id.xrv_level;
                            XRecyclerView xrvLevel = (XRecyclerView) ViewBindings.findChildViewById(view, id);
                            if (xrvLevel != null) {
                                // The root cast happens only after all six children are found. A
                                // root that is not a LinearLayout therefore raises
                                // ClassCastException here, not the missing-view message.
                                return new ActivityCallBinding((LinearLayout) view, civDocPortrait, llLevelTitle, stvSend, tvDocName, tvServiceTitle, xrvLevel);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(String.format("Missing required view with ID: %s", view.getResources().getResourceName(id)));
    }

    public static ActivityCallBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    /**
     * With a null viewGroup, only attachToParent false works. Passing true makes addView throw
     * NullPointerException, so the one-argument overload is the path for a null parent.
     */
    public static ActivityCallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_call, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }
}
