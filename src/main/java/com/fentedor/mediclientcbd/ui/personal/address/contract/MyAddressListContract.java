/*
 * Declares view, presenter and callback roles for showing the user's saved addresses: the
 * presenter is asked to load, the callback receives AddressData items, and the view shows them.
 */
package com.fentedor.mediclientcbd.ui.personal.address.contract;

import com.zallalio.common.city.adapter.MyAddressListAdapter;
import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

import java.util.List;

public class MyAddressListContract {
    public interface view extends BaseView {
        void showAddressList(List<AddressData> addressDatas);

        /**
         * Lets code holding the view reach the list adapter directly.
         */
        MyAddressListAdapter getAdapter();
    }

    public interface presenter extends IPresenter<view> {
        void loadAddressList();
    }

    public interface callback extends BaseCallback{
        void onGetAddressList(List<AddressData> addressDatas);
    }
}
