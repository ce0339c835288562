/*
 * Binds the sixteen views of the search screen (back button, search box, history and edit
 * controls, both recycler views, the refresh layout and the five type buttons) to the activity's
 * fields by view id. unbind clears them again and can run only once. The activity's initView uses
 * these fields, so binding must be done before it runs.
 */
package com.fentedor.mediclientcbd.ui.found;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class SearchHealthDoctorActivity_ViewBinding implements Unbinder {
    private SearchHealthDoctorActivity target;

    /**
     * Looks up views from the window's decor view, so the content layout must already be set.
     */
    public SearchHealthDoctorActivity_ViewBinding(SearchHealthDoctorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds to a caller-given root view; each field is filled from this root alone.
     */
    public SearchHealthDoctorActivity_ViewBinding(SearchHealthDoctorActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; a layout
        // change that drops or retypes one of these views breaks screen start-up here.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", AppCompatImageButton.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        // The search screen's iv_delete id is the single delete icon in this screen's layout, not
        // the per-row icon that the history adapter looks up on each item view.
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.tvAllDelete = Utils.findRequiredViewAsType(source, R.id.tv_all_delete, "field 'tvAllDelete'", TextView.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        target.llEditDelete = Utils.findRequiredViewAsType(source, R.id.ll_edit_delete, "field 'llEditDelete'", LinearLayout.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        // The history grid and the result list are two separate recycler views, bound here by
        // different ids.
        target.mXRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'mXRecyclerViewSearch'", XRecyclerView.class);
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
        // The refresh layout wrapping the results; the activity toggles its visibility to move
        // between history and results.
        target.mXRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'mXRefreshLayout'", XRefreshLayout.class);
        // The five type buttons, in the same order as the activity's type constants from personal
        // to content.
        target.btnMedicalCare = Utils.findRequiredViewAsType(source, R.id.btnMedicalCare, "field 'btnMedicalCare'", StateButton.class);
        target.btnService = Utils.findRequiredViewAsType(source, R.id.btnService, "field 'btnService'", StateButton.class);
        target.btnMechanism = Utils.findRequiredViewAsType(source, R.id.btnMechanism, "field 'btnMechanism'", StateButton.class);
        target.btnGoods = Utils.findRequiredViewAsType(source, R.id.btnGoods, "field 'btnGoods'", StateButton.class);
        target.btnContent = Utils.findRequiredViewAsType(source, R.id.btnContent, "field 'btnContent'", StateButton.class);
    }

    @Override
    public void unbind() {
        SearchHealthDoctorActivity target = this.target;
        // A second unbind throws rather than clearing nothing, which exposes double-unbind bugs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before clearing the fields, so it no longer holds
        // the activity.
        this.target = null;

        // After this, any activity code that touches these fields gets a NullPointerException, so
        // no view logic may run after unbinding.
        target.ivLeft = null;
        target.edtSearch = null;
        target.tvSearch = null;
        target.ivDelete = null;
        target.tvAllDelete = null;
        target.tvFinish = null;
        target.llEditDelete = null;
        target.llHistory = null;
        target.mXRecyclerViewSearch = null;
        target.mXRecyclerView = null;
        target.mXRefreshLayout = null;
        target.btnMedicalCare = null;
        target.btnService = null;
        target.btnMechanism = null;
        target.btnGoods = null;
        target.btnContent = null;
    }
}
