/*
 * Binds the item_share_group_list_layout row, a LinearLayout root with a CircleImageView portrait
 * and two TextViews for the group count and group name. bind checks iv_portrait, tv_groupCount and
 * tv_groupName in that order and stops at the first that is missing. inflate sends each new tree
 * through bind.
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

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

public final class ItemShareGroupListLayoutBinding {
    @NonNull
    public final CircleImageView ivPortrait;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvGroupCount;
    @NonNull
    public final TextView tvGroupName;

    private ItemShareGroupListLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull CircleImageView circleImageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.ivPortrait = circleImageView;
        // The count view is the first TextView argument and the name view the second, matching the
        // order in which bind looks them up.
        this.tvGroupCount = textView;
        this.tvGroupName = textView2;
    }

    @NonNull
    public static ItemShareGroupListLayoutBinding bind(@NonNull View view) {
        int i = R.id.iv_portrait;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, i);
        if (circleImageView != null) {
            // These two IDs are mixed case, tv_groupCount and tv_groupName, unlike the snake_case
            // IDs beside them; the layout must keep this exact spelling or the lookup returns
            // null.
            i = R.id.tv_groupCount;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.tv_groupName;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    return new ItemShareGroupListLayoutBinding((LinearLayout) view, circleImageView, textView, textView2);
                }
            }
        }
        // If tv_groupCount is absent, i was just set to R.id.tv_groupCount, so the message names
        // it and tv_groupName is not searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemShareGroupListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ItemShareGroupListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_share_group_list_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
