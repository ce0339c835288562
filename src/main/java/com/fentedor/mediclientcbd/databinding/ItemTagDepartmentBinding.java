/*
 * Binds item_tag_department, a ConstraintLayout root containing an arrow image, a LinearLayout and
 * a name text. bind looks up iv_arrow, layout_view and tv_name by id, and the root also serves as
 * linParent without a lookup. Any missing child stops bind and throws with that child's id name.
 * Otherwise the fields stay fixed to this one tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemTagDepartmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout layoutView;

    /**
     * The same object that getRoot returns, set in bind by casting the root rather than by id.
     */
    @NonNull
    public final ConstraintLayout linParent;

    @NonNull
    public final TextView tvName;

    private ItemTagDepartmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivArrow, @NonNull LinearLayout layoutView,
            @NonNull ConstraintLayout linParent, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.layoutView = layoutView;
        this.linParent = linParent;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagDepartmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_tag_department, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagDepartmentBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // If iv_arrow and tv_name are both missing, only iv_arrow is named.
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.layout_view;
            LinearLayout layoutView = ViewBindings.findChildViewById(rootView, id);
            if (layoutView == null) {
                break missingId;
            }

            // findChildViewById searches the root's descendants, not the root itself, so the root
            // is cast directly here. No id check applies, and the cast throws if the root is not a
            // ConstraintLayout.
            ConstraintLayout linParent = (ConstraintLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemTagDepartmentBinding((ConstraintLayout) rootView, ivArrow, layoutView,
                    linParent, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
