/*
 * Binds the contact screen's indexable layout, list, side bar and overlay fields, and wires both
 * search views to onViewClicked. unbind clears the fields and listeners again and may run only
 * once. The one-argument constructor searches the window's decor view.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.selectCustomer.FastIndexView;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * @desc 联系人主界面
 */
public class ContactsFragment_ViewBinding implements Unbinder {
    private ContactsFragment target;

    /**
     * The two clicked views are kept so that unbind can remove their listeners later.
     */
    private View searchTextView;
    private View searchLayoutView;

    public ContactsFragment_ViewBinding(ContactsFragment target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
        this.target = target;

        // These are required lookups, so the layout must contain each id with a view of the given
        // type.
        target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'mIndexableLayout'", IndexableLayout.class);
        target.cpCustomerRecyclerview = Utils.findRequiredViewAsType(
                source, R.id.cp_customer_recyclerview, "field 'cpCustomerRecyclerview'", RecyclerView.class);
        target.cpSideIndexBar = Utils.findRequiredViewAsType(source, R.id.cp_side_index_bar, "field 'cpSideIndexBar'", FastIndexView.class);
        target.cpOverlay = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'cpOverlay'", ShapeTextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        searchTextView = view;
        // The debouncing listener drops a tap that follows an accepted tap too closely, so a quick
        // double tap opens the search screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The second search view goes to the same onViewClicked method, which tells the two views
        // apart by id.
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        searchLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ContactsFragment target = this.target;
        // A second call throws, because the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndexableLayout = null;
        target.cpCustomerRecyclerview = null;
        target.cpSideIndexBar = null;
        target.cpOverlay = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the screen.
        searchTextView.setOnClickListener(null);
        searchTextView = null;
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
    }
}
