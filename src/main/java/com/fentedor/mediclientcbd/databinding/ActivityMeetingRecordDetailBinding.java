/*
 * Gives typed access to the five views of the activity_meeting_record_detail layout, whose root is
 * a ConstraintLayout rather than the LinearLayout used by the neighbouring bindings. inflate
 * builds the tree and passes it to bind. bind looks up each id in order and either returns a
 * populated instance or throws, naming the first absent id. All fields are final once set.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ActivityMeetingRecordDetailBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so getRoot returns that type and bind's cast requires the
     * layout's top view to be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImage;

    /**
     * line is a plain View, so any view class under that id is accepted.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvMeetingContent;

    @NonNull
    public final TextView tvMeetingDiscuss;

    @NonNull
    public final TextView tvMeetingProfile;

    private ActivityMeetingRecordDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivImage, @NonNull View line, @NonNull TextView tvMeetingContent,
            @NonNull TextView tvMeetingDiscuss, @NonNull TextView tvMeetingProfile) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.line = line;
        this.tvMeetingContent = tvMeetingContent;
        this.tvMeetingDiscuss = tvMeetingDiscuss;
        this.tvMeetingProfile = tvMeetingProfile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMeetingRecordDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes yield no layout params and the view
        // is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMeetingRecordDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is this layout's root, not parent;
        // attaching happens separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_meeting_record_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMeetingRecordDetailBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the first missing view.
        int id;
        // Lookup order is iv_image, line, then the three text views. If tv_meeting_discuss and
        // tv_meeting_profile are both missing, the message names tv_meeting_discuss.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_meeting_content;
            TextView tvMeetingContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMeetingContent == null) {
                break missingId;
            }

            id = R.id.tv_meeting_discuss;
            TextView tvMeetingDiscuss = ViewBindings.findChildViewById(rootView, id);
            if (tvMeetingDiscuss == null) {
                break missingId;
            }

            id = R.id.tv_meeting_profile;
            TextView tvMeetingProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvMeetingProfile == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a ConstraintLayout, even after all
            // five views are found.
            return new ActivityMeetingRecordDetailBinding((ConstraintLayout) rootView, ivImage,
                    line, tvMeetingContent, tvMeetingDiscuss, tvMeetingProfile);
        }
        // Reached only by a break, with id set to the absent view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
