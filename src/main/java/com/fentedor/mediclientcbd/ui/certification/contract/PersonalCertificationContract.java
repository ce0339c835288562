/*
 * Declares the MVP pieces for personal certification, covering portrait, real name, gender, ID
 * number, ID images, a two-level role choice and company type. Roles are fetched in two steps.
 * getRoleParentList returns parent categories, then getRoleList with a parent id returns the child
 * roles; both arrive as ProfessionData lists and are shown through showRoleParent and showRole.
 * Company types come back as strings, and earlier submissions load into a
 * PersonalCertificationData for editing.
 */
package com.fentedor.mediclientcbd.ui.certification.contract;

import android.content.Intent;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.ProfessionData;
import com.fentedor.mediclientcbd.data.certification.PersonalCertificationData;

import java.util.List;

public class PersonalCertificationContract {


    public interface presenter extends IPresenter<view> {

        /**
         * 获取公司类型
         */
        void getCompanyTypeList();

        /**
         * 获取职业
         */
        void getRoleParentList(String parent);

        /**
         * 获取职业列表
         */
        void getRoleList(String parentId);

        /**
         * 获取修改提交的内容
         */
        void getSubmitInfo();

        /**
         * 提交信息
         */
        void submitInfo(PersonalCertificationData data);

        /**
         * 页面回调
         */
        void onActivityResult(int requestCode, int resultCode, Intent intent);
    }

    /**
     * Each show method fills one field from a single value, and showIdImage takes the whole list
     * of ID image entries. showTips uses a plain boolean for the hint's visibility.
     */
    public interface view extends BaseView {

        /**
         * 展示头像
         */
        void showPortrait(String media);

        /**
         * 展示真实名字
         */
        void showRealName(String name);

        /**
         * 展示性别
         */
        void showGender(String gender);

        /**
         * 展示身份证号
         */
        void showIdcard(String idcard);

        /**
         * 展示证件
         */
        void showIdImage(List<String> idImages);

        /**
         * 展示大类工作
         */
        void showRoleParent(ProfessionData role);

        /**
         * 展示小类服务内容
         */
        void showRole(ProfessionData role);

        /**
         * 展示公司类型
         */
        void showCompanyType(String companyType);

        /**
         * 显示隐藏提示框
         */
        void showTips(boolean visibility);
    }

    /**
     * getCompanyTypeList returns plain strings here, while both role requests return
     * ProfessionData lists.
     */
    public interface callback extends BaseCallback {
        /**
         * 提交成功
         */
        void onGetSubmitInfoSuccess();

        /**
         * 获取公司类型列表
         */
        void onGetCompanyTypeList(List<String> list);

        /**
         * 获取服务分类父级列表
         */
        void onGetRoleParentList(List<ProfessionData> dataList);

        /**
         * 获取服务分类列表
         */
        void onGetRoleList(List<ProfessionData> dataList);

        /**
         * 获取提交信息
         */
        void onGetSubmitInfo(PersonalCertificationData data);

    }

}
