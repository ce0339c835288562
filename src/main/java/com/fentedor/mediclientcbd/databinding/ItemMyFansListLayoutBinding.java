/*
 * Binds the item_my_fans_list_layout layout, a LinearLayout root with nine child views: a
 * CircleImageView portrait, an ImageView, five TextViews and two ShapeTextViews from different
 * packages. inflate loads the layout and passes its root to bind, which resolves the nine ids in a
 * fixed order and only then constructs the binding. An absent view stops bind with a
 * NullPointerException naming that id. A view of the wrong class fails with ClassCastException at
 * its assignment.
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

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

public final class ItemMyFansListLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout; the root is never searched for its own id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView ivPortrait;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final TextView tvDocType;

    /**
     * tvFollow is the ShapeTextView from com.zallalio.common.res.widget, the one named by the import.
     */
    @NonNull
    public final ShapeTextView tvFollow;

    @NonNull
    public final TextView tvHospitalName;

    /**
     * tvLevelType is a different ShapeTextView, from com.zallalio.common.widget. It is written in full
     * because the short name is taken by the import. If the layout swaps the two classes, the
     * assignments in bind throw ClassCastException.
     */
    @NonNull
    public final com.zallalio.common.widget.ShapeTextView tvLevelType;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSpecialty;

    @NonNull
    public final TextView tvTitleType;

    /**
     * The parameter order mirrors the lookup order in bind. Because the two ShapeTextView types
     * differ, swapping the tvFollow and tvLevelType arguments would not compile.
     */
    private ItemMyFansListLayoutBinding(@NonNull LinearLayout rootView,
        @NonNull CircleImageView ivPortrait,
        @NonNull ImageView ivStar,
        @NonNull TextView tvDocType,
        @NonNull ShapeTextView tvFollow,
        @NonNull TextView tvHospitalName,
        @NonNull com.zallalio.common.widget.ShapeTextView tvLevelType,
        @NonNull TextView tvName,
        @NonNull TextView tvSpecialty,
        @NonNull TextView tvTitleType) {
        this.rootView = rootView;
        this.ivPortrait = ivPortrait;
        this.ivStar = ivStar;
        this.tvDocType = tvDocType;
        this.tvFollow = tvFollow;
        this.tvHospitalName = tvHospitalName;
        this.tvLevelType = tvLevelType;
        this.tvName = tvName;
        this.tvSpecialty = tvSpecialty;
        this.tvTitleType = tvTitleType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyFansListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so addView is never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyFansListLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate hands back the layout root rather than parent.
        // Attaching is done by addView only when attachToParent is true, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.item_my_fans_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyFansListLayoutBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found when the block is left early.
        int id;
        missingId: {
            // Nine lookups run in order, and the first null breaks out. With tv_docType missing,
            // ivPortrait and ivStar are found, id becomes R.id.tv_docType, and the later ids are
            // never checked.
            id = R.id.iv_portrait;
            CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
            if (ivPortrait == null) {
                break missingId;
            }

            id = R.id.iv_star;
            ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) {
                break missingId;
            }

            id = R.id.tv_docType;
            TextView tvDocType = ViewBindings.findChildViewById(rootView, id);
            if (tvDocType == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            // The lookup's generic type follows the declared variable, so the check that the view
            // really is this ShapeTextView happens on this assignment.
            ShapeTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_hospitalName;
            TextView tvHospitalName = ViewBindings.findChildViewById(rootView, id);
            if (tvHospitalName == null) {
                break missingId;
            }

            id = R.id.tv_levelType;
            com.zallalio.common.widget.ShapeTextView tvLevelType = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelType == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_specialty;
            TextView tvSpecialty = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialty == null) {
                break missingId;
            }

            id = R.id.tv_titleType;
            TextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleType == null) {
                break missingId;
            }

            // Reached only after all nine views were found; the LinearLayout cast on rootView can
            // still throw if the layout root is of another class.
            return new ItemMyFansListLayoutBinding((LinearLayout) rootView, ivPortrait, ivStar,
                tvDocType, tvFollow, tvHospitalName, tvLevelType, tvName, tvSpecialty, tvTitleType);
        }
        // Reachable only through a break; getResourceName yields a name like package:id/tv_docType
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
