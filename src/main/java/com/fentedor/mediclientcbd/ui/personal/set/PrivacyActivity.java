/*
 * Shows two rows that each open a fixed web page in HybridWebViewActivity, one for the privacy
 * policy and one for the service agreement. Each click handler passes its link to goToDetail,
 * which picks the page title by comparing the link and sends both in a Bundle. No presenter is
 * used, and the loading, empty and data hooks are empty.
 */
package com.fentedor.mediclientcbd.ui.personal.set;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.hybridweb.HybridWebViewActivity;

/**
 * <pre>
 *     desc   : 隐私界面
 * </pre>
 */
public class PrivacyActivity extends BaseSwileBackActivity {
    @BindView(R.id.rl_privacy)
    RelativeLayout rlPrivacy;
    @BindView(R.id.rl_agreement)
    RelativeLayout rlAgreement;


    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_privacy;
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
        titleBar.setNavTitle("协议&隐私");
    }

    @Override
    protected void initView() {
        rlPrivacy.setOnClickListener(v -> {
            // Each row passes its own fixed link, and goToDetail derives the title from it.
            goToDetail("https://gate1.company.example/operating-activities/index.html#/privacy");
        });
        rlAgreement.setOnClickListener(v -> {
            goToDetail("https://gate1.company.example/operating-activities/index.html#/agreement");
        });
    }

    public void goToDetail(String link){
        String title = "用户隐私政策";
        // The title starts as the privacy-policy title, and only an exact match with the agreement
        // link switches it to the service-agreement title. Any other link, the privacy one
        // included, keeps the privacy title.
        if (link.equals("https://gate1.company.example/operating-activities/index.html#/agreement")){
            title = "用户服务协议";
        }
        // Title and link travel under the keys "title" and "shareUrl".
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("shareUrl", link);
        ActivityStartUtil.gotoActivity(this, HybridWebViewActivity.class, bundle);
    }

    @Override
    protected void initData() {

    }
}
