/*
 * Connects the system-message view to its model. bindModel creates the model with this presenter
 * as its callback, so it must run before loadMore or refresh, which both only forward a page
 * number. Results come back through onGetMessageList and are passed to the view. A click on an
 * item navigates by that item's router value.
 */
package com.fentedor.mediclientcbd.ui.message.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.router.RouterManager;
import com.fentedor.mediclientcbd.data.message.SystemMessageData;
import com.fentedor.mediclientcbd.ui.message.contract.SystemMessageContract;
import com.fentedor.mediclientcbd.ui.message.model.SystemMessageModel;

import java.util.List;

/**
 * @category 系统信息的Presenter
 */
public class SystemMessagePresenter extends BasePresenter<SystemMessageContract.view> implements
        SystemMessageContract.presenter, SystemMessageContract.callback {
    private SystemMessageModel mModel;

    public SystemMessagePresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new SystemMessageModel(tag, this);
    }

    @Override
    public void loadMore(int page) {
        mModel.loadMore(page);
    }

    @Override
    public void refresh() {
        // A refresh is simply page 1 requested through the same path as paging.
        mModel.loadMore(1);
    }

    @Override
    public void onClickItem(SystemMessageData systemMessageData) {
        if (systemMessageData!=null){
            RouterManager.getInstance().navigation(getContext(),systemMessageData.getRouter());
        }
    }

    @Override
    public void onGetMessageList(List<SystemMessageData> dataList, boolean hasNext) {
        // A null list is dropped, so the view keeps whatever it showed before.
        if (dataList!=null){
            getView().showMessageList(dataList,hasNext);
        }
    }
}
