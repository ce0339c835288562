/*
 * Declares the MVP pieces for the certification category screen. The presenter loads the category
 * list and handles a tap on an item awaiting certification. The list returns through
 * onGetCertificationListSuccess on the callback and reaches the view through
 * getCertificationListSuccess.
 */
package com.fentedor.mediclientcbd.ui.certification.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.certification.CertificationListData;

import java.util.List;

public class CertificationCategoryContract {

    public interface presenter extends IPresenter<view> {

        /**
         * 获取认证分类列表
         */
        void getCertificationList();

        /**
         * 点击待认证
         */
        void gotoCertificate(CertificationListData certification);
    }

    public interface view extends BaseView {
        /**
         * 获取认证分类列表
         */
        void getCertificationListSuccess(List<CertificationListData> dataList);
    }

    public interface callback extends BaseCallback {
        /**
         * 获取认证分类列表
         */
        void onGetCertificationListSuccess(List<CertificationListData> dataList);
    }

}
