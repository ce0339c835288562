/*
 * Wraps the item_new_address_footer layout. Its LinearLayout root is the only view held, since no
 * child is bound by id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentedor.mediclientcbd.R;

public final class ItemNewAddressFooterBinding {
    private final LinearLayout rootView;

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    private ItemNewAddressFooterBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static ItemNewAddressFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, then adds the root to parent only when attachToParent is true, which
     * requires parent to be non-null.
     */
    public static ItemNewAddressFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_new_address_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewAddressFooterBinding bind(View rootView) {
        // The only check is for a null root; a root of a type other than LinearLayout throws
        // ClassCastException at the cast.
        if (rootView != null) {
            return new ItemNewAddressFooterBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
