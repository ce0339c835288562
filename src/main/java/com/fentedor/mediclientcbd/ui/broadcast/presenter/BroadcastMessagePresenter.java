/*
 * Presenter for the broadcast message list. bindModel builds the model with the member id and this
 * presenter as callback, so later page requests carry only a page number. Results and loading
 * state from the model go straight to the view.
 */
package com.fentedor.mediclientcbd.ui.broadcast.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.data.broadcast.BroadcastMessageData;
import com.fentedor.mediclientcbd.ui.broadcast.contract.BroadcastMessageContract;
import com.fentedor.mediclientcbd.ui.broadcast.model.BroadcastMessageModel;

import java.util.List;

public class BroadcastMessagePresenter extends BasePresenter<BroadcastMessageContract.view> implements BroadcastMessageContract.presenter,BroadcastMessageContract.callback {

    private BroadcastMessageModel mModel;

    public BroadcastMessagePresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String memberId) {
        mModel=new BroadcastMessageModel(memberId,this);
    }

    @Override
    public void loadMoreList(int page) {
        mModel.getBroadcastMessageList(page);
    }

    @Override
    public void refreshList() {
        mModel.getBroadcastMessageList(1);
    }

    @Override
    public void onGetBroadcastMessageList(List<BroadcastMessageData> list, boolean isMore) {
        // Only a null list is dropped. An empty list still reaches the view, whereas the home page
        // presenter shows an empty state for it.
        if (list!=null){
            getView().onShowBroadcastMessageList(list,isMore);
        }
    }

    @Override
    public void showLoading(String title) {
        getView().showLoading(title);
    }

    @Override
    public void hideLoading() {
        getView().hideLoading();
    }
}
