/*
 * Declares the MVP pieces for medical certification, where the user fills a personal certification
 * record: department, specialties, organisation, area, introduction and certifying hospital. The
 * presenter loads the previously submitted data for editing and submits a
 * PersonalCertificationData, and the callback reports both results. Area, department and specialty
 * selection start on the presenter. Its onActivityResult lets the host pass page results back,
 * after which the view's show methods fill in the fields.
 */
package com.fentedor.mediclientcbd.ui.certification.contract;

import android.content.Intent;

import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.DepartmentData;
import com.fentedor.mediclientcbd.data.certification.HospitalData;
import com.fentedor.mediclientcbd.data.certification.PersonalCertificationData;

import java.util.List;

public class MedicalCertificationContract {

    public interface presenter extends IPresenter<view> {

        /**
         * 编辑修改时获取已提交的信息
         */
        void getSubmitInfo();

        /**
         * 提交信息
         */
        void submitInfo(PersonalCertificationData info);

        /**
         * 设置工作地址
         */
        void setArea();

        /**
         * 选择科室
         */
        void selectDepartment(DepartmentData data);

        /**
         * 选择专业
         * @param list 已选择的专业列表
         */
        void selectSpecialties(DepartmentData department, List<String> list);

        /**
         * 页面回调
         */
        void onActivityResult(int requestCode, int resultCode, Intent intent);
    }

    /**
     * showSpecialty takes the display text together with the checked list, which matches the
     * already-selected list that selectSpecialties accepts. showTips takes a plain boolean for the
     * hint's visibility.
     */
    public interface view extends BaseView {
        /**
         * 设置所在科室
         */
        void showDepartment(DepartmentData departmentData);

        /**
         * 回填专业
         */
        void showSpecialty(String data, List<String> checkList);

        /**
         * 回填所在组织
         */
        void showCompanyName(String data);

        /**
         * 回填所属地区
         */
        void showArea(AddressData areaData);

        /**
         * 回填证明或者职业介绍
         */
        void showIntroduce(String text);

        /**
         * 显示提示信息
         */
        void showTips(boolean visibility);

        /**
         * 回填认证机构的信息
         */
        void showHospitalInfo(HospitalData hospitalData);
    }

    /**
     * Both results come in through here: the loaded record for editing and a bare success signal
     * after a submit.
     */
    public interface callback extends BaseCallback {
        /**
         * 获取回填信息
         */
        void onGetSubmitInfo(PersonalCertificationData data);

        /**
         * 提交信息
         */
        void onGetSubmitInfoSuccess();
    }

}
