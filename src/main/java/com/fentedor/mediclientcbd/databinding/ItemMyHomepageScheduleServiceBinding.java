/*
 * Binds the item_my_homepage_schedule_service layout: a LinearLayout root with one ImageView and
 * two TextViews. inflate loads the layout and passes the root to bind. bind returns a binding only
 * when all three ids resolve and otherwise throws NullPointerException with the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemMyHomepageScheduleServiceBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot for adding to a container.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivServiceImage;

    @NonNull
    public final TextView tvServiceName;

    @NonNull
    public final TextView tvServicePrice;

    private ItemMyHomepageScheduleServiceBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView ivServiceImage,
        @NonNull TextView tvServiceName,
        @NonNull TextView tvServicePrice) {
        this.rootView = rootView;
        this.ivServiceImage = ivServiceImage;
        this.tvServiceName = tvServiceName;
        this.tvServicePrice = tvServicePrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyHomepageScheduleServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from one and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyHomepageScheduleServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the root itself, and addView then attaches it
        // when asked, so parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_my_homepage_schedule_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyHomepageScheduleServiceBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found when the block is left early.
        int id;
        missingId: {
            // Checked in the order image, name, price. With only tv_service_price missing, the
            // first two succeed and the break reports tv_service_price.
            id = R.id.iv_service_image;
            ImageView ivServiceImage = ViewBindings.findChildViewById(rootView, id);
            if (ivServiceImage == null) {
                break missingId;
            }

            id = R.id.tv_service_name;
            TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceName == null) {
                break missingId;
            }

            id = R.id.tv_service_price;
            TextView tvServicePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvServicePrice == null) {
                break missingId;
            }

            // Every argument is non-null at this point; a root that is not a LinearLayout fails
            // the cast.
            return new ItemMyHomepageScheduleServiceBinding((LinearLayout) rootView, ivServiceImage,
                tvServiceName, tvServicePrice);
        }
        // getResourceName converts id into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
