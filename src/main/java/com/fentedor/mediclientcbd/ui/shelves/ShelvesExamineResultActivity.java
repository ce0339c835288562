/*
 * Shows the outcome of a listing review: an icon, a status line, a result text and a modify button
 * shown only when needed. initData hands the launching intent to the presenter, which parses it
 * and calls back showNavBarTitle and showExamineResult to fill the screen. Pressing the modify
 * button passes control back to the presenter through onClickModify.
 */
package com.fentedor.mediclientcbd.ui.shelves;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.shelves.contract.ShelvesExamineResultContract;
import com.fentedor.mediclientcbd.ui.shelves.presenter.ShelvesExamineResultPresenter;

public class ShelvesExamineResultActivity extends BaseSwileBackActivity<ShelvesExamineResultContract.presenter>
        implements ShelvesExamineResultContract.view {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_status_msg)
    TextView tvStatus;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.btn_modify)
    StateButton btnModify;

    @Override
    protected ShelvesExamineResultContract.presenter createPresenter() {
        return new ShelvesExamineResultPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.audit_result_activity;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {
        titleBar.setBottomLineGone(true);
    }

    @Override
    protected void initView() {
        // The activity itself handles the click, and onClick sends the event to the presenter by
        // checking the view id.
        btnModify.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The title and result stay empty until the presenter parses the intent and calls back
        // into this view.
        mPresenter.loadParseIntent(getIntent());
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and only then is the modify button checked.
        super.onClick(v);
        if (v.getId() == R.id.btn_modify) {
            mPresenter.onClickModify();
        }
    }

    @Override
    public void showNavBarTitle(String title) {
        titleBar.setNavTitle(title);
    }

    @Override
    public void showExamineResult(boolean showBtn, String status, String result, int drawableResId) {
        // The button is hidden with GONE rather than INVISIBLE, so it takes up no space when no
        // change is allowed.
        if (showBtn) {
            btnModify.setVisibility(View.VISIBLE);
        } else {
            btnModify.setVisibility(View.GONE);
        }
        tvStatus.setText(status);
        tvResult.setText(result);
        // drawableResId must be a valid drawable resource id, since it is passed straight to
        // setImageResource.
        ivIcon.setImageResource(drawableResId);
    }

}
