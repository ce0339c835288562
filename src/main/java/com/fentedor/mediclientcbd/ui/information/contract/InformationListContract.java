/*
 * Declares the contract for one category's article list. The presenter requests a page of articles
 * or the banner, the model answers through InformationListenr, and the results reach the view with
 * a flag telling whether a further page exists.
 */
package com.fentedor.mediclientcbd.ui.information.contract;

import com.fentedor.mediclientcbd.bean.BannerBean;
import com.fentedor.mediclientcbd.bean.InformationBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class InformationListContract {
    public interface view extends BaseView<InformationListContract.presenter>{
        void showInformationList(List<InformationBean> informationList, boolean ishasNext);
        void showInformationBanner(List<BannerBean> bannerBeanList);
    }

    public interface presenter extends BasePresenter{
        void getInfomationList(String category, int page);
        void getInformationBanner();
    }

    public interface InformationListenr extends BaseListener{
        void onGetInformationList(List<InformationBean> informationList, boolean ishasNext);
        void onGetInformationBanner(List<BannerBean> bannerBeanList);

    }
}
