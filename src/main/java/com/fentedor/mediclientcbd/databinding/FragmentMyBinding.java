/*
 * Binds the fragment_my layout. bind looks up twelve child views in a fixed order: two
 * ImageButtons, an ImageView, a CircleImageView, four LinearLayouts, a NestedScrollView, a
 * ShapeTextView, a TextView and a NestRecyclerView. It throws a NullPointerException naming the
 * first one that is missing; otherwise it builds the binding. The LinearLayout root fills both
 * rootView and layoutParent, so code that changes either one is touching the same view. The
 * inflate overloads build the layout detached and pass its root to bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.NestRecyclerView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyBinding {
    public final ImageButton btnMessage;
    public final ImageButton btnSetting;
    public final ImageView ivMyQrode;
    public final CircleImageView ivPortrait;
    /**
     * This view is not looked up by id. bind passes the root itself here, so layoutParent and
     * getRootView return the same LinearLayout.
     */
    public final LinearLayout layoutParent;
    public final LinearLayout llAllOrder;
    public final LinearLayout llWaitEvaluate;
    public final LinearLayout llWaitPay;
    public final LinearLayout llWaitService;
    private final LinearLayout rootView;
    public final NestedScrollView scrollLayout;
    public final ShapeTextView tvLabel;
    public final TextView tvUsername;
    public final NestRecyclerView xRecyclerView;

    /**
     * Arguments follow the field declaration order. The first and sixth receive the same root view
     * from bind.
     */
    private FragmentMyBinding(LinearLayout linearLayout, ImageButton imageButton, ImageButton imageButton2, ImageView imageView, CircleImageView circleImageView, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, NestedScrollView nestedScrollView, ShapeTextView shapeTextView, TextView textView, NestRecyclerView nestRecyclerView) {
        this.rootView = linearLayout;
        this.btnMessage = imageButton;
        this.btnSetting = imageButton2;
        this.ivMyQrode = imageView;
        this.ivPortrait = circleImageView;
        this.layoutParent = linearLayout2;
        this.llAllOrder = linearLayout3;
        this.llWaitEvaluate = linearLayout4;
        this.llWaitPay = linearLayout5;
        this.llWaitService = linearLayout6;
        this.scrollLayout = nestedScrollView;
        this.tvLabel = shapeTextView;
        this.tvUsername = textView;
        this.xRecyclerView = nestRecyclerView;
    }

    public static FragmentMyBinding bind(View view) {
        // i tracks the id of the current lookup so that the single throw below names the first
        // missing view. For example, if the four lookups through iv_portrait succeed and
        // ll_all_order fails, i is R.id.ll_all_order and the message names it.
        int i = R.id.btn_message;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btn_message);
        if (imageButton != null) {
            i = R.id.btn_setting;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, R.id.btn_setting);
            if (imageButton2 != null) {
                i = R.id.iv_my_qrode;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_my_qrode);
                if (imageView != null) {
                    i = R.id.iv_portrait;
                    CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.iv_portrait);
                    if (circleImageView != null) {
                        // The root is cast only after the first four views are found. A root of
                        // the wrong type with a missing button therefore fails with the
                        // NullPointerException; once those four exist, a non-LinearLayout root
                        // throws ClassCastException.
                        LinearLayout linearLayout = (LinearLayout) view;
                        i = R.id.ll_all_order;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_all_order);
                        if (linearLayout2 != null) {
                            i = R.id.ll_wait_evaluate;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_wait_evaluate);
                            if (linearLayout3 != null) {
                                i = R.id.ll_wait_pay;
                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_wait_pay);
                                if (linearLayout4 != null) {
                                    i = R.id.ll_wait_service;
                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_wait_service);
                                    if (linearLayout5 != null) {
                                        i = R.id.scroll_layout;
                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_layout);
                                        if (nestedScrollView != null) {
                                            i = R.id.tv_label;
                                            ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tv_label);
                                            if (shapeTextView != null) {
                                                i = R.id.tv_username;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_username);
                                                if (textView != null) {
                                                    i = R.id.xRecyclerView;
                                                    // This is the last of the twelve lookups, and the
                                                    // binding is built only if every one of them
                                                    // returned non-null.
                                                    NestRecyclerView nestRecyclerView = (NestRecyclerView) ViewBindings.findChildViewById(view, R.id.xRecyclerView);
                                                    if (nestRecyclerView != null) {
                                                        return new FragmentMyBinding(linearLayout, imageButton, imageButton2, imageView, circleImageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, nestedScrollView, shapeTextView, textView, nestRecyclerView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here, and getResourceName supplies the full name of
        // id i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMyBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with false inflates the root detached and without parent layout params.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentMyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so that bind sees the layout root. When z is true the root is
        // added to viewGroup afterwards, which then must not be null.
        View inflate = layoutInflater.inflate(R.layout.fragment_my, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public View getRoot() {
        // Both getters return the same LinearLayout, which is also layoutParent.
        return getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
