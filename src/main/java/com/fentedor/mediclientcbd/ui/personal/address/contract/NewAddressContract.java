/*
 * Declares roles for creating, editing and deleting one address: the presenter reacts to clicks
 * and detail loads, the view both shows fields and hands back what the user entered, and the
 * callback reports results.
 */
package com.fentedor.mediclientcbd.ui.personal.address.contract;

import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

public class NewAddressContract {

    public interface view extends BaseView {
        void showAddress(String address);

        void showLocationArea(String location);

        void showContactInfo(String userName, String phone);

        void showHasDefault(String hasDefault);

        String getUserName();

        String getUserPhone();

        String getAddress();

        String getHasDefault();

        void showSuccess();
    }

    public interface presenter extends IPresenter<view> {
        void clickDeleteAddress(String id);

        /**
         * Takes no arguments, so the data to save has to be read back through the view's getters.
         */
        void clickSaveAddress();

        void clickLocationArea();

        void loadAddressDetails(String id);
    }

    public interface callback extends BaseCallback{
        void onGetSuccess();

        void onGetAddressDetails(AddressData addressData);
    }
}
