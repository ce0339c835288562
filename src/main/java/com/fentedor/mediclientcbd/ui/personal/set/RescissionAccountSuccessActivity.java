/*
 * Confirmation screen shown after the account has been closed. Its one button calls
 * AppManager.exitAccount and then opens HomeActivity, in that order. initTitle is empty, so no
 * title text is set, and the remaining hooks are empty or only call super.
 */
package com.fentedor.mediclientcbd.ui.personal.set;

import android.view.View;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppManager;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;

public class RescissionAccountSuccessActivity extends BaseSwileBackActivity {
    @BindView(R.id.btn_submit)
    StateButton submitBtn;

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_rescission_accout_success;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        // exitAccount runs before HomeActivity opens, so home starts after the account exit.
        submitBtn.setOnClickListener(v->{
           AppManager.exitAccount(this);
           ActivityStartUtil.gotoActivity(this, HomeActivity.class);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
