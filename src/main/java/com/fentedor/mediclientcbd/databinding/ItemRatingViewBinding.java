/*
 * Gives typed access to a RatingBar and two text views of the item_rating_view layout under a
 * LinearLayout root. Both inflate overloads delegate to bind. bind finds raring_bar,
 * tv_description and tv_title in that order and then creates the instance. When any of the three
 * is missing, bind throws NullPointerException with that view's resource name, and nothing is
 * constructed.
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

import com.hedgehog.ratingbar.RatingBar;
import com.fentedor.mediclientcbd.R;

public final class ItemRatingViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The RatingBar type comes from the com.hedgehog.ratingbar library, so the view with the
     * raring_bar id must be of that class.
     */
    @NonNull
    public final RatingBar raringBar;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    private ItemRatingViewBinding(@NonNull LinearLayout rootView, @NonNull RatingBar raringBar,
            @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.raringBar = raringBar;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the view is inflated without parent layout params and left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRatingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so that the returned view is the layout root rather than
        // parent.
        View root = inflater.inflate(R.layout.item_rating_view, parent, false);
        if (attachToParent) {
            // Attaching dereferences parent, so attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRatingViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Because id is set before each search, the block exits holding the failed id; if
        // raring_bar is present but tv_description is not, the message names tv_description.
        missingId: {
            id = R.id.raring_bar;
            RatingBar raringBar = ViewBindings.findChildViewById(rootView, id);
            if (raringBar == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root of the bound view to be a LinearLayout.
            return new ItemRatingViewBinding((LinearLayout) rootView, raringBar, tvDescription,
                    tvTitle);
        }
        // The numeric id is translated into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
