/*
 * Sits between one category's list screen and InformationListModel. View requests go to the model
 * only when the network is available, and model callbacks are filtered before they reach the view.
 * Banner results are normalised so the view always gets a non-empty list.
 */
package com.fentedor.mediclientcbd.ui.information.presenter;

import android.content.Context;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.bean.BannerBean;
import com.fentedor.mediclientcbd.bean.InformationBean;
import com.fentedor.mediclientcbd.ui.information.contract.InformationListContract;
import com.fentedor.mediclientcbd.ui.information.model.InformationListModel;

import java.util.ArrayList;
import java.util.List;

public class InformationListPresenter implements InformationListContract.presenter,InformationListContract.InformationListenr {

    private InformationListContract.view mView;
    private Context mContext;
    private InformationListModel mModel;

    public InformationListPresenter(Context mContext,InformationListContract.view mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {
        // The model is created here, not in the constructor, so both request methods need start to
        // have run first; otherwise mModel is null.
        mModel = new InformationListModel(this,mContext);

    }

    @Override
    public void getInfomationList(String category, int page) {
        // With no network the request is dropped without any callback to the view.
        if(NetWorkUtil.isAvailable(mContext)){
            mModel.getInfomationList(category,page);
        }
    }

    @Override
    public void getInformationBanner() {
        if(NetWorkUtil.isAvailable(mContext)){
            mModel.getInformationBanner();
        }
    }

    @Override
    public void onGetInformationList(List<InformationBean> informationList, boolean ishasNext) {
        // A null list is dropped rather than shown as empty.
        if(informationList!=null){
            mView.showInformationList(informationList,ishasNext);
        }
    }

    @Override
    public void onGetInformationBanner(List<BannerBean> bannerBeanList) {
        // Null and empty results both become a one-item list holding a blank BannerBean, so an
        // empty server list yields size 1.
        if(bannerBeanList == null){
            mView.showInformationBanner(addDefalutBanner());
        }else if(bannerBeanList.size() == 0){
            mView.showInformationBanner(addDefalutBanner());
        }else{
            mView.showInformationBanner(bannerBeanList);
        }
    }

    private List<BannerBean> addDefalutBanner() {
        List<BannerBean> bannerBeanList = new ArrayList<>();
        BannerBean mBanner = new BannerBean();
        bannerBeanList.add(mBanner);
        return bannerBeanList;
    }

    @Override
    public void showLoading(String msg) {
        mView.showLoading("");
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }
}
