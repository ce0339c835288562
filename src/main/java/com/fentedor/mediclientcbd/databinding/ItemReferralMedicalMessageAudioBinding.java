/*
 * Binds a row of item_referral_medical_message_audio, resolving ivPlaying, ivUploading,
 * llContainer and tvDuration under a LinearLayout root. inflate creates the row and always passes
 * it to bind. bind checks the four ids in order and throws on the first missing one. Unlike
 * ItemReferralDetailsListAudioLayoutBinding, ivPlaying here is typed as a plain ImageView.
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
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeLinearLayout;
import com.fentedor.mediclientcbd.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 转诊详情聊天消息音频
 */
public final class ItemReferralMedicalMessageAudioBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as ImageView, so the cast in bind accepts any ImageView subclass found under
     * iv_playing.
     */
    @NonNull
    public final ImageView ivPlaying;

    @NonNull
    public final AVLoadingIndicatorView ivUploading;

    @NonNull
    public final ShapeLinearLayout llContainer;

    @NonNull
    public final TextView tvDuration;

    private ItemReferralMedicalMessageAudioBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPlaying, @NonNull AVLoadingIndicatorView ivUploading,
            @NonNull ShapeLinearLayout llContainer, @NonNull TextView tvDuration) {
        this.rootView = rootView;
        this.ivPlaying = ivPlaying;
        this.ivUploading = ivUploading;
        this.llContainer = llContainer;
        this.tvDuration = tvDuration;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReferralMedicalMessageAudioBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only to build layout params during inflation. The row is then attached by
     * addView when asked, so parent must not be null when attachToParent is true.
     */
    @NonNull
    public static ItemReferralMedicalMessageAudioBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_referral_medical_message_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step assigns id before its search, so a break leaves id naming the view that was not
     * found. The return inside the block is the only way past it without reaching the throw. For
     * example, a layout with iv_playing and iv_uploading but no ll_container throws with
     * ll_container's name.
     */
    @NonNull
    public static ItemReferralMedicalMessageAudioBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        missingId: {
            id = R.id.iv_playing;
            ImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            // The root cast to LinearLayout comes after the four checks, so a wrong root type
            // surfaces as ClassCastException rather than the missing-view message.
            return new ItemReferralMedicalMessageAudioBinding((LinearLayout) rootView, ivPlaying,
                    ivUploading, llContainer, tvDuration);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
