/*
 * Wraps the item_xrv layout, whose root view is itself the NestRecyclerView list. There are no
 * children to look up, so bind only casts the root and stores it twice, as the root and as
 * xrvList.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.NestRecyclerView;
import com.fentedor.mediclientcbd.R;

/**
 * Use the {@link #inflate(LayoutInflater)} and {@link #bind(View)} methods/fields
 * rather than other static methods/fields directly.  This class does not store any IDs.
 */
public final class ItemXrvBinding {

    /**
     * Same object as xrvList; both are set from the one cast root.
     */
    @NonNull
    private final NestRecyclerView rootView;

    @NonNull
    public final NestRecyclerView xrvList;

    private ItemXrvBinding(@NonNull NestRecyclerView rootView, @NonNull NestRecyclerView xrvList) {
        this.rootView = rootView;
        this.xrvList = xrvList;
    }

    @NonNull
    public NestRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemXrvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemXrvBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_xrv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemXrvBinding bind(@NonNull View rootView) {
        // No child lookup would touch rootView, and casting null succeeds. Without this check a
        // null input would give a binding with null fields instead of failing.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's top element must be a NestRecyclerView, or this cast throws
        // ClassCastException.
        NestRecyclerView xrvList = (NestRecyclerView) rootView;

        return new ItemXrvBinding((NestRecyclerView) rootView, xrvList);
    }
}
