/*
 * Declares the MVP pieces for picking a certification address. The view shows a chosen province,
 * city and district and a street, and the presenter starts area and street selection and saves the
 * detail text. The callback delivers the loaded AddressData and street lists. Here the presenter
 * type also extends BaseView, so its implementation must satisfy BaseView as well.
 */
package com.fentedor.mediclientcbd.ui.certification.contract;

import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.personal.AreaData;

import java.util.List;

public class CertificationAddressContract {

    public interface presenter extends IPresenter<view>, BaseView {

        /**
         * 保存地址
         */
        void saveAddress(String detail);

        /**
         * 选择地址
         */
        void selectArea();

        /**
         * 选择街道
         */
        void selectStreet();
    }

    public interface view extends BaseView {

        /**
         * 展示街道地址
         */
        void showStreet(AreaData areaData);

        /**
         * 展示城市地址
         */
        void showArea(AreaData province, AreaData city, AreaData disctrict);
    }

    public interface callback extends BaseCallback {
        /**
         * 获取区域
         */
        void onGetAddress(AddressData addressData);

        /**
         * 获取街道
         */
        void onGetStreet(List<AreaData> dataList);
    }
}
