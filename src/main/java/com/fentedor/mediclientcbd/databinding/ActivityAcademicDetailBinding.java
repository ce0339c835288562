/*
 * Gives typed access to the eighteen required child views of the activity_academic_detail layout,
 * whose root must be a LinearLayout. Both inflate methods end in bind, which looks up each child
 * by id in a flat sequence, casting each to its declared field type. There are no included
 * sub-layouts, so no nested bindings are built. The first id that is not found stops the sequence
 * and is named in a NullPointerException; otherwise the private constructor stores every
 * reference.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

/**
 * All fields are final and non-null once bind returns, so callers can use them without null
 * checks.
 */
public final class ActivityAcademicDetailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ShapeTextView btnSubmit;
    @NonNull
    public final ImageView ivCourseware;
    @NonNull
    public final ImageView ivMp4;
    @NonNull
    public final ConstraintLayout layoutCourseware;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvCountTitle;
    @NonNull
    public final TextView tvCoursewareName;
    @NonNull
    public final TextView tvCoursewareTitle;
    /**
     * Despite the tv prefix, nine of these fields are NormalOptionView, not TextView. Only
     * tvCount, tvCountTitle, tvCoursewareName, tvCoursewareTitle and tvRemainingCount are
     * TextViews, so TextView methods apply directly only to those five.
     */
    @NonNull
    public final NormalOptionView tvCoursewareUpload;
    @NonNull
    public final NormalOptionView tvEndTime;
    @NonNull
    public final NormalOptionView tvName;
    @NonNull
    public final NormalOptionView tvPrice;
    @NonNull
    public final NormalOptionView tvProductName;
    @NonNull
    public final NormalOptionView tvPublisher;
    @NonNull
    public final TextView tvRemainingCount;
    @NonNull
    public final NormalOptionView tvStartTime;
    @NonNull
    public final NormalOptionView tvState;
    @NonNull
    public final NormalOptionView tvType;

    /**
     * Private, so the only way to get an instance is through bind or the inflate methods that call
     * it.
     */
    private ActivityAcademicDetailBinding(
             @NonNull LinearLayout rootView, 
             @NonNull ShapeTextView btnSubmit, 
             @NonNull ImageView ivCourseware, 
             @NonNull ImageView ivMp4, 
             @NonNull ConstraintLayout layoutCourseware, 
             @NonNull TextView tvCount, 
             @NonNull TextView tvCountTitle, 
             @NonNull TextView tvCoursewareName, 
             @NonNull TextView tvCoursewareTitle, 
             @NonNull NormalOptionView tvCoursewareUpload, 
             @NonNull NormalOptionView tvEndTime, 
             @NonNull NormalOptionView tvName, 
             @NonNull NormalOptionView tvPrice, 
             @NonNull NormalOptionView tvProductName, 
             @NonNull NormalOptionView tvPublisher, 
             @NonNull TextView tvRemainingCount, 
             @NonNull NormalOptionView tvStartTime, 
             @NonNull NormalOptionView tvState, 
             @NonNull NormalOptionView tvType) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.ivCourseware = ivCourseware;
        this.ivMp4 = ivMp4;
        this.layoutCourseware = layoutCourseware;
        this.tvCount = tvCount;
        this.tvCountTitle = tvCountTitle;
        this.tvCoursewareName = tvCoursewareName;
        this.tvCoursewareTitle = tvCoursewareTitle;
        this.tvCoursewareUpload = tvCoursewareUpload;
        this.tvEndTime = tvEndTime;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvProductName = tvProductName;
        this.tvPublisher = tvPublisher;
        this.tvRemainingCount = tvRemainingCount;
        this.tvStartTime = tvStartTime;
        this.tvState = tvState;
        this.tvType = tvType;
    }

    /**
     * Returns the LinearLayout passed to bind, as ViewBinding requires.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root has no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityAcademicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAcademicDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout root rather than parent, which
        // is what bind expects; attaching happens only through addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_academic_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAcademicDetailBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup, so after a break it still holds the id that
        // returned null.
        int id;
        // Each failed lookup breaks straight to the throw after this block. The checks follow the
        // alphabetical order of the ids, from btn_submit to tv_type; if both iv_mp4 and tv_type
        // are absent, only iv_mp4 is reported.
        missingId: {
            // ShapeTextView here is the com.zallalio.common.widget class. The layout element must be
            // that class, or the assignment throws ClassCastException.
            id = R.id.btn_submit;
            ShapeTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.iv_courseware;
            // findChildViewById returns the found view cast to the declared type, so a view of
            // another class under this id fails with ClassCastException rather than returning
            // null.
            ImageView ivCourseware = ViewBindings.findChildViewById(rootView, id);
            if (ivCourseware == null) {
                break missingId;
            }
            id = R.id.iv_mp4;
            ImageView ivMp4 = ViewBindings.findChildViewById(rootView, id);
            if (ivMp4 == null) {
                break missingId;
            }
            id = R.id.layout_courseware;
            ConstraintLayout layoutCourseware = ViewBindings.findChildViewById(rootView, id);
            if (layoutCourseware == null) {
                break missingId;
            }
            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }
            id = R.id.tv_count_title;
            TextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCountTitle == null) {
                break missingId;
            }
            id = R.id.tv_courseware_name;
            TextView tvCoursewareName = ViewBindings.findChildViewById(rootView, id);
            if (tvCoursewareName == null) {
                break missingId;
            }
            id = R.id.tv_courseware_title;
            TextView tvCoursewareTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCoursewareTitle == null) {
                break missingId;
            }
            id = R.id.tv_courseware_upload;
            // The NormalOptionView lookups from here on use
            // com.zallalio.common.widget.NormalOptionView, so the layout views with these ids must
            // be of that class.
            NormalOptionView tvCoursewareUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvCoursewareUpload == null) {
                break missingId;
            }
            id = R.id.tv_end_time;
            NormalOptionView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }
            id = R.id.tv_name;
            NormalOptionView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_price;
            NormalOptionView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tv_product_name;
            NormalOptionView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }
            id = R.id.tv_publisher;
            NormalOptionView tvPublisher = ViewBindings.findChildViewById(rootView, id);
            if (tvPublisher == null) {
                break missingId;
            }
            id = R.id.tv_remaining_count;
            TextView tvRemainingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainingCount == null) {
                break missingId;
            }
            id = R.id.tv_start_time;
            NormalOptionView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }
            id = R.id.tv_state;
            NormalOptionView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }
            id = R.id.tv_type;
            NormalOptionView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }
            // The root cast runs only after all eighteen children were found; a non-LinearLayout
            // root fails here with ClassCastException.
            return new ActivityAcademicDetailBinding((LinearLayout) rootView, btnSubmit, ivCourseware, ivMp4,
                    layoutCourseware, tvCount, tvCountTitle, tvCoursewareName, tvCoursewareTitle, tvCoursewareUpload,
                    tvEndTime, tvName, tvPrice, tvProductName, tvPublisher, tvRemainingCount, tvStartTime, tvState,
                    tvType);
        }
        // getResourceName expands the int id to a package:type/entry name, such as one ending in
        // id/tv_price, so the exception names the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
