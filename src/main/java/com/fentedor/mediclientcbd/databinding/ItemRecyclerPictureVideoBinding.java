/*
 * Gives typed access to an image, a video container and a duration label in the
 * item_recycler_picture_video layout, whose root is a RelativeLayout. The inflate overloads
 * produce the tree and delegate to bind. bind searches for image, ll_video and tv_video_duration
 * in that order. It constructs the binding once all three exist, and otherwise throws
 * NullPointerException naming the first id that was not found.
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

public final class ItemRecyclerPictureVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * Typed as LinearLayout, so the view with the ll_video id must be that class or a subclass.
     */
    @NonNull
    public final LinearLayout llVideo;

    @NonNull
    public final TextView tvVideoDuration;

    private ItemRecyclerPictureVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView image, @NonNull LinearLayout llVideo,
            @NonNull TextView tvVideoDuration) {
        this.rootView = rootView;
        this.image = image;
        this.llVideo = llVideo;
        this.tvVideoDuration = tvVideoDuration;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerPictureVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Called without a parent, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerPictureVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the inflater's return value is the layout root itself, which
        // bind expects.
        View root = inflater.inflate(R.layout.item_recycler_picture_video, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attaching requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerPictureVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id tracks the current lookup; with image found and ll_video missing, the block ends with
        // R.id.ll_video and tv_video_duration is not searched.
        missingId: {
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

            id = R.id.tv_video_duration;
            TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDuration == null) {
                break missingId;
            }

            // The root view is cast to RelativeLayout; a root of another type throws
            // ClassCastException.
            return new ItemRecyclerPictureVideoBinding((RelativeLayout) rootView, image, llVideo,
                    tvVideoDuration);
        }
        // The id is resolved to its resource name so that the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
