/*
 * Gives typed access to an EditText, an image and a text view in the
 * item_recyclerview_visit_record layout, whose root is a LinearLayout. Inflation passes the new
 * tree to bind. bind locates et_input_event, iv_check and tv_event_name in that order. It returns
 * an instance only when all three are found, and otherwise throws NullPointerException naming the
 * first absent id. The fields keep the views found at bind time for as long as the binding lives.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemRecyclerviewVisitRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etInputEvent;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvEventName;

    private ItemRecyclerviewVisitRecordBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etInputEvent, @NonNull ImageView ivCheck,
            @NonNull TextView tvEventName) {
        this.rootView = rootView;
        this.etInputEvent = etInputEvent;
        this.ivCheck = ivCheck;
        this.tvEventName = tvEventName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerviewVisitRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the row is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerviewVisitRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the inflater return the new view, not parent; the
        // optional attach follows.
        View root = inflater.inflate(R.layout.item_recyclerview_visit_record, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because it is used directly
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerviewVisitRecordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step writes id before searching, so if et_input_event is found but iv_check is not,
        // the block exits with R.id.iv_check and tv_event_name is never looked up.
        missingId: {
            id = R.id.et_input_event;
            // A view carrying this id that is not an EditText fails at this assignment with
            // ClassCastException.
            EditText etInputEvent = ViewBindings.findChildViewById(rootView, id);
            if (etInputEvent == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.tv_event_name;
            TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
            if (tvEventName == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new ItemRecyclerviewVisitRecordBinding((LinearLayout) rootView, etInputEvent,
                    ivCheck, tvEventName);
        }
        // The integer id is converted to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
