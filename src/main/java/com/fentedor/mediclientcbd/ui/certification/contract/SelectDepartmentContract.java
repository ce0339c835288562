/*
 * Declares the MVP pieces for the two-column department picker. The presenter loads departments of
 * a given type, the callback returns them, and the view is then told to show the list.
 * showDepartment gives the presenter both column widgets and a department so it can fill the left
 * and right lists. The view's selectDepartment receives the final choice.
 */
package com.fentedor.mediclientcbd.ui.certification.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.DepartmentData;

import java.util.List;

public class SelectDepartmentContract {


    public interface presenter extends IPresenter<view> {
        /**
         * 获取科室列表
         */
        void getDepartmentList(String type);

        /**
         * 展示科室
         */
        void showDepartment(XRecyclerView leftRecyclerView, XRecyclerView rightRecyclerView, DepartmentData data);
    }

    public interface view extends BaseView {
        /**
         * 展示科室
         */
        void showDepartmentList();

        /**
         * 选择科室
         */
        void selectDepartment(DepartmentData departmentData);
    }

    public interface callback extends BaseCallback {
        /**
         * 获取科室成功
         */
        void onGetDepartmentListSuccess(List<DepartmentData> data);
    }

}
