/*
 * Binds the item_my_assistant layout: a LinearLayout root holding a CircleImageView, a TextView
 * and a ShapeTextView. inflate produces the root, and bind looks up the three children by id. bind
 * either returns a binding holding all of them or throws NullPointerException naming the first one
 * absent.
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
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class ItemMyAssistantBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the same object that bind received as its argument.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView ivPortrait;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ShapeTextView tvRole;

    private ItemMyAssistantBinding(@NonNull LinearLayout rootView,
        @NonNull CircleImageView ivPortrait,
        @NonNull TextView tvName,
        @NonNull ShapeTextView tvRole) {
        this.rootView = rootView;
        this.ivPortrait = ivPortrait;
        this.tvName = tvName;
        this.tvRole = tvRole;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyAssistantBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, so the caller adds getRoot to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyAssistantBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so inflate returns the layout root. Attaching happens on
        // the next lines, and only then is a non-null parent required.
        View root = inflater.inflate(R.layout.item_my_assistant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyAssistantBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found when the block is left early.
        int id;
        missingId: {
            // Order matters for the error: with iv_portrait and tv_name both missing, the break
            // happens at iv_portrait, and that is the only name reported.
            id = R.id.iv_portrait;
            CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
            if (ivPortrait == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_role;
            ShapeTextView tvRole = ViewBindings.findChildViewById(rootView, id);
            if (tvRole == null) {
                break missingId;
            }

            // The root must be a LinearLayout. tvRole must be the ShapeTextView from
            // com.zallalio.common.widget; a same-named class from another package fails the assignment.
            return new ItemMyAssistantBinding((LinearLayout) rootView, ivPortrait, tvName, tvRole);
        }
        // id here is whichever view the break left unresolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
