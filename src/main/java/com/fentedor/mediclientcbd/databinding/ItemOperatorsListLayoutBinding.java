/*
 * Binds the item_operators_list_layout row, a RelativeLayout root with four required children: two
 * image views and two text views. bind finds those children in order and, when all exist, builds
 * the binding with the root passed twice, as rootView and as relParent. Any missing child makes it
 * throw with that child's id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class ItemOperatorsListLayoutBinding {
    public final ImageView ivIndex;
    public final CircleImageView ivPortrait;
    /**
     * Set to the root view itself rather than a looked-up child, so it always equals
     * getRootView().
     */
    public final RelativeLayout relParent;
    private final RelativeLayout rootView;
    public final TextView tvName;
    public final ShapeTextView tvRole;

    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    private ItemOperatorsListLayoutBinding(RelativeLayout rootView, ImageView ivIndex, CircleImageView ivPortrait, RelativeLayout relParent, TextView tvName, ShapeTextView tvRole) {
        this.rootView = rootView;
        this.ivIndex = ivIndex;
        this.ivPortrait = ivPortrait;
        this.relParent = relParent;
        this.tvName = tvName;
        this.tvRole = tvRole;
    }

    public static ItemOperatorsListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because the root is inflated unattached
     * and then added with parent.addView.
     */
    public static ItemOperatorsListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_operators_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOperatorsListLayoutBinding bind(View rootView) {
        int id = R.id.iv_index;
        ImageView ivIndex = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_index);
        if (ivIndex != null) {
            id = R.id.iv_portrait;
            CircleImageView ivPortrait = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.iv_portrait);
            if (ivPortrait != null) {
                // relParent needs no lookup or null check since it is the root itself. id is not
                // changed here, so the next step sets it to R.id.tv_name.
                RelativeLayout relParent = (RelativeLayout) rootView;
                id = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                if (tvName != null) {
                    id = R.id.tv_role;
                    ShapeTextView tvRole = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_role);
                    if (tvRole != null) {
                        // relParent fills both the rootView and relParent parameters. A root that
                        // is not a RelativeLayout has already thrown ClassCastException at the
                        // cast above.
                        return new ItemOperatorsListLayoutBinding(relParent, ivIndex, ivPortrait, relParent, tvName, tvRole);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
