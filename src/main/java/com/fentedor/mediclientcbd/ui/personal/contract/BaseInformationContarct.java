/*
 * Groups the interfaces of the basic-information screen. The view shows the birthday, personal
 * info, a save confirmation and the chosen province, city, district, street and community. The
 * presenter takes the clicks and the load and save requests. The listener is what
 * BaseInformationModel takes in its constructor and calls back with fetched data or a finished
 * save.
 */
package com.fentedor.mediclientcbd.ui.personal.contract;

import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.bean.PersonalInfoBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class BaseInformationContarct {

    public interface view extends BaseView<presenter>{

        void showBirthday(String birthday);

        void showPersonalInfo(PersonalInfoBean info);

        void showSaveInfoSuccess();
        void showCity(AreaData province,AreaData city,AreaData district);
        void showStreet(AreaData street);
        void showCommunity(AreaData community);

        /**
         * Lets the presenter pull the bean the view is editing instead of receiving it as an
         * argument.
         */
        PersonalInfoBean getInfoBean();
    }


    public interface presenter extends BasePresenter{
        void clickBirthday(String choice);
        void getPersonalInfo();

        void savePersonalInfo(PersonalInfoBean Info);

        void clickCity();
        void clickStreet();
        void clickCommunity();

    }

    public interface BaseInformationListener extends BaseListener{
        void onGetPersonalInfo(List<PersonalInfoBean> personalInfoList);
        void onGetSaveSuccess();

    }
}
