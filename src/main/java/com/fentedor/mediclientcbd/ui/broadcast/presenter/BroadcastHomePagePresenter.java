/*
 * Presenter for a member's broadcast home page. bindModel builds the model from a member id, with
 * this presenter as its callback, so bindModel must run before any request method. Requests go to
 * the model, and its replies come back through onGetPersonInfo and onGetBroadcastList, which pass
 * them to the view.
 */
package com.fentedor.mediclientcbd.ui.broadcast.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.data.broadcast.BroadcastMessageData;
import com.fentedor.mediclientcbd.ui.broadcast.contract.BroadcastHomePageContract;
import com.fentedor.mediclientcbd.ui.broadcast.model.BroadcastHomePageModel;

import java.util.List;

public class BroadcastHomePagePresenter extends BasePresenter<BroadcastHomePageContract.view> implements BroadcastHomePageContract.presenter,BroadcastHomePageContract.callback {


    private BroadcastHomePageModel mModel;


    public BroadcastHomePagePresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String memberId) {
        mModel=new BroadcastHomePageModel(memberId,this);
    }

    @Override
    public void loadMoreData(String memberId,int page) {
        mModel.getBroadcastList(memberId,page);
    }

    @Override
    public void getPersonalInfo(String memberId) {
        // An empty member id sends no request, so the view never receives person info for it.
        if (!StringUtil.isEmpty(memberId))
            mModel.getMemberInfo(memberId);
    }

    @Override
    public void onGetPersonInfo(String displayName,String portrait) {
        getView().onShowPersonInfo(displayName,portrait);
    }

    @Override
    public void refreshList(String memberId) {
        // Refreshing reloads from page 1, which is the same request loadMoreData makes when given
        // page 1.
        mModel.getBroadcastList(memberId,1);
    }

    @Override
    public void onGetBroadcastList(List<BroadcastMessageData> list, boolean hasMore) {
        // A null list is dropped with no view call at all. An empty list shows the empty state
        // with a blank message in place of the list.
        if (list!=null){
            if (list.isEmpty()){
                getView().showEmpty("");
            }else {
                getView().onShowBroadcastList(list,hasMore);
            }
        }
    }
}
