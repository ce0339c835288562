/*
 * Gives typed access to the activity_add_account_zfb layout: a LinearLayout root holding a
 * StateButton and two EditText fields. Both inflate methods end in bind, which requires all three
 * children and throws NullPointerException naming the first id it cannot find.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ActivityAddAccountZfbBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    /**
     * StateButton comes from com.zallalio.common.widget, so the view with id btn_add must be of
     * that class, or the cast in bind fails.
     */
    @NonNull
    public final StateButton btnAdd;
    @NonNull
    public final EditText edtAccount;
    @NonNull
    public final EditText edtName;

    private ActivityAddAccountZfbBinding(
             @NonNull LinearLayout rootView, 
             @NonNull StateButton btnAdd, 
             @NonNull EditText edtAccount, 
             @NonNull EditText edtName) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.edtAccount = edtAccount;
        this.edtName = edtName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddAccountZfbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddAccountZfbBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the root is attached later by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_add_account_zfb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddAccountZfbBinding bind(@NonNull View rootView) {
        // id keeps the last id searched for, so the throw can name the missing view.
        int id;
        missingId: {
            // Lookups run btn_add, edt_account, edt_name; the first one missing ends the search.
            id = R.id.btn_add;
            StateButton btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }
            id = R.id.edt_account;
            EditText edtAccount = ViewBindings.findChildViewById(rootView, id);
            if (edtAccount == null) {
                break missingId;
            }
            id = R.id.edt_name;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityAddAccountZfbBinding((LinearLayout) rootView, btnAdd, edtAccount, edtName);
        }
        // The message holds the full resource name, for example one ending in id/edt_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
