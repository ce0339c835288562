/*
 * Binds a LinearLayout row with a StateButton, a CircleImageView and two TextViews. bind checks
 * the four children one after another and builds the holder only when all are found. The inflate
 * overloads feed a freshly inflated row into the same bind path, and getRoot returns the cast root
 * for adding to a list or container.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ItemFriendsApplyListLayoutBinding {
    public final StateButton btnCommon;
    public final CircleImageView ivPortrait;
    private final LinearLayout rootView;
    public final TextView tvName;
    public final TextView tvSource;

    private ItemFriendsApplyListLayoutBinding(LinearLayout linearLayout, StateButton stateButton, CircleImageView circleImageView, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.btnCommon = stateButton;
        this.ivPortrait = circleImageView;
        this.tvName = textView;
        this.tvSource = textView2;
    }

    /**
     * Lookups run in the fixed order btn_common, iv_portrait, tv_name, tv_source, reassigning i
     * before each. If tv_name is missing, i equals R.id.tv_name when the throw runs, so the
     * message reports that ID and tv_source is not checked.
     */
    public static ItemFriendsApplyListLayoutBinding bind(View view) {
        int i = R.id.btn_common;
        StateButton stateButton = (StateButton) ViewBindings.findChildViewById(view, i);
        if (stateButton != null) {
            i = R.id.iv_portrait;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, i);
            if (circleImageView != null) {
                i = R.id.tv_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.tv_source;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        return new ItemFriendsApplyListLayoutBinding((LinearLayout) view, stateButton, circleImageView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Convenience overload with a null parent and z false, so nothing is attached and no container
     * layout parameters are applied.
     */
    public static ItemFriendsApplyListLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemFriendsApplyListLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_friends_apply_list_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
