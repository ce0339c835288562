/*
 * Interfaces for the screen shown before a doctor is signed. The presenter fetches a banner, a
 * location and the recommended general and specialist doctor lists. The model reports each result
 * through the listener, and the view renders the two lists and the banner.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.contract;

import com.fentedor.mediclientcbd.bean.RcoDocBean;
import com.fentedor.mediclientcbd.bean.SDKLocationBean;
import com.fentedor.mediclientcbd.bean.UrlBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class NotSignDoctorContract {

    public interface view extends BaseView<presenter> {

        void showGenDocList(List<RcoDocBean> docData);

        void showSpcDocList(List<RcoDocBean> docData);

        void showBanner(UrlBean urlBean);

        void getLocationSuccess();

        void setPermissionsStatus();

    }

    public interface presenter extends BasePresenter {

        void getBanner();

        void getGpAndSpDocList();

        void goToRecommendGenDocActivity();

        void goToRecommendSpcDocActivity();

        void clickScan();

        void getLocation();

        boolean checkLocationData();

        void goToBannerLink();

    }

    public interface onGetNoSignDocListener extends BaseListener {

        /**
         * Fires together with onSpcDocListSuccess, and only when at least one list is non-empty.
         */
        void onGenDocListSuccess(List<RcoDocBean> docData);

        void onSpcDocListSuccess(List<RcoDocBean> docData);

        void onGetBannerSuccess(UrlBean bean);

        /**
         * Receives the location even when the lookup failed, because the model does not pass the
         * success flag on.
         */
        void onGetLocaiotonSuccess(SDKLocationBean location);

    }

}
