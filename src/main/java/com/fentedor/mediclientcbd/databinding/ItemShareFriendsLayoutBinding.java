/*
 * Binds the item_share_friends_layout row, a LinearLayout root with a check ImageView, a
 * CircleImageView portrait from the common widget library and a name TextView. bind looks up
 * iv_check, iv_portrait and tv_name in that order and constructs the binding only once all three
 * are found. inflate routes every new tree through bind.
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

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

public final class ItemShareFriendsLayoutBinding {
    @NonNull
    public final ImageView ivCheck;
    /**
     * Typed as the library's CircleImageView, so the iv_portrait view in the layout must be that
     * class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final CircleImageView ivPortrait;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvName;

    private ItemShareFriendsLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull CircleImageView circleImageView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.ivCheck = imageView;
        this.ivPortrait = circleImageView;
        this.tvName = textView;
    }

    @NonNull
    public static ItemShareFriendsLayoutBinding bind(@NonNull View view) {
        // Each failed check drops to the throw with i still set to the ID just tried; the first
        // missing view of the three is the one reported.
        int i = R.id.iv_check;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.iv_portrait;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, i);
            if (circleImageView != null) {
                i = R.id.tv_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // The root is cast here, after all lookups; a root that is not a LinearLayout
                    // fails with a ClassCastException.
                    return new ItemShareFriendsLayoutBinding((LinearLayout) view, imageView, circleImageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemShareFriendsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
    public static ItemShareFriendsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_share_friends_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
