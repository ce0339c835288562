/*
 * Binds the activity_my_team layout to typed public fields: a LinearLayout root containing a
 * StateButton, a nested LinearLayout and an XRecyclerView. inflate produces the tree and calls
 * bind. bind requires all three ids below the root and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMyTeamBinding {
    private final LinearLayout rootView;

    public final StateButton btnAdd;

    /**
     * Same type as the root but a separate child, found by id lin_no_team rather than being the
     * root itself.
     */
    public final LinearLayout linNoTeam;

    public final XRecyclerView rvTeam;

    private ActivityMyTeamBinding(LinearLayout rootView, StateButton btnAdd,
            LinearLayout linNoTeam, XRecyclerView rvTeam) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.linNoTeam = linNoTeam;
        this.rvTeam = rvTeam;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMyTeamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyTeamBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach so that it returns the layout's own root; the manual
        // addView then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMyTeamBinding bind(View rootView) {
        int id;
        // Lookups run btn_add, lin_no_team, rv_team; a later id is never searched once an earlier
        // one returns null.
        missingId: {
            id = R.id.btn_add;
            StateButton btnAdd = (StateButton) ViewBindings.findChildViewById(rootView, id);
            if (btnAdd != null) {
                id = R.id.lin_no_team;
                LinearLayout linNoTeam = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linNoTeam != null) {
                    id = R.id.rv_team;
                    XRecyclerView rvTeam = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (rvTeam != null) {
                        return new ActivityMyTeamBinding((LinearLayout) rootView, btnAdd,
                                linNoTeam, rvTeam);
                    }
                }
            }
            break missingId;
        }
        // Reached only through break missingId, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
