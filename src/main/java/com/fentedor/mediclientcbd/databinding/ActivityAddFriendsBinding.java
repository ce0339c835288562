/*
 * Gives typed access to the activity_add_friends layout: a LinearLayout root with two LinearLayout
 * children. Both inflate methods end in bind, which requires both children and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ActivityAddFriendsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    /**
     * Both fields are typed only as LinearLayout; the views inside them get no fields in this
     * binding.
     */
    @NonNull
    public final LinearLayout llAddFirends;
    @NonNull
    public final LinearLayout llMyqrcode;

    private ActivityAddFriendsBinding(
             @NonNull LinearLayout rootView, 
             @NonNull LinearLayout llAddFirends, 
             @NonNull LinearLayout llMyqrcode) {
        this.rootView = rootView;
        this.llAddFirends = llAddFirends;
        this.llMyqrcode = llMyqrcode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned unattached; only addView attaches it, and that requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_add_friends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddFriendsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ll_addFirends is checked before ll_myqrcode, so if both are absent only
            // ll_addFirends is reported.
            id = R.id.ll_addFirends;
            LinearLayout llAddFirends = ViewBindings.findChildViewById(rootView, id);
            if (llAddFirends == null) {
                break missingId;
            }
            id = R.id.ll_myqrcode;
            LinearLayout llMyqrcode = ViewBindings.findChildViewById(rootView, id);
            if (llMyqrcode == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails here with ClassCastException.
            return new ActivityAddFriendsBinding((LinearLayout) rootView, llAddFirends, llMyqrcode);
        }
        // id still holds the failed lookup's id, which getResourceName expands to its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
