/*
 * Declares the MVP pieces for organisation certification. Hospital level, organisation attribute
 * and organisation category are each fetched by an org code and returned through the callback as
 * lists. The view shows the chosen value; the category arrives as a ProfessionData together with a
 * flag for a line. The presenter submits an OrgCertificationData and reports success through
 * onGetSubmitInfoSuccess. onActivityResult receives page results, and the view back-fills address,
 * introduction text with a string list, and portrait path.
 */
package com.fentedor.mediclientcbd.ui.certification.contract;

import android.content.Intent;

import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.ProfessionData;
import com.fentedor.mediclientcbd.data.certification.OrgCertificationData;

import java.util.List;

public class OrganizeCertificationContract {

    public interface presenter extends IPresenter<view> {

        /**
         * 获取医院等级
         */
        void getHospitalLevel(String orgCode);

        /**
         * 提交认证信息
         */
        void submitCertificationInfo(OrgCertificationData data);

        /**
         * 获取机构属性
         */
        void getOrganizeAttribute(String orgCode);

        /**
         * 获取机构类型
         */
        void getOrganizeCategory(String orgCode);

        /**
         * 页面回调
         */
        void onActivityResult(int requestCode, int resultCode, Intent intent);
    }

    public interface view extends BaseView {
        /**
         * 展示机构所在地区
         */
        void showAddress(AddressData addressData);

        /**
         * 展示选中的医院等级
         */
        void showHospitalLevel(String data);

        /**
         * 展示选中的机构属性
         */
        void showOrganizeAttribute(String data);

        /**
         * 展示选中的机构类型
         */
        void showOrganizeCategory(ProfessionData professionData, boolean isShowLine);

        /**
         * 回显机构简介信息
         */
        void showIntroduce(String desc, List<String> list);

        /**
         * 回显机构头像
         */
        void showPortrait(String path);
    }

    /**
     * Levels and attributes come back as plain strings, matching the single-string show methods,
     * while each category carries a ProfessionData.
     */
    public interface callback extends BaseCallback {
        /**
         * 获取医院等级
         */
        void onGetHospitalLevel(List<String> levelList);

        /**
         * 获取机构属性
         */
        void onGetOrganizeAttribute(List<String> list);

        /**
         * 获取机构类型
         */
        void onGetOrganizeCategory(List<ProfessionData> list);

        /**
         * 认证保存成功
         */
        void onGetSubmitInfoSuccess();
    }

}
