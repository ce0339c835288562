/*
 * Connects the survey fragment's refresh layout, and its survey list from the xRecyclerView id, to
 * the views in its inflated layout, and clears them on unbind.
 */
package com.fentedor.mediclientcbd.ui.database;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class DataBaseSurveyFragment_ViewBinding implements Unbinder {
    private DataBaseSurveyFragment target;

    public DataBaseSurveyFragment_ViewBinding(DataBaseSurveyFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type; it throws if the view
        // is missing or is of another type.
        target.mXRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'mXRefreshLayout'", XRefreshLayout.class);
        target.rvSurvey = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'rvSurvey'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        DataBaseSurveyFragment target = this.target;
        // Because target is nulled on the first unbind, a second call throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXRefreshLayout = null;
        target.rvSurvey = null;
    }
}
