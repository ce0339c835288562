/*
 * Defines the interfaces for a filterable, paged doctor list. The presenter builds requests from
 * filter state, a page number and a package id. The model answers through the listener with the
 * list, converted province and city data, or a location result. The view redraws the list, the tab
 * labels and the filter texts.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.contract;

import android.widget.TextView;

import com.fentedor.mediclientcbd.bean.ConverProCityData;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.GetRecommendDoctorBean;
import com.fentedor.mediclientcbd.bean.SDKLocationBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class FilterGenDoctorContract{

    public interface filterGenDoctorListener extends BaseListener {

        /**
         * The second flag carries the result of JsonUtils.hasNextpage on the raw response. The
         * third carries JsonUtils.getIsLoadDefaultData on that same response.
         */
        void getGenDoctorListSuccess(List<DoctorData> signList, boolean isLoadMore, boolean isLoadDefaultData);

        void getConverCityAndProSuccess(ConverProCityData data);

        void getLocationDataSuccess(boolean isSuccess,SDKLocationBean location);
    }

    public interface view extends BaseView<presenter> {

        void showDocList(List<DoctorData> signList, boolean isLoadMore, boolean isLoadDifault, boolean status);

        void resetTabView();

        void resetTextImage();

        void setTvSortText(String text);

        void setTvCityText(String text);

        void setTvStreetText(String text);

        void setTvBeGoodText(String text);

        void showSignSuccess();

    }

    public interface presenter extends BasePresenter {

        void pageReset();

        void pageAdd();

        void setHeight(int height, int tabHeight);

        void getDoctorList();

        /**
         * All three values are sent as request parameters. The filter bean must hold a nested data
         * object with city, district, street and coordinates.
         */
        void getDocList(int page, GetRecommendDoctorBean getRecommendDoctorBean, String privatePackageId);

        void clickSign(String doctorId);

        void setPrivatePackageId(String privatePackageId);

        void setIsNearstFromHome(Boolean isNearst);

        void getLocationData();

        void clickTab(TextView view);

        void destroy();

    }

}
