package com.fentedor.mediclientcbd.ui.home.contract;

import android.view.View;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.home.HomeData;
import com.fentedor.mediclientcbd.widget.SwitchHomeRoleButton;
import com.fentedor.mediclientcbd.widget.home.HomeFunctionView;

/**
 * Contract of the home tab (HomeDoctorFragment): the user/doctor role switch, the top menus and the
 * home info.
 */
public class HomeFragmentContract {

    public interface view extends BaseView {

        /**
         * The body that shows the home info and the role state.
         */
        HomeFunctionView getHomeFuncationBody();
    }

    public interface presenter extends IPresenter<view> {

        void initSwitchRole(SwitchHomeRoleButton switchButton);

        void onClickAdd(View v);

        void onClickCustomService();

        void onClickMore(View v);

        /**
         * Pull to refresh: fetches the home info from the server.
         */
        void onRefresh();

        /**
         * Shows the stored home info, then fetches a fresh one.
         */
        void loadHomeInfo();

        void onClickMessageCenter();

        void onClickMoreDataBase();
    }

    public interface callback extends BaseCallback {

        void onGetHomeInfo(HomeData data);

        /**
         * Route of the customer service chat.
         */
        void onGetCustomServiceRouter(String router);
    }
}
