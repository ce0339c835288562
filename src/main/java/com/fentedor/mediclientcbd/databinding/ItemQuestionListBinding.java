/*
 * Gives typed access to four text views of the item_question_list layout, whose root is a
 * LinearLayout. inflate creates the tree and passes it to bind. bind looks up tv_name, tv_status,
 * tv_title and tv_updated_time in that order. It returns a binding holding all four plus the root,
 * or throws NullPointerException naming the first id not found. Since bind accepts any existing
 * view, callers can also attach it to a row that was inflated elsewhere.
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

import com.fentedor.mediclientcbd.R;

public final class ItemQuestionListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUpdatedTime;

    private ItemQuestionListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
            @NonNull TextView tvStatus, @NonNull TextView tvTitle,
            @NonNull TextView tvUpdatedTime) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvUpdatedTime = tvUpdatedTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuestionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root, which bind
        // needs; attaching is optional and done below.
        View root = inflater.inflate(R.layout.item_question_list, parent, false);
        if (attachToParent) {
            // When attaching, parent is used directly, so it must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuestionListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id always holds the id of the lookup in progress; with tv_name and tv_status present but
        // tv_title absent, the block exits with R.id.tv_title and tv_updated_time is never
        // checked.
        missingId: {
            id = R.id.tv_name;
            // A view found with this id but not a TextView fails at this assignment with
            // ClassCastException, since the generic result is cast here.
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_updated_time;
            TextView tvUpdatedTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdatedTime == null) {
                break missingId;
            }

            // The root cast assumes a LinearLayout; any other root type throws ClassCastException.
            return new ItemQuestionListBinding((LinearLayout) rootView, tvName, tvStatus, tvTitle,
                    tvUpdatedTime);
        }
        // The message uses the resource name instead of the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
