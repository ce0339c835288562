/*
 * ButterKnife binder that looks up the list and the ratio text in the source view (the decor view
 * by default) and stores them on the activity. unbind nulls both fields and the activity
 * reference, and a second call throws IllegalStateException.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

public class SubscribeLHPActivity_ViewBinding implements Unbinder {
    private SubscribeLHPActivity target;

    public SubscribeLHPActivity_ViewBinding(SubscribeLHPActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubscribeLHPActivity_ViewBinding(SubscribeLHPActivity target, View source) {
        this.target = target;

        // Each lookup fails when the layout lacks the id or holds a view of another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.tvProportio = Utils.findRequiredViewAsType(source, R.id.tv_proportio, "field 'tvProportio'", TextView.class);
    }

    @Override
    public void unbind() {
        SubscribeLHPActivity target = this.target;
        // The null check stops a second unbind after the reference was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvProportio = null;
    }
}
