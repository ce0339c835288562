/*
 * Chooses the screen that follows the splash. toManinActivity calls goToMainActivity, which opens
 * HomeActivity when AppStatusManager.getFirstInstall returns true and opens GuideViewActivity
 * otherwise. Activity results are ignored.
 */
package com.fentedor.mediclientcbd.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.cache.AppCache;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;

public class SplashPresenter extends BasePresenter<SplashContract.view> implements SplashContract.presenter {


    public SplashPresenter(Context context) {
        super(context);
    }

    @Override
    public void toManinActivity() {
        goToMainActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void goToMainActivity() {
        boolean isFirstInstall = AppStatusManager.getFirstInstall();
        if (isFirstInstall) {
            Bundle bundle = new Bundle();
            // The router that SplashActivity stored in AppCache is passed on only when it is
            // non-empty, so for a null or empty value HomeActivity gets no router key.
            if (!TextUtils.isEmpty(AppCache.getStartRouter())) {
                bundle.putString("router", AppCache.getStartRouter());
            }
            ActivityStartUtil.gotoActivity(getContext(), HomeActivity.class, true, bundle);
        } else {
            // This path passes no bundle, so a router from the launching intent does not reach the
            // guide screen.
            ActivityStartUtil.gotoActivity(getContext(), GuideViewActivity.class, true);
        }
    }

}
