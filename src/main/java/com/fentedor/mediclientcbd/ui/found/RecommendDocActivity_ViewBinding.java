/*
 * Binds the recommendation screen's skip text, recycler view and follow button to the activity's
 * fields by view id, and clears them again on unbind. With the one-argument constructor, the
 * window's decor view is used as the root to search.
 */
package com.fentedor.mediclientcbd.ui.found;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class RecommendDocActivity_ViewBinding implements Unbinder {
    private RecommendDocActivity target;

    public RecommendDocActivity_ViewBinding(RecommendDocActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecommendDocActivity_ViewBinding(RecommendDocActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, so the layout and the field types must stay in step.
        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
        target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", StateButton.class);
    }

    @Override
    public void unbind() {
        RecommendDocActivity target = this.target;
        // Unbind can run only once; a second call throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSkip = null;
        target.mXRecyclerView = null;
        target.btnFollow = null;
    }
}
