/*
 * Screen that shows the activity_wait_development layout and sets its title bar text from the
 * "title" string extra of the launching intent. The loading, empty, title and view hooks do
 * nothing. No presenter or target view is supplied, since both factory methods return null.
 */
package com.fentedor.mediclientcbd.ui.home;

import android.os.Bundle;
import android.view.View;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.R;

public class WaitDevelopmentActivity extends BaseSwileBackActivity {

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showEmpty(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wait_development;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, and in that case the title is
        // not set here.
        if (null != bundle){
            String title = bundle.getString("title");
            titleBar.setNavTitle(title);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected View getTargetView() {
        return null;
    }
}
