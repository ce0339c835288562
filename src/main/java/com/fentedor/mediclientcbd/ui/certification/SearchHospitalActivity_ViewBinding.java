/*
 * Binds SearchHospitalActivity's search box, clear icon, result list and no-results panel to its
 * layout by id and class, and nulls them on unbind. A lookup throws if its view is missing or of
 * the wrong type. The target is cleared before the fields, so a repeated unbind throws
 * IllegalStateException.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class SearchHospitalActivity_ViewBinding implements Unbinder {
    private SearchHospitalActivity target;

    public SearchHospitalActivity_ViewBinding(SearchHospitalActivity target) {
        // Searches from the window's decor view, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    public SearchHospitalActivity_ViewBinding(SearchHospitalActivity target, View source) {
        this.target = target;

        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        // XRecyclerView is requested by class, so the layout must declare that widget type for
        // this id.
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", XRecyclerView.class);
        target.linNoSearch = Utils.findRequiredViewAsType(source, R.id.lin_no_search, "field 'linNoSearch'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchHospitalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtSearch = null;
        target.ivEmpty = null;
        target.rvSearch = null;
        target.linNoSearch = null;
    }
}
