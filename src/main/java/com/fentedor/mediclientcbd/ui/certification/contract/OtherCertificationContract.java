/*
 * Declares the MVP pieces for other-role certification, with a service attribute in place of the
 * department and hospital used in medical certification. The presenter loads earlier submissions,
 * fetches the attribute list for a job id, handles area and specialty selection and submits a
 * PersonalCertificationData. The callback returns the submit result, the attribute list and the
 * loaded record. onActivityResult takes page results back before the view fills in area,
 * attribute, specialties, introduction and company name.
 */
package com.fentedor.mediclientcbd.ui.certification.contract;

import android.content.Intent;

import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.DepartmentData;
import com.fentedor.mediclientcbd.data.certification.PersonalCertificationData;

import java.util.List;

public class OtherCertificationContract {

    public interface presenter extends IPresenter<view> {

        /**
         * 提交信息
         */
        void submitInfo(PersonalCertificationData info);

        /**
         * 设置工作地址
         */
        void getArea();

        /**
         * 选择专业
         * @param specialties 已选择的专业列表
         */
        void selectSpecialties(DepartmentData department, List<String> specialties);

        /**
         * 获取服务类型
         */
        void getAttributeList(String jobId);

        /**
         * 页面回调
         */
        void onActivityResult(int requestCode, int resultCode, Intent intent);

        /**
         * 获取提交信息
         */
        void getSubmitInfo();
    }

    public interface view extends BaseView {

        /**
         * 回填所属区域
         */
        void showArea(AddressData areaData);

        /**
         * 回填服务属性
         */
        void showAttribute(String data);

        /**
         * 回填专业
         */
        void showSpecialty(String data, List<String> checkList);

        /**
         * 回填简介信息
         */
        void showIntroduce(String introduce);

        /**
         * 显示提示信息
         */
        void showTips(boolean visibility);

        /**
         * 展示名称
         */
        void showCompanyName(String name);
    }

    /**
     * The attribute list comes back as plain strings, and showAttribute later takes the one chosen
     * string.
     */
    public interface callback extends BaseCallback {
        /**
         * 提交成功
         */
        void onGetSubmitInfoSuccess();

        /**
         * 获取服务类别列表
         */
        void onGetAttributeList(List<String> list);

        /**
         * 获取提交信息
         */
        void onGetSubmitInfo(PersonalCertificationData data);
    }

}
