/*
 * Binds the item_operators_index_title layout, whose root is itself the TextView, so rootView and
 * tvIndex refer to one object.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

public final class ItemOperatorsIndexTitleBinding {
    private final TextView rootView;
    /**
     * Same view as rootView, so changes made through it apply to the root itself.
     */
    public final TextView tvIndex;

    public View getRoot() {
        return getRootView();
    }

    public TextView getRootView() {
        return this.rootView;
    }

    private ItemOperatorsIndexTitleBinding(TextView rootView, TextView tvIndex) {
        this.rootView = rootView;
        this.tvIndex = tvIndex;
    }

    public static ItemOperatorsIndexTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because the unattached root is added by
     * parent.addView.
     */
    public static ItemOperatorsIndexTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_operators_index_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOperatorsIndexTitleBinding bind(View rootView) {
        // No child lookup happens. A null root throws NullPointerException, and a root that is not
        // a TextView throws ClassCastException.
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            return new ItemOperatorsIndexTitleBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
