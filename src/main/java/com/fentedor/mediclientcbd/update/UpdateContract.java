/*
 * Groups the view, presenter and model-listener interfaces of the update check. UpdateManager
 * implements the view, and UpdatePresenter implements both the presenter and the listener.
 */
package com.fentedor.mediclientcbd.update;

import com.fentedor.mediclientcbd.bean.UpdateInfoBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

/**
 * 更新契约
 */
public class UpdateContract {

    public interface view extends BaseView<presenter> {

        /**
         * 显示提示信息
         * @param message 消息
         */
        void showToast (String message);
    }

    public interface presenter extends BasePresenter {
        /**
         * 更新检测
         */
        void checkUpdate ();
    }

    /**
     * Package-private and used by UpdateModel and UpdatePresenter. UpdateModel also calls
     * showLoading and hideLoading through it.
     */
    interface onCheckUpdateListener extends BaseListener {

        /**
         * 数据成功
         * @param beanList 更新信息列表
         */
        void onSuccess(List<UpdateInfoBean> beanList);
    }

}
