/*
 * Screen that receives shared content: it hands its launch Intent to ShareReceiverPresenter for
 * parsing and uses the base activity's load view to show and hide loading.
 */
package com.fentedor.mediclientcbd.ui.share;

import android.view.View;

import com.zallalio.common.base.BaseCompatActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.share.contract.ShareReceiverContract;
import com.fentedor.mediclientcbd.ui.share.presenter.ShareReceiverPresenter;

public class ShareReceiverActivity extends BaseCompatActivity<ShareReceiverContract.presenter> implements ShareReceiverContract.view {

    @Override
    protected ShareReceiverContract.presenter createPresenter() {
        return new ShareReceiverPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.chat_info_activity;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Parsing starts in initData, using the Intent that launched this activity, after the
        // presenter has been created by createPresenter.
        mPresenter.loadParseIntent(getIntent());
    }

    @Override
    protected int getStatusBarColor() {
        return 0;
    }

    @Override
    protected View getTargetView() {
        return null;
    }


    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        // Loading requests from the presenter go to the base class's load view, with msg passed
        // through as its text.
        showLoadView(msg);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }
}
