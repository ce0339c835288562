/*
 * Shows the user's team screen: each time the activity resumes it asks the presenter for the team
 * list, and the presenter answers through showMyTeamList or showMyTeamListEmpty, which swap
 * between the list and the no-team panel. The add button and the title bar's edit text both hand
 * off to the presenter's editMyTeam. The presenter fills the list itself, since it receives the
 * recycler view to populate.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.contacts.contract.MyTeamContract;
import com.fentedor.mediclientcbd.ui.contacts.presenter.MyTeamPresenter;

/**
 * @Description: 团队 我的团队
 */
public class MyTeamActivity extends BaseSwileBackActivity<MyTeamContract.presenter> implements MyTeamContract.view {
    @BindView(R.id.lin_no_team)
    LinearLayout linNoMyTeam;
    @BindView(R.id.btn_add)
    StateButton btnAdd;
    @BindView(R.id.rv_team)
    XRecyclerView rvTeam;

    /**
     * Edit text in the title bar, created in initTitle; it stays hidden until a non-empty team
     * list arrives.
     */
    private TextView tvEdit;

    @Override
    public void showLoading(String loadingMsg) {
        showLoadView(loadingMsg);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String emptyMsg) {

    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.my_team);
        tvEdit = titleBar.setNavRightText(R.string.edit, R.id.right, this);
        tvEdit.setTextColor(ContextCompat.getColor(this, R.color.color_white));
        // Hidden at first so nothing can be edited before the list is known to have entries.
        tvEdit.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        btnAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // R.id.right is the id given to the title bar's edit text in initTitle, so both entry
        // points lead to the same editor.
        if (viewId == R.id.btn_add || viewId == R.id.right) {
            mPresenter.editMyTeam();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume rather than once in initData lets changes made on the edit
        // screen show when the user comes back.
        mPresenter.getMyTeamList();
    }


    @Override
    public void showMyTeamList() {
        tvEdit.setVisibility(View.VISIBLE);
        linNoMyTeam.setVisibility(View.GONE);
        rvTeam.setVisibility(View.VISIBLE);
        mPresenter.showMyTeamList(rvTeam);
    }

    @Override
    public void showMyTeamListEmpty() {
        tvEdit.setVisibility(View.GONE);
        linNoMyTeam.setVisibility(View.VISIBLE);
        rvTeam.setVisibility(View.GONE);
    }

    @Override
    protected MyTeamContract.presenter createPresenter() {
        return new MyTeamPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_team;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

}
