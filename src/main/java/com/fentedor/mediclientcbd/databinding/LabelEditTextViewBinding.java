/*
 * Binds the label_edit_text_view layout, a RelativeLayout holding one EditText. inflate produces
 * the tree and passes the root to bind. bind checks that et_content exists before returning the
 * holder, and otherwise throws NullPointerException naming that ID.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

/**
 * Use the {@link #inflate(LayoutInflater)} and {@link #bind(View)} methods/fields
 * rather than other static methods/fields directly.  This class does not store any IDs.
 */
public final class LabelEditTextViewBinding {

    /**
     * bind casts the root to RelativeLayout, so the layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child exposed; other views in the layout, if any, have no field here.
     */
    @NonNull
    public final EditText etContent;

    private LabelEditTextViewBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent) {
        this.rootView = rootView;
        this.etContent = etContent;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelEditTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelEditTextViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; attachToParent true then needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.label_edit_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelEditTextViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the missing view.
        int id;
        // With a single ID, the block either returns or is left with id equal to R.id.et_content,
        // so the message always names et_content.
        missingId: {
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            return new LabelEditTextViewBinding((RelativeLayout) rootView, etContent);
        }
        // getResourceName turns the int ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
