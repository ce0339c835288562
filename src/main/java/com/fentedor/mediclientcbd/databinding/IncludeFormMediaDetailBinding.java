/*
 * Gives typed access to the twelve named child views of the include_form_media_detail layout
 * through final fields. The inflate overloads build the layout and pass its root to bind, which
 * can also be called directly on an existing tree. bind looks up each id in a fixed order and
 * either returns an instance with every field non-null or throws a NullPointerException naming the
 * first id it could not find. The root is cast to LinearLayout.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set once by the private constructor, so an instance keeps the references
 * found when bind ran.
 */
public final class IncludeFormMediaDetailBinding implements ViewBinding {
    /**
     * All twelve public fields are guaranteed non-null, since bind builds an instance only after
     * every lookup has succeeded.
     */
    public final ImageView ivDetailOpen;
    public final View lineDetailTitle;
    public final View lineDetailTopMargin;
    public final LinearLayout llDetailContent;
    /**
     * Exposed only through getRoot, typed as the LinearLayout that bind casts its argument to.
     */
    private final LinearLayout rootView;
    public final RelativeLayout rlDetailTitle;
    public final TextView tvDescription;
    public final TextView tvExtra;
    public final TextView tvExtraTitle;
    public final XRecyclerView xrvExtraAudioDetail;
    public final XRecyclerView xrvExtraPhotoDetail;
    public final XRecyclerView xrvExtraVideoDetail;
    public final XRecyclerView xrvMiddleAudioDetail;

    /**
     * Private so bind is the single path to an instance; it stores each argument without checks.
     */
    private IncludeFormMediaDetailBinding(LinearLayout rootView, ImageView ivDetailOpen, View lineDetailTitle, View lineDetailTopMargin, LinearLayout llDetailContent, RelativeLayout rlDetailTitle, TextView tvDescription, TextView tvExtra, TextView tvExtraTitle, XRecyclerView xrvExtraAudioDetail, XRecyclerView xrvExtraPhotoDetail, XRecyclerView xrvExtraVideoDetail, XRecyclerView xrvMiddleAudioDetail) {
        this.rootView = rootView;
        this.ivDetailOpen = ivDetailOpen;
        this.lineDetailTitle = lineDetailTitle;
        this.lineDetailTopMargin = lineDetailTopMargin;
        this.llDetailContent = llDetailContent;
        this.rlDetailTitle = rlDetailTitle;
        this.tvDescription = tvDescription;
        this.tvExtra = tvExtra;
        this.tvExtraTitle = tvExtraTitle;
        this.xrvExtraAudioDetail = xrvExtraAudioDetail;
        this.xrvExtraPhotoDetail = xrvExtraPhotoDetail;
        this.xrvExtraVideoDetail = xrvExtraVideoDetail;
        this.xrvMiddleAudioDetail = xrvMiddleAudioDetail;
    }

    /**
     * Returns the view given to bind; the caller must attach it when it came from inflate without
     * a parent or with attachToParent false.
     */
    @Override // j0.a
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent means no parent layout params for the root until it is added to a container.
     */
    public static IncludeFormMediaDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only guides layout params during inflation; attachToParent true with a null parent
     * throws a NullPointerException at addView.
     */
    public static IncludeFormMediaDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_form_media_detail, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps root as the layout's top view, which is the tree
            // bind must search.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nests one null check per view in declaration order, so the first absent id ends the search.
     */
    public static IncludeFormMediaDetailBinding bind(View rootView) {
        // id is updated before each lookup; for example, if iv_detail_open and line_detail_title
        // exist but line_detail_top_margin does not, id is R.id.line_detail_top_margin at the
        // throw.
        int id = R.id.iv_detail_open;
        // findChildViewById searches below rootView and returns null on a miss; a view of the
        // wrong class fails the cast with ClassCastException before the null check.
        ImageView ivDetailOpen = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_detail_open);
        if (ivDetailOpen != null) {
            id = R.id.line_detail_title;
            // The two line views are plain View, so only their presence is checked, not their
            // class.
            View lineDetailTitle = ViewBindings.findChildViewById(rootView, R.id.line_detail_title);
            if (lineDetailTitle != null) {
                id = R.id.line_detail_top_margin;
                View lineDetailTopMargin = ViewBindings.findChildViewById(rootView, R.id.line_detail_top_margin);
                if (lineDetailTopMargin != null) {
                    id = R.id.ll_detail_content;
                    LinearLayout llDetailContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_detail_content);
                    if (llDetailContent != null) {
                        id = R.id.rl_detail_title;
                        RelativeLayout rlDetailTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_detail_title);
                        if (rlDetailTitle != null) {
                            id = R.id.tv_description;
                            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_description);
                            if (tvDescription != null) {
                                id = R.id.tv_extra;
                                TextView tvExtra = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_extra);
                                if (tvExtra != null) {
                                    id = R.id.tv_extra_title;
                                    TextView tvExtraTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_extra_title);
                                    if (tvExtraTitle != null) {
                                        id = R.id.xrv_extra_audio_detail;
                                        XRecyclerView xrvExtraAudioDetail = (XRecyclerView) ViewBindings.findChildViewById(rootView, R.id.xrv_extra_audio_detail);
                                        if (xrvExtraAudioDetail != null) {
                                            id = R.id.xrv_extra_photo_detail;
                                            XRecyclerView xrvExtraPhotoDetail = (XRecyclerView) ViewBindings.findChildViewById(rootView, R.id.xrv_extra_photo_detail);
                                            if (xrvExtraPhotoDetail != null) {
                                                id = R.id.xrv_extra_video_detail;
                                                XRecyclerView xrvExtraVideoDetail = (XRecyclerView) ViewBindings.findChildViewById(rootView, R.id.xrv_extra_video_detail);
                                                if (xrvExtraVideoDetail != null) {
                                                    id = R.id.xrv_middle_audio_detail;
                                                    XRecyclerView xrvMiddleAudioDetail = (XRecyclerView) ViewBindings.findChildViewById(rootView, R.id.xrv_middle_audio_detail);
                                                    if (xrvMiddleAudioDetail != null) {
                                                        // All twelve lookups succeeded; a root that is not a
                                                        // LinearLayout throws ClassCastException here.
                                                        return new IncludeFormMediaDetailBinding((LinearLayout) rootView, ivDetailOpen, lineDetailTitle, lineDetailTopMargin, llDetailContent, rlDetailTitle, tvDescription, tvExtra, tvExtraTitle, xrvExtraAudioDetail, xrvExtraPhotoDetail, xrvExtraVideoDetail, xrvMiddleAudioDetail);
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
        }
        // getResourceName gives the package:type/entry form, so the message ends like
        // id/line_detail_top_margin.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here makes a layout that lacks a required id fail at inflate or bind time rather
        // than at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
