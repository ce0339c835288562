/*
 * Gives typed access to a CircleImageView and three text views in the item_recent_personal layout,
 * whose root is a LinearLayout. inflate builds the view tree and bind resolves iv_image, tv_add,
 * tv_name and tv_phone in that order. When all are present, a new instance holds them alongside
 * the root. Otherwise bind throws NullPointerException carrying the resource name of the first one
 * missing, so the tree and this class must agree on ids and view types.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

public final class ItemRecentPersonalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with the iv_image id must be a CircleImageView from the common widget package.
     */
    @NonNull
    public final CircleImageView ivImage;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    private ItemRecentPersonalBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView ivImage, @NonNull TextView tvAdd, @NonNull TextView tvName,
            @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvAdd = tvAdd;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives no parent layout params, and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentPersonalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, the inflater returns the new view itself, so bind always receives the
        // layout root.
        View root = inflater.inflate(R.layout.item_recent_personal, parent, false);
        if (attachToParent) {
            // parent is dereferenced on this path and must be non-null whenever attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecentPersonalBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups stop at the first failure; e.g. if tv_add is missing, iv_image has already been
        // found, id equals R.id.tv_add, and tv_name and tv_phone are skipped.
        missingId: {
            id = R.id.iv_image;
            // The found view is cast to CircleImageView at this assignment, so a view of another
            // class with this id throws ClassCastException.
            CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new ItemRecentPersonalBinding((LinearLayout) rootView, ivImage, tvAdd, tvName,
                    tvPhone);
        }
        // The exception message carries the resource name of the missing id rather than its
        // integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
