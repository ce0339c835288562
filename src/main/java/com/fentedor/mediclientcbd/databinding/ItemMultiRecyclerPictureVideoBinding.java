/*
 * Holds typed references to the views of the item_multi_recycler_picture_video layout, whose root
 * is a RelativeLayout. Both inflate overloads load the layout and pass its root to bind. bind
 * finds five child views by id and hands them, with the root, to the private constructor. bind can
 * also be called on a root inflated elsewhere, and every field is set once and stays tied to that
 * view tree.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemMultiRecyclerPictureVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout llVideo;

    @NonNull
    public final ImageView tvCheck;

    @NonNull
    public final TextView tvCheckNum;

    @NonNull
    public final TextView tvVideoDuration;

    private ItemMultiRecyclerPictureVideoBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageView image,
        @NonNull LinearLayout llVideo,
        @NonNull ImageView tvCheck,
        @NonNull TextView tvCheckNum,
        @NonNull TextView tvVideoDuration) {
        this.rootView = rootView;
        this.image = image;
        this.llVideo = llVideo;
        this.tvCheck = tvCheck;
        this.tvCheckNum = tvCheckNum;
        this.tvVideoDuration = tvVideoDuration;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMultiRecyclerPictureVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMultiRecyclerPictureVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned view is the layout root bind
        // expects, while a non-null parent still supplies layout params. With attachToParent true,
        // parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_multi_recycler_picture_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMultiRecyclerPictureVideoBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found when the block is left early.
        int id;
        missingId: {
            // Lookups stop at the first absent view: if image exists but ll_video does not, id is
            // R.id.ll_video at the break, and only that view is reported.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.ll_video;
            LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
            if (llVideo == null) {
                break missingId;
            }

            id = R.id.tv_check;
            ImageView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tv_check_num;
            TextView tvCheckNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckNum == null) {
                break missingId;
            }

            id = R.id.tv_video_duration;
            TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDuration == null) {
                break missingId;
            }

            // The cast runs only once all five views were found, so a root that is not a
            // RelativeLayout throws ClassCastException here, not the missing-view error.
            return new ItemMultiRecyclerPictureVideoBinding((RelativeLayout) rootView, image,
                llVideo, tvCheck, tvCheckNum, tvVideoDuration);
        }
        // getResourceName turns the int id into a name of the form package:id/ll_video for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
