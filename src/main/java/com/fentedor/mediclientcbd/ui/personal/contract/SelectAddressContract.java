/*
 * Contract for editing the address part of personal info. The presenter loads the current address
 * and saves an edited PersonalInfoBean, and SelectAddressModel answers through
 * SelectAddressListener. The view shows the stored address and each area level picked through
 * clickCity, clickStreet and clickCommunity.
 */
package com.fentedor.mediclientcbd.ui.personal.contract;

import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.bean.PersonalInfoBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class SelectAddressContract {

    public interface view extends BaseView<presenter>{


        void showPersonalAddress(PersonalInfoBean info);
        void showSuccess();

        void showCity(AreaData province,AreaData city,AreaData district);
        void showStreet(AreaData street);
        void showCommunity(AreaData community);

        /**
         * Exposes the bean being edited; SelectAddressModel.saveAddress posts that bean's area ids
         * and address.
         */
        PersonalInfoBean getInfoBean();
    }


    public interface presenter extends BasePresenter{
        void getAddress();
        void saveAddress(PersonalInfoBean Info);

        void clickCity();
        void clickStreet();
        void clickCommunity();

    }

    public interface SelectAddressListener extends BaseListener{
        void onGetPersonalAddress(List<PersonalInfoBean> personalInfoList);
        void onGetSuccess();

    }
}
