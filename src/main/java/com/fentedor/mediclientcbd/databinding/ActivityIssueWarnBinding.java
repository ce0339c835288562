/*
 * Binds the activity_issue_warn layout, whose root is a LinearLayout, to typed fields: two
 * included sub-layouts, each wrapped in its own binding, and a ShapeTextView. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated root to
 * bind. Both paths end in bind, which resolves every required child before the private constructor
 * runs, so a returned binding never holds a null field.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityIssueWarnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeFormMediaAddBinding includeFormMediaAdd;

    @NonNull
    public final IncludeIssueWarnBinding includeIssueWarn;

    @NonNull
    public final ShapeTextView stvSave;

    private ActivityIssueWarnBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeFormMediaAddBinding includeFormMediaAdd,
            @NonNull IncludeIssueWarnBinding includeIssueWarn, @NonNull ShapeTextView stvSave) {
        this.rootView = rootView;
        this.includeFormMediaAdd = includeFormMediaAdd;
        this.includeIssueWarn = includeIssueWarn;
        this.stvSave = stvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIssueWarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIssueWarnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than parent, while parent still supplies layout params. The view is added by hand below,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_issue_warn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIssueWarnBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.include_form_media_add;
            View includeFormMediaAdd = ViewBindings.findChildViewById(rootView, id);
            if (includeFormMediaAdd != null) {
                // The include's view is handed to IncludeFormMediaAddBinding.bind, which checks
                // that sub-layout's own children and may throw before the later lookups here run.
                IncludeFormMediaAddBinding binding_includeFormMediaAdd = IncludeFormMediaAddBinding.bind(includeFormMediaAdd);
                id = R.id.include_issue_warn;
                View includeIssueWarn = ViewBindings.findChildViewById(rootView, id);
                if (includeIssueWarn != null) {
                    IncludeIssueWarnBinding binding_includeIssueWarn = IncludeIssueWarnBinding.bind(includeIssueWarn);
                    id = R.id.stv_save;
                    ShapeTextView stvSave = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                    if (stvSave != null) {
                        return new ActivityIssueWarnBinding((LinearLayout) rootView, binding_includeFormMediaAdd, binding_includeIssueWarn, stvSave);
                    }
                    // Reached when stv_save is missing; leaving the labeled block skips the return
                    // and, with id still equal to R.id.stv_save, falls through to the exception.
                    break missingId;
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
