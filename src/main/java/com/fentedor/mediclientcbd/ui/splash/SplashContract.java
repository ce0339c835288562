/*
 * Pairs the splash view, which adds nothing to BaseView, with a presenter that moves to the next
 * screen and receives activity results.
 */
package com.fentedor.mediclientcbd.ui.splash;

import android.content.Intent;

import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

public class SplashContract {

    public interface view extends BaseView {


    }

    public interface presenter extends IPresenter<view> {

        void toManinActivity();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

}
