/*
 * Groups the three interfaces of the debug-settings screen. The model reports its built lists
 * through onDebugSettingListener, and the presenter relays them to the view's show methods. The
 * view in turn asks the presenter to open the custom-API dialog.
 */
package com.fentedor.mediclientcbd.ui.setting.debug;

import com.fentedor.mediclientcbd.bean.DebugSettingBean;
import com.fentedor.mediclientcbd.bean.SwitchesBean;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.ArrayList;

public interface DebugSettingContract {

    interface onDebugSettingListener{
        void onApiData(ArrayList<DebugSettingBean> mDebugList);

        void onRestartApp(ArrayList<SwitchesBean> mSwitchesList);
    }

    interface view extends BaseView<presenter>{
        void showApiData(ArrayList<DebugSettingBean> mDebugList);

        void showRestartApp(ArrayList<SwitchesBean> mSwitchesList);
    }

    interface presenter extends BasePresenter{
        /**
         * dbInputApi holds the saved API history, which is listed in the dialog for the user to
         * pick from.
         */
        void customApiDialog(DebugSettingBean debugSettingBean, ArrayList<DebugSettingBean> dbInputApi);
    }

}
