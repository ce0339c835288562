/*
 * Binds the activity_order_call_phone layout: a LinearLayout root with an IconButton, a
 * CircleImageView and three TextViews. inflate creates the tree and passes it to bind. bind finds
 * five child views by id in order and returns a binding only if none is absent; the first absent
 * one causes a NullPointerException carrying its resource name.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.res.widget.IconButton;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

/**
 * 拨打电话
 */
public final class ActivityOrderCallPhoneBinding {
    /**
     * Exposed only through getRoot; set from the cast root in bind.
     */
    private final LinearLayout rootView;

    public final IconButton btnCall;

    public final CircleImageView ivPortrait;

    /**
     * tvReceive, tvReplace and tvUsername are all TextViews, told apart only by the ids
     * tv_receive, tv_replace and tv_username in bind.
     */
    public final TextView tvReceive;

    public final TextView tvReplace;

    public final TextView tvUsername;

    private ActivityOrderCallPhoneBinding(LinearLayout rootView, IconButton btnCall,
            CircleImageView ivPortrait, TextView tvReceive, TextView tvReplace,
            TextView tvUsername) {
        this.rootView = rootView;
        this.btnCall = btnCall;
        this.ivPortrait = ivPortrait;
        this.tvReceive = tvReceive;
        this.tvReplace = tvReplace;
        this.tvUsername = tvUsername;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOrderCallPhoneBinding inflate(LayoutInflater inflater) {
        // Same as passing a null parent with attach false.
        return inflate(inflater, null, false);
    }

    public static ActivityOrderCallPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets attachToRoot false so it returns the layout root; attaching is done by
        // the following addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_order_call_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOrderCallPhoneBinding bind(View rootView) {
        int id;
        // Lookup order is btn_call, iv_portrait, tv_receive, tv_replace, tv_username, with id set
        // before each lookup for the error path.
        missingId: {
            id = R.id.btn_call;
            IconButton btnCall = (IconButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCall != null) {
                id = R.id.iv_portrait;
                CircleImageView ivPortrait = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivPortrait != null) {
                    id = R.id.tv_receive;
                    TextView tvReceive = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvReceive != null) {
                        id = R.id.tv_replace;
                        TextView tvReplace = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvReplace != null) {
                            id = R.id.tv_username;
                            TextView tvUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvUsername != null) {
                                // The cast fails with a ClassCastException if the layout's root is
                                // not a LinearLayout.
                                return new ActivityOrderCallPhoneBinding((LinearLayout) rootView,
                                        btnCall, ivPortrait, tvReceive, tvReplace, tvUsername);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, a tree with every view but tv_replace stops with id equal to
        // R.id.tv_replace, and tv_username is not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
