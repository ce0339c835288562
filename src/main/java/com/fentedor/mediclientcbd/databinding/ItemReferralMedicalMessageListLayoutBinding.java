/*
 * Binds a row of item_referral_medical_message_list_layout and exposes a plain View named line,
 * two XRecyclerView children and the tvContent and tvDate text views. inflate and bind follow the
 * same path as the other row bindings: create or receive the root, look up each id, and throw on
 * the first one absent. This class sets no adapter or layout manager on rvAudio or rvImage; it
 * only locates them.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

/**
 * <p>
 * desc  : 图文消息
 * </p>
 */
public final class ItemReferralMedicalMessageListLayoutBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any widget carrying the id line satisfies the lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final XRecyclerView rvAudio;

    @NonNull
    public final XRecyclerView rvImage;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    private ItemReferralMedicalMessageListLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull View line, @NonNull XRecyclerView rvAudio, @NonNull XRecyclerView rvImage,
            @NonNull TextView tvContent, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.line = line;
        this.rvAudio = rvAudio;
        this.rvImage = rvImage;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReferralMedicalMessageListLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params at inflation, and attaching is a separate addView step that
     * requires a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ItemReferralMedicalMessageListLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_referral_medical_message_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up line, rv_audio, rv_image, tv_content and tv_date in that order, and the first null
     * breaks out with id holding that lookup's resource id. For example, if rv_image is missing,
     * line and rv_audio are found, id equals R.id.rv_image, and the exception names it.
     */
    @NonNull
    public static ItemReferralMedicalMessageListLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.rv_audio;
            // A view with id rv_audio that is not an XRecyclerView throws ClassCastException here
            // rather than producing the missing-view message.
            XRecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
            if (rvAudio == null) {
                break missingId;
            }

            id = R.id.rv_image;
            XRecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens only after all five children are found, so a
            // wrong root type fails here with ClassCastException.
            return new ItemReferralMedicalMessageListLayoutBinding((LinearLayout) rootView, line,
                    rvAudio, rvImage, tvContent, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
