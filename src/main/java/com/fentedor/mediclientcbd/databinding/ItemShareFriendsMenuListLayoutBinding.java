/*
 * Binds the item_share_friends_menu_list_layout row, a LinearLayout root holding a CircleImageView
 * portrait and a name TextView. It uses the same IDs, iv_portrait and tv_name, as the
 * share-friends row but has no check image. bind finds both children and then builds the binding,
 * and inflate passes new trees to bind.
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

public final class ItemShareFriendsMenuListLayoutBinding {
    @NonNull
    public final CircleImageView ivPortrait;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvName;

    private ItemShareFriendsMenuListLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull CircleImageView circleImageView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.ivPortrait = circleImageView;
        this.tvName = textView;
    }

    @NonNull
    public static ItemShareFriendsMenuListLayoutBinding bind(@NonNull View view) {
        // iv_portrait is looked up first, so if both children are missing only iv_portrait appears
        // in the error.
        int i = R.id.iv_portrait;
        // A view with this ID that is not a CircleImageView fails the cast with a
        // ClassCastException instead of the missing-view error.
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, i);
        if (circleImageView != null) {
            i = R.id.tv_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new ItemShareFriendsMenuListLayoutBinding((LinearLayout) view, circleImageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemShareFriendsMenuListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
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

    /**
     * inflate passes attachToRoot as false and calls addView itself, so the returned binding
     * always wraps the row root, whether or not it was attached.
     */
    @NonNull
    public static ItemShareFriendsMenuListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_share_friends_menu_list_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
