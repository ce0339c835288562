/*
 * Binds the learning meeting list item to typed fields. Its ConstraintLayout holds a rounded cover
 * image, a circular portrait, two RelativeLayout containers, a date, a shaped label, a real-name
 * text and a title. inflate creates the layout and calls bind, which looks up all eight children
 * in order. It either returns a binding holding them all or throws naming the first missing id.
 * getRoot returns the outer layout for placing in a parent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class ItemLearningMeetingListLayoutBinding {

    /**
     * Typed as RoundedImageView, so the cast in bind throws ClassCastException if the layout puts
     * another view class under iv_image.
     */
    public final RoundedImageView ivImage;

    public final CircleImageView ivPortrait;

    public final RelativeLayout rlCenter;

    public final RelativeLayout rlTop;

    private final ConstraintLayout rootView;

    public final TextView tvDate;

    /**
     * A ShapeTextView rather than a plain TextView, so the cast in bind needs that class or a
     * subclass under tv_label.
     */
    public final ShapeTextView tvLabel;

    public final TextView tvRealname;

    public final TextView tvTitle;

    private ItemLearningMeetingListLayoutBinding(ConstraintLayout constraintLayout, RoundedImageView roundedImageView, CircleImageView circleImageView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, ShapeTextView shapeTextView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.ivImage = roundedImageView;
        this.ivPortrait = circleImageView;
        this.rlCenter = relativeLayout;
        this.rlTop = relativeLayout2;
        this.tvDate = textView;
        this.tvLabel = shapeTextView;
        this.tvRealname = textView2;
        this.tvTitle = textView3;
    }

    /**
     * Eight nested checks run in order: iv_image, iv_portrait, rl_center, rl_top, tv_date,
     * tv_label, tv_realname, tv_title. id tracks the lookup in progress. If the first five are
     * found and tv_label is absent, the exception names tv_label and the last two are never
     * searched.
     */
    public static ItemLearningMeetingListLayoutBinding bind(View view) {
        int id = R.id.iv_image;
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, id);
        if (roundedImageView != null) {
            id = R.id.iv_portrait;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, id);
            if (circleImageView != null) {
                id = R.id.rl_center;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (relativeLayout != null) {
                    id = R.id.rl_top;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (relativeLayout2 != null) {
                        id = R.id.tv_date;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.tv_label;
                            ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, id);
                            if (shapeTextView != null) {
                                id = R.id.tv_realname;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = R.id.tv_title;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        // The root is cast to ConstraintLayout only here, after
                                        // every child has been found.
                                        return new ItemLearningMeetingListLayoutBinding((ConstraintLayout) view, roundedImageView, circleImageView, relativeLayout, relativeLayout2, textView, shapeTextView, textView2, textView3);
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

    public static ItemLearningMeetingListLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation passes false for attaching, because inflating with attach true would return the
     * parent instead, and bind would then search and cast the parent. Adding by hand keeps the
     * item root as the argument to bind in both cases. viewGroup must be non-null when
     * attachToParent is true.
     */
    public static ItemLearningMeetingListLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_learning_meeting_list_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
