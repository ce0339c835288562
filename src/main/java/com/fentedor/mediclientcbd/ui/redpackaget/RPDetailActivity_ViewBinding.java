/*
 * Butter Knife binding for RPDetailActivity. It looks up the back text, record text and record
 * list by id, from the window's decor view when no source view is passed, and writes them into the
 * activity's fields. unbind clears the three fields and throws if it is called twice.
 */
package com.fentedor.mediclientcbd.ui.redpackaget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class RPDetailActivity_ViewBinding implements Unbinder {
    private RPDetailActivity target;

    public RPDetailActivity_ViewBinding(RPDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RPDetailActivity_ViewBinding(RPDetailActivity target, View source) {
        this.target = target;

        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        RPDetailActivity target = this.target;
        // A cleared target means this binder was already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvRecord = null;
        target.mRecyclerView = null;
    }
}
