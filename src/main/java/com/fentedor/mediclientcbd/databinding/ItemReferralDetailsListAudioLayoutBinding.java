/*
 * Binds a tile of item_referral_details_list_audio_layout whose root is a SquareRelativeLayout.
 * bind finds two AVLoadingIndicatorView children, a ShapeLinearLayout and a TextView by id, and
 * exposes the root a second time as rlRoot. inflate always goes through bind, so a layout lacking
 * any of the four looked-up ids throws instead of producing an instance.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeLinearLayout;
import com.zallalio.common.res.widget.SquareRelativeLayout;
import com.fentedor.mediclientcbd.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * <p>
 * desc  : 转诊详情音频列表
 * </p>
 */
public final class ItemReferralDetailsListAudioLayoutBinding {
    @NonNull
    private final SquareRelativeLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView ivPlaying;

    @NonNull
    public final AVLoadingIndicatorView ivUploading;

    @NonNull
    public final ShapeLinearLayout llContainer;

    /**
     * The same object as rootView, but public, while rootView is reached only through getRoot;
     * bind takes it from the root itself, not by an id lookup.
     */
    @NonNull
    public final SquareRelativeLayout rlRoot;

    @NonNull
    public final TextView tvDuration;

    private ItemReferralDetailsListAudioLayoutBinding(@NonNull SquareRelativeLayout rootView,
            @NonNull AVLoadingIndicatorView ivPlaying, @NonNull AVLoadingIndicatorView ivUploading,
            @NonNull ShapeLinearLayout llContainer, @NonNull SquareRelativeLayout rlRoot,
            @NonNull TextView tvDuration) {
        this.rootView = rootView;
        this.ivPlaying = ivPlaying;
        this.ivUploading = ivUploading;
        this.llContainer = llContainer;
        this.rlRoot = rlRoot;
        this.tvDuration = tvDuration;
    }

    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReferralDetailsListAudioLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent contributes layout params during inflation only. Attaching happens afterwards through
     * addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ItemReferralDetailsListAudioLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_referral_details_list_audio_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches four ids with ViewBindings.findChildViewById in the order iv_playing, iv_uploading,
     * ll_container, tv_duration, and the first null breaks out with id naming it. For example, if
     * only tv_duration is missing, the three earlier lookups succeed and the message names
     * tv_duration.
     */
    @NonNull
    public static ItemReferralDetailsListAudioLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        missingId: {
            id = R.id.iv_playing;
            AVLoadingIndicatorView ivPlaying = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaying == null) {
                break missingId;
            }

            id = R.id.iv_uploading;
            AVLoadingIndicatorView ivUploading = ViewBindings.findChildViewById(rootView, id);
            if (ivUploading == null) {
                break missingId;
            }

            id = R.id.ll_container;
            ShapeLinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            // There is no lookup and no id assignment here: the root is cast directly, so a root
            // that is not a SquareRelativeLayout throws ClassCastException at this line, before
            // tv_duration is checked.
            SquareRelativeLayout rlRoot = (SquareRelativeLayout) rootView;

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            // The same root cast fills the rootView field, so rootView and rlRoot always refer to
            // one view.
            return new ItemReferralDetailsListAudioLayoutBinding((SquareRelativeLayout) rootView,
                    ivPlaying, ivUploading, llContainer, rlRoot, tvDuration);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
