/*
 * Binds the activity_my_qr_code layout: a LinearLayout root with a CircleImageView, an ImageView,
 * a ShapeLinearLayout and a TextView, each exposed as a public final field. inflate creates the
 * tree and delegates to bind, which resolves the four ids in turn. Callers either get a binding
 * whose every field is non-null or a NullPointerException naming the first id not found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.res.widget.ShapeLinearLayout;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMyQrCodeBinding {
    private final LinearLayout rootView;

    public final CircleImageView ivPortrait;

    public final ImageView ivQrcode;

    /**
     * The lookup in bind uses R.id.ll_qrocde, so this field and that layout id must change
     * together.
     */
    public final ShapeLinearLayout llQrocde;

    public final TextView tvUsername;

    private ActivityMyQrCodeBinding(LinearLayout rootView, CircleImageView ivPortrait,
            ImageView ivQrcode, ShapeLinearLayout llQrocde, TextView tvUsername) {
        this.rootView = rootView;
        this.ivPortrait = ivPortrait;
        this.ivQrcode = ivQrcode;
        this.llQrocde = llQrocde;
        this.tvUsername = tvUsername;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMyQrCodeBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so nothing is added to a container.
        return inflate(inflater, null, false);
    }

    public static ActivityMyQrCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the layout root itself rather than parent;
        // attaching, if asked, happens on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMyQrCodeBinding bind(View rootView) {
        int id;
        // Four lookups in a fixed order: iv_portrait, iv_qrcode, ll_qrocde, tv_username. Each must
        // succeed for the next to run, and id is updated before each so the failure path knows
        // which one stopped the chain.
        missingId: {
            id = R.id.iv_portrait;
            CircleImageView ivPortrait = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPortrait != null) {
                id = R.id.iv_qrcode;
                ImageView ivQrcode = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivQrcode != null) {
                    id = R.id.ll_qrocde;
                    ShapeLinearLayout llQrocde = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llQrocde != null) {
                        id = R.id.tv_username;
                        TextView tvUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvUsername != null) {
                            // The cast needs the layout root to be a LinearLayout; any other root
                            // type ends in a ClassCastException here, even when all four children
                            // exist.
                            return new ActivityMyQrCodeBinding((LinearLayout) rootView, ivPortrait,
                                    ivQrcode, llQrocde, tvUsername);
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only after break missingId; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
