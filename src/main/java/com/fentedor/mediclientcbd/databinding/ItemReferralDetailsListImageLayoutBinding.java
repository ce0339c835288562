/*
 * Binds a tile of item_referral_details_list_image_layout that has one required child, iv_image,
 * and exposes its SquareRelativeLayout root both privately and as rlRoot. Because there is only
 * one lookup, bind throws directly instead of using a labeled block.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.SquareRelativeLayout;
import com.fentedor.mediclientcbd.R;

/**
 * <p>
 * desc  : 转诊详情图片列表
 * </p>
 */
public final class ItemReferralDetailsListImageLayoutBinding {
    @NonNull
    private final SquareRelativeLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final SquareRelativeLayout rlRoot;

    private ItemReferralDetailsListImageLayoutBinding(@NonNull SquareRelativeLayout rootView,
            @NonNull ImageView ivImage, @NonNull SquareRelativeLayout rlRoot) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.rlRoot = rlRoot;
    }

    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReferralDetailsListImageLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent for layout params without letting the inflater attach, so bind
     * receives the tile root. attachToParent true requires a non-null parent.
     */
    @NonNull
    public static ItemReferralDetailsListImageLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_referral_details_list_image_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only iv_image is searched for. When it is absent the exception carries its resource name;
     * when it is present the root is cast to SquareRelativeLayout, which throws ClassCastException
     * for any other root type.
     */
    @NonNull
    public static ItemReferralDetailsListImageLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        int id;

        id = R.id.iv_image;
        ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
        if (ivImage == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }

        // Taken from the root rather than by id, so rlRoot and rootView are the same object.
        SquareRelativeLayout rlRoot = (SquareRelativeLayout) rootView;

        return new ItemReferralDetailsListImageLayoutBinding((SquareRelativeLayout) rootView, ivImage,
                rlRoot);
    }
}
