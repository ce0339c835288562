/*
 * Screen for picking chat members to mention, built from a search box and an indexed list. The
 * activity only sets up the layout, title and list manager. SelectAitPresenter takes over both
 * views and reads the launching intent, so searching and filling the list happen there.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.chat.contract.SelectAitContract;
import com.fentedor.mediclientcbd.ui.chat.presenter.SelectAitPresenter;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectAitListActivity extends BaseSwileBackActivity<SelectAitContract.presenter> {

    /**
     * Fixed request code 2100, exposed as a public constant.
     */
    public static final int AIT_REQUEST = 2100;


    @BindView(R.id.edt_search)
    EditText edtSearch;

    @BindView(R.id.indexableLayout)
    IndexableLayout mIndexableLayout;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_mention_member_list;
    }


    @Override
    protected SelectAitContract.presenter createPresenter() {
        return new SelectAitPresenter(this);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.select_reming_member);
    }

    @Override
    protected void initView() {

        // Lays the indexed list out vertically.
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        mIndexableLayout.setOverlayStyle_Center();


    }


    @Override
    protected void initData() {

        mPresenter.onInitView(edtSearch, mIndexableLayout);
        mPresenter.loadParseIntent(getIntent());

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard, which the search box may have opened, whenever the screen
        // pauses.
        AppUtil.closeInputMethod(this);
    }

    @Override
    public void showLoading(String message) {
        showLoadView(message);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    /**
     * Left empty, so this screen shows nothing for an empty result.
     */
    @Override
    public void showEmpty(String message) {

    }
}
