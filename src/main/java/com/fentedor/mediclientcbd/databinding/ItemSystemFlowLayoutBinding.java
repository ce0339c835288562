/*
 * Binds item_system_flow_layout, whose root is itself a TextView with no named children, so the
 * binding holds only that root. inflate passes the inflated view to bind, which rejects null and
 * casts it.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentedor.mediclientcbd.R;

public final class ItemSystemFlowLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemSystemFlowLayoutBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSystemFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSystemFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_system_flow_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSystemFlowLayoutBinding bind(@NonNull View rootView) {
        // There is no child lookup here, so this null check is the only guard. A root that is not
        // a TextView still fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemSystemFlowLayoutBinding((TextView) rootView);
    }
}
