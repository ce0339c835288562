/*
 * Binds the item_my_homepage_schedule_address layout, whose root is a CardView that doubles as the
 * layout's card_view. bind casts the root first, then looks up two ImageViews and two TextViews by
 * id. If all exist, it returns a binding whose rootView and cardView fields point to the same
 * CardView. inflate loads the layout and delegates to bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemMyHomepageScheduleAddressBinding implements ViewBinding {
    /**
     * Same object as cardView; getRoot returns it typed as CardView.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Taken from the root instead of a lookup, because findChildViewById does not check the root
     * view itself.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivScheduleAddress;

    @NonNull
    public final ImageView ivScheduleTime;

    @NonNull
    public final TextView tvScheduleAddress;

    @NonNull
    public final TextView tvScheduleTime;

    private ItemMyHomepageScheduleAddressBinding(@NonNull CardView rootView,
        @NonNull CardView cardView,
        @NonNull ImageView ivScheduleAddress,
        @NonNull ImageView ivScheduleTime,
        @NonNull TextView tvScheduleAddress,
        @NonNull TextView tvScheduleTime) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivScheduleAddress = ivScheduleAddress;
        this.ivScheduleTime = ivScheduleTime;
        this.tvScheduleAddress = tvScheduleAddress;
        this.tvScheduleTime = tvScheduleTime;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyHomepageScheduleAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyHomepageScheduleAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the CardView root; parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_my_homepage_schedule_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The CardView cast comes before any lookup, so a root of another class throws
     * ClassCastException even when child views are also missing.
     */
    @NonNull
    public static ItemMyHomepageScheduleAddressBinding bind(@NonNull View rootView) {
        // The root view itself is the card_view of the layout.
        CardView cardView = (CardView) rootView;

        // id holds the first required view that could not be found when the block is left early.
        int id;
        missingId: {
            // If iv_schedule_address is absent, the break happens at once and the message names
            // it, whatever the state of the other three views.
            id = R.id.iv_schedule_address;
            ImageView ivScheduleAddress = ViewBindings.findChildViewById(rootView, id);
            if (ivScheduleAddress == null) {
                break missingId;
            }

            id = R.id.iv_schedule_time;
            ImageView ivScheduleTime = ViewBindings.findChildViewById(rootView, id);
            if (ivScheduleTime == null) {
                break missingId;
            }

            id = R.id.tv_schedule_address;
            TextView tvScheduleAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleAddress == null) {
                break missingId;
            }

            id = R.id.tv_schedule_time;
            TextView tvScheduleTime = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleTime == null) {
                break missingId;
            }

            // This cast is on the same object as the earlier one, which has already succeeded.
            return new ItemMyHomepageScheduleAddressBinding((CardView) rootView, cardView,
                ivScheduleAddress, ivScheduleTime, tvScheduleAddress, tvScheduleTime);
        }
        // Formats id as package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
