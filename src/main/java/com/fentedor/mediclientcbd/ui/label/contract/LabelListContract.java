/*
 * Groups the interfaces of the label screen's model-presenter-view split. The model reports
 * results through callback, the presenter exposes loading and submitting labels, and the view
 * receives the loaded data or a submit success. IPresenter ties the presenter type to this view
 * interface.
 */
package com.fentedor.mediclientcbd.ui.label.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.ui.label.bean.LabelListBean;

import java.util.List;

public class LabelListContract {
    /**
     * Implemented by whoever creates LabelListModel; the model calls these methods, plus the
     * loading methods, from its HTTP callbacks.
     */
    public interface callback extends BaseCallback {

        /**
         * 获取标签数据
         * @param dataBean
         */
        void onGetLabelList(LabelListBean.DataBean dataBean);

        /**
         * 提交标签
         */
        void onSumbitLabelData();
    }

    public interface presenter extends IPresenter<view> {

        /**
         * 获取标签
         * @param memberId
         */
        void getLabelList(String memberId);

        /**
         * 提交标签
         * @param memberId
         * @param listBeans
         */
        void sumbitLabel(String memberId, List<LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean> listBeans);
    }

    /**
     * The view side only displays results; it gets the DataBean the presenter hands over rather
     * than making requests itself.
     */
    public interface view extends BaseView {

        /**
         * 显示标签值
         * @param dataBean
         */
        void showLabelListData(LabelListBean.DataBean dataBean);

        /**
         * 提交标签成功
         */
        void showLabelSuccess();
    }

}
