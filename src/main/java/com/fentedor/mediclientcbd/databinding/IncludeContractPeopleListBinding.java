/*
 * Binds a ConstraintLayout root that holds an XRecyclerView and a TextView. inflate reads the
 * layout and passes its root to bind, which looks up both children by id and throws if either is
 * missing.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class IncludeContractPeopleListBinding {
    public final XRecyclerView hotPeopleListView;
    private final ConstraintLayout rootView;
    public final TextView tvPeopleMore;

    private IncludeContractPeopleListBinding(ConstraintLayout constraintLayout, XRecyclerView xRecyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.hotPeopleListView = xRecyclerView;
        this.tvPeopleMore = textView;
    }

    /**
     * Example: if hot_people_list_view is found but tv_people_more is not, i ends as
     * R.id.tv_people_more, and the message carries that id's full name from getResourceName, in
     * package:id/entry form.
     */
    public static IncludeContractPeopleListBinding bind(View view) {
        int i = R.id.hot_people_list_view;
        XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(view, R.id.hot_people_list_view);
        if (xRecyclerView != null) {
            i = R.id.tv_people_more;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_people_more);
            if (textView != null) {
                return new IncludeContractPeopleListBinding((ConstraintLayout) view, xRecyclerView, textView);
            }
        }
        // i holds the id of the first view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static IncludeContractPeopleListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IncludeContractPeopleListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false even when z is true, so bind gets the layout root and not
        // viewGroup. A true z with a null viewGroup throws at addView.
        View inflate = layoutInflater.inflate(R.layout.include_contract_people_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
