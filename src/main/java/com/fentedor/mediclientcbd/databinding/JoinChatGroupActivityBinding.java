/*
 * Binds the join_chat_group_activity layout: a LinearLayout root holding a join StateButton, a
 * CircleImageView portrait, an inner LinearLayout and two text views. inflate builds the tree and
 * passes the root to bind. bind resolves five IDs in order and either returns one holder with
 * final fields or throws NullPointerException naming the first missing ID. getRoot returns the
 * outer LinearLayout for placing in a view hierarchy.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

/**
 * Use the {@link #inflate(LayoutInflater)} and {@link #bind(View)} methods/fields
 * rather than other static methods/fields directly.  This class does not store any IDs.
 */
public final class JoinChatGroupActivityBinding {

    /**
     * Separate from llRoot: this is the cast top-level view, while llRoot is a view inside the
     * tree found by the ll_root ID.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StateButton btnJoin;

    @NonNull
    public final CircleImageView ivPortrait;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvGroupNumber;

    private JoinChatGroupActivityBinding(@NonNull LinearLayout rootView, @NonNull StateButton btnJoin, @NonNull CircleImageView ivPortrait, @NonNull LinearLayout llRoot, @NonNull TextView tvGroupName, @NonNull TextView tvGroupNumber) {
        this.rootView = rootView;
        this.btnJoin = btnJoin;
        this.ivPortrait = ivPortrait;
        this.llRoot = llRoot;
        this.tvGroupName = tvGroupName;
        this.tvGroupNumber = tvGroupNumber;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JoinChatGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root gets no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoinChatGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater does not attach; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.join_chat_group_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JoinChatGroupActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // Order is btn_join, iv_portrait, ll_root, tv_groupName, tv_groupNumber. For example, if
        // iv_portrait is missing, the three later IDs are never searched and the message names
        // iv_portrait.
        missingId: {
            id = R.id.btn_join;
            StateButton btnJoin = ViewBindings.findChildViewById(rootView, id);
            if (btnJoin == null) {
                break missingId;
            }

            id = R.id.iv_portrait;
            CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
            if (ivPortrait == null) {
                break missingId;
            }

            id = R.id.ll_root;
            LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            // R.id.tv_groupName matches the resource name exactly, so renaming that ID in the
            // layout breaks compilation here.
            id = R.id.tv_groupName;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tv_groupNumber;
            TextView tvGroupNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupNumber == null) {
                break missingId;
            }

            return new JoinChatGroupActivityBinding((LinearLayout) rootView, btnJoin, ivPortrait,
                    llRoot, tvGroupName, tvGroupNumber);
        }
        // Only the first missing ID is reported, even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
