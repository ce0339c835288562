/*
 * Declares the settings screen's roles: the view adds update-progress callbacks to the base view,
 * the presenter exposes one method per settings action, and the listener lets the model report a
 * finished logout.
 */
package com.fentedor.mediclientcbd.ui.setting;

import android.widget.TextView;

import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public class SettingModeContract {

    interface view extends BaseView<presenter> {
        void updateStart();

        void updateStop();
    }

    interface onGetLogoutLoginListener extends BaseListener {
        void getLoginLoginSuccess();
    }

    interface presenter extends BasePresenter {
        void logoutLogin();

        void versionUpdate();

        void score();

        void call();

        void clearCache(TextView tvCache);
    }

}
