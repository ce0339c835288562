/*
 * Serves both the height and the weight picker. Both lists arrive at the same view method,
 * showDatas, and saving either value checks connectivity first. start() must run before any call,
 * because it creates the model.
 */
package com.fentedor.mediclientcbd.ui.personal.presenter;

import android.content.Context;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.personal.contract.SelectWeightHeightContract;
import com.fentedor.mediclientcbd.ui.personal.model.SelectWeightHeightModel;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.List;

public class SelectWeightHeightPresenter implements SelectWeightHeightContract.SelectWeightHeightListener  , SelectWeightHeightContract.presenter {
    private Context mContext;
    private SelectWeightHeightContract.view mView;
    private SelectWeightHeightModel mModel;
    public SelectWeightHeightPresenter(Context mContext, SelectWeightHeightContract.view mView){
        this.mContext = mContext;
        this.mView = mView;
    }
    @Override
    public void start() {
        mModel = new SelectWeightHeightModel(this);
    }

    @Override
    public void showLoading(String message) {
        mView.showLoading("");
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }
    @Override
    public void getHeightList() {
        mModel.getHeightList();
    }

    @Override
    public void getWeightList() {
        mModel.getWeightList();
    }

    @Override
    public void saveWeight(String weight) {
        if(NetWorkUtil.isAvailable(mContext)){
            mModel.saveWeight(weight);
        }else{
            ToastUtil.showMessage(R.string.check_network);
        }
    }
    @Override
    public void saveHeight(String height) {
        if(NetWorkUtil.isAvailable(mContext)){
            mModel.saveHeight(height);
        }else{
            ToastUtil.showMessage(R.string.check_network);
        }
    }
    @Override
    public void onGetWeightList(List<String> lists) {
        // A null or empty list leaves the view as it is, and no empty state is shown; the height
        // callback below behaves the same way.
        if(lists!=null&&!lists.isEmpty()){
            mView.showDatas(lists);
        }
    }

    @Override
    public void onGetHeightList(List<String> lists) {
        if(lists!=null&&!lists.isEmpty()){
            mView.showDatas(lists);
        }
    }

    @Override
    public void onGetSaveSuccess() {
        mView.showSaveSuccess();
    }
}
