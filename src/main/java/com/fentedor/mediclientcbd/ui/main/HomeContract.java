/*
 * Defines the home screen's contract. The presenter asks for home data and new-message state, the
 * listener receives the results, and the view renders the home data, banner list, new-message flag
 * and title strings.
 */
package com.fentedor.mediclientcbd.ui.main;

import com.fentedor.mediclientcbd.bean.BannerBean;
import com.fentedor.mediclientcbd.bean.HomeBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

/**
 * 首页的主要预览内容
 */

public interface HomeContract {
    interface onGetHomeListener extends BaseListener {
        void onGetHomeSuccess(HomeBean bean);

        /**
         * The failure callback also carries a HomeBean, not an error.
         */
        void onGetHomeFailure(HomeBean bean);

        void onGetBannerSuccess(List<BannerBean> bannerBeanList);

        /**
         * The flag says whether the view should show a new-message indicator.
         */
        void onGetNewMessage(boolean isShow);
    }

    interface view extends BaseView<presenter> {
        void showHome(HomeBean bean);

        void showNewMessage(boolean isShow);

        void showBanner(List<BannerBean> bannerBeanList);

        /**
         * Seven title strings are passed in one call, in this fixed order.
         */
        void showTitle(String region, String competent, String memberSelect,
                       String orderManager, String following, String collection, String healthRecord);
    }

    interface presenter extends BasePresenter {
        void homeData();

        void getNewMessage();
    }

}
