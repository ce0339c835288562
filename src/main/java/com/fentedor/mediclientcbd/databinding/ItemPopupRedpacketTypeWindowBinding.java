/*
 * Gives typed access to three StateButton views in the item_popup_redpacket_type_window layout
 * under a LinearLayout root. Inflation always goes through bind, which resolves btn_cancel,
 * btn_receive and btn_send in that order. bind returns a binding only when all three are present;
 * otherwise it throws a NullPointerException naming the first id that is absent. The fields are
 * final and set once in the private constructor, so a binding always reflects the view tree it was
 * built from.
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

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ItemPopupRedpacketTypeWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StateButton btnCancel;

    @NonNull
    public final StateButton btnReceive;

    @NonNull
    public final StateButton btnSend;

    private ItemPopupRedpacketTypeWindowBinding(@NonNull LinearLayout rootView,
            @NonNull StateButton btnCancel, @NonNull StateButton btnReceive,
            @NonNull StateButton btnSend) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnReceive = btnReceive;
        this.btnSend = btnSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopupRedpacketTypeWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching: the caller is responsible for adding getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopupRedpacketTypeWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the return value as the new view, so bind
        // receives the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.item_popup_redpacket_type_window, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopupRedpacketTypeWindowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in declaration order; if only btn_send is missing, the first two succeed and
        // id still holds R.id.btn_send when the block is left.
        missingId: {
            id = R.id.btn_cancel;
            StateButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_receive;
            StateButton btnReceive = ViewBindings.findChildViewById(rootView, id);
            if (btnReceive == null) {
                break missingId;
            }

            id = R.id.btn_send;
            StateButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, so binding a view whose root has another type
            // throws ClassCastException.
            return new ItemPopupRedpacketTypeWindowBinding((LinearLayout) rootView, btnCancel,
                    btnReceive, btnSend);
        }
        // The numeric id is converted into its resource name so that the thrown message identifies
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
