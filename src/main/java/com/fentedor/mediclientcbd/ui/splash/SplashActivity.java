/*
 * Entry screen. onCreate applies the splash theme, stores any router extra from the launching
 * intent in AppCache, attaches a SplashPresenter and calls showTips. showTips reads the
 * is_agree_tips preference. Until that flag is true, it shows a privacy dialog that cannot be
 * cancelled: accepting saves the flag and asks the presenter to move on, and rejecting exits the
 * app. Links in the dialog message open HybridWebViewActivity with a matching title. onRestart
 * calls showTips again, so returning to this screen checks the flag again.
 */
package com.fentedor.mediclientcbd.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.BaseActivity;
import com.zallalio.common.res.util.AppStatusUtils;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.util.TextLinkUtil;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppManager;
import com.fentedor.mediclientcbd.cache.AppCache;
import com.fentedor.mediclientcbd.ui.hybridweb.HybridWebViewActivity;
import com.fentedor.mediclientcbd.util.CommonUtil;

public class SplashActivity extends BaseActivity implements SplashContract.view {

    private SplashContract.presenter mPresenter;

    private boolean isAgreeTips = false;

    private String router;

    private TextLinkUtil mTextLinkUtil;


    /**
     * Needs commonDialog to exist, because the links are attached to its message view; the null
     * check means the link handler is built only once per activity.
     */
    private void initLinkUtil() {
        if (mTextLinkUtil == null) {
            mTextLinkUtil = new TextLinkUtil(commonDialog.getMessageView(), this.getResources().getColor(R.color.color_4D8EF4),
                    new TextLinkUtil.OnClickCallback() {
                        @Override
                        public void onClick(String tag) {
                            MaxLog.i("linkUrl: " + tag);
                            String title="";
                            // Link tags ending in the agreement page address get the user service
                            // agreement title, tags ending in the privacy page address get the
                            // privacy policy title, and any other link gets a generic details
                            // title.
                            if (tag.endsWith("https://gate.app.example/operating-activities/index.html#/agreement")){
                                title = "用户服务协议";
                            } else if (tag.endsWith("https://gate.app.example/operating-activities/index.html#/privacy")){
                                title = "隐私权政策";
                            } else {
                                title = "详情";
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("title", title);
                            bundle.putString("shareUrl", tag);
                            ActivityStartUtil.gotoActivity(SplashActivity.this, HybridWebViewActivity.class, bundle);
                        }
                    });
        }
    }

    private CommonDialog commonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place before any view is inflated.
        setTheme(R.style.AppTheme_Splash);
        AppStatusUtils.getInstance().setAppStatus(2);
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            router = getIntent().getStringExtra("router");
            // Kept in AppCache so SplashPresenter can later pass it to HomeActivity; if the extra
            // is missing, null is stored.
            AppCache.setStartRouter(router);
            MaxLog.i("启动页 router： " + router);
        }
        setContentView(R.layout.activity_splash);
        mPresenter = new SplashPresenter(this);
        mPresenter.attachView(this);

        showTips();
    }

    private void showTips() {
        // Defaults to false, so a fresh install sees the dialog.
        isAgreeTips = (boolean) SPUtil.get("is_agree_tips", false);
        if (!isAgreeTips) {
            showTipsDialog("");
        } else {
            mPresenter.toManinActivity();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }

        super.onDestroy();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        showTips();
    }

    public void showTipsDialog(String msg) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, R.layout.dialog_privacy_layout);
            commonDialog.setTitle("温馨提示");
            commonDialog.setMessage(Html.fromHtml(CommonUtil.getAgreementTips1()));
            commonDialog.setPositiveButton("同意", view -> {
                SPUtil.save("is_agree_tips", true);
                commonDialog.dismiss();
                mPresenter.toManinActivity();
            });
            commonDialog.setNegativeButton("拒绝", view -> {
                commonDialog.dismiss();
                AppManager.exitApp();
            });
            // Not cancellable, so the back key or a tap outside cannot close it without a choice.
            commonDialog.setCancelable(false);
        }
        // The dialog is built once and reused; this check avoids calling show on a dialog that is
        // already visible when onRestart calls showTips again.
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
        initLinkUtil();
    }
}
