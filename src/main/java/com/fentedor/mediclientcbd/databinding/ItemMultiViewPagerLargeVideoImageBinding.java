/*
 * Holds typed references to the ten child views of the item_multi_view_pager_large_video_image
 * layout plus its ConstraintLayout root. inflate loads the layout and delegates to bind. bind
 * resolves each view by id in a fixed order, from iv_back to tv_img_num, and builds the binding
 * only when all ten are present. Callers keep the returned object and read its public final
 * fields, and getRoot gives the view to hand to whatever container shows it.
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

import com.zallalio.picture.widget.photoview.PhotoView;
import com.fentedor.mediclientcbd.R;

public final class ItemMultiViewPagerLargeVideoImageBinding implements ViewBinding {
    /**
     * rootView is private, and callers reach it through getRoot, which returns it as a
     * ConstraintLayout so layout-specific methods need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDownImage;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final LinearLayout llCheck;

    @NonNull
    public final LinearLayout llComplete;

    @NonNull
    public final LinearLayout llTop;

    /**
     * The layout's photo_view must be the PhotoView class from com.zallalio.picture.widget.photoview,
     * or a subclass of it. Any other class makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvImgNum;

    private ItemMultiViewPagerLargeVideoImageBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivBack,
        @NonNull ImageView ivDownImage,
        @NonNull ImageView ivMore,
        @NonNull LinearLayout llCheck,
        @NonNull LinearLayout llComplete,
        @NonNull LinearLayout llTop,
        @NonNull PhotoView photoView,
        @NonNull TextView tvCheck,
        @NonNull TextView tvComplete,
        @NonNull TextView tvImgNum) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivDownImage = ivDownImage;
        this.ivMore = ivMore;
        this.llCheck = llCheck;
        this.llComplete = llComplete;
        this.llTop = llTop;
        this.photoView = photoView;
        this.tvCheck = tvCheck;
        this.tvComplete = tvComplete;
        this.tvImgNum = tvImgNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMultiViewPagerLargeVideoImageBinding inflate(
        @NonNull LayoutInflater inflater) {
        // With a null parent no layout params are built for the root and nothing is attached;
        // attachToParent is false, so parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMultiViewPagerLargeVideoImageBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, because inflate with
        // attachToRoot true would return parent instead of the layout root. The root is added to
        // parent separately below.
        View root = inflater.inflate(R.layout.item_multi_view_pager_large_video_image, parent, false
        );
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMultiViewPagerLargeVideoImageBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found when the block is left early.
        int id;
        missingId: {
            // Each step stores the id before looking it up, so at any break id names the view just
            // missing. With ll_top and photo_view both absent, only ll_top is reported, because
            // the search stops there.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_down_image;
            ImageView ivDownImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDownImage == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ll_check;
            LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
            if (llCheck == null) {
                break missingId;
            }

            id = R.id.ll_complete;
            LinearLayout llComplete = ViewBindings.findChildViewById(rootView, id);
            if (llComplete == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.photo_view;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // tv_check is bound as a TextView here, while the picture-video item binds the same id
            // name as an ImageView, so each binding follows its own layout's class for that id.
            id = R.id.tv_check;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_img_num;
            TextView tvImgNum = ViewBindings.findChildViewById(rootView, id);
            if (tvImgNum == null) {
                break missingId;
            }

            // The ConstraintLayout cast is reached only after all ten lookups succeed, so a wrong
            // root class surfaces as ClassCastException, not as a missing-view error.
            return new ItemMultiViewPagerLargeVideoImageBinding((ConstraintLayout) rootView, ivBack,
                ivDownImage, ivMore, llCheck, llComplete, llTop, photoView, tvCheck, tvComplete,
                tvImgNum);
        }
        // Reached only through a break; getResourceName gives the full entry name, such as
        // package:id/tv_img_num, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
