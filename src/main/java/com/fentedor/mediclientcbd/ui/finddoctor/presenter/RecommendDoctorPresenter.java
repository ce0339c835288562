/*
 * Fetches the recommended-doctor list through RecommendDoctorModel when the network is up and
 * passes the result to the view. The model reports back through the listener methods this class
 * also implements. start() must run before getDoctorList, because it creates the model that
 * getDoctorList calls.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.presenter;

import android.content.Context;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.GetRecommendDoctorBean;
import com.fentedor.mediclientcbd.bean.RcoDocBean;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.RecommendDoctorContract;
import com.fentedor.mediclientcbd.ui.finddoctor.model.RecommendDoctorModel;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.ArrayList;

public class RecommendDoctorPresenter implements RecommendDoctorContract.presenter, RecommendDoctorContract.onGetDoctorListLisenter {
    private Context mContext;
    private RecommendDoctorContract.view view;
    private RecommendDoctorModel model;

    public RecommendDoctorPresenter(Context context, RecommendDoctorContract.view view) {
        this.mContext = context;
        this.view = view;
    }

    @Override
    public void start() {
        // The model gets this presenter as its listener, so its results return through
        // getDoctorListListener, showLoading and hideLoading.
        model = new RecommendDoctorModel(this);
    }


    @Override
    public void getDoctorList(int index, GetRecommendDoctorBean mBean) {
        if (NetWorkUtil.isAvailable(mContext)) {
            model.getDoctorList(index, mBean);
        } else {
            ToastUtil.showMessage(R.string.network_anomaly);
        }

    }

    @Override
    public void getDoctorListListener(ArrayList<RcoDocBean> rcoDocBeen, boolean isLoadMore) {
        // An empty first page shows the empty state. An empty load-more page still reaches
        // showDoctorList with isLoadMore true, so existing rows stay.
        if(rcoDocBeen.size()==0&&!isLoadMore){
            view.showEmpty("");
        }else {
            view.showDoctorList(rcoDocBeen, isLoadMore);
        }

    }

    @Override
    public void showLoading(String msg) {
        view.showLoading("");
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }


}
