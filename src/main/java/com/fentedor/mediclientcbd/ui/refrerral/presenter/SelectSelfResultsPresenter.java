/*
 * Connects the diagnosis result list view to its model, acting both as the contract presenter and
 * as the model's listener. start creates the model and must precede refresh. Refresh fetches only
 * when the network is available, otherwise it shows a toast. A received list goes to the view as a
 * whole, and an empty or null list switches the view to its empty state.
 */
package com.fentedor.mediclientcbd.ui.refrerral.presenter;

import android.content.Context;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.DiagnosisResultInfo;
import com.fentedor.mediclientcbd.ui.refrerral.contract.SelectSelfResultsContarct;
import com.fentedor.mediclientcbd.ui.refrerral.model.SelectSelfResultsModel;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.List;

public class SelectSelfResultsPresenter implements SelectSelfResultsContarct.presenter,
        SelectSelfResultsContarct.SelectSelfResultsListener {

    private Context mContext;
    private SelectSelfResultsContarct.view mView;
    private SelectSelfResultsModel mModel;

    public SelectSelfResultsPresenter(Context mContext, SelectSelfResultsContarct.view mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {
        // The presenter itself becomes the model's listener, so onGetResultList and the loading
        // calls arrive here.
        mModel = new SelectSelfResultsModel(this);
    }

    @Override
    public void showLoading(String message) {
        mView.showLoading(message);
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }

    @Override
    public void refresh() {
        if (NetWorkUtil.isAvailable(mContext)) {
            // Each refresh issues a fresh request for the full list, with nothing cached between
            // calls.
            mModel.getSelfResultList();
        } else
            ToastUtil.showMessage(R.string.check_network);

    }

    @Override
    public void onGetResultList(List<DiagnosisResultInfo> mInfoList) {
        // Both null and empty lists show the empty state with a fixed message, whereas the other
        // presenters in this package leave their view unchanged in that case.
        if (mInfoList != null && !mInfoList.isEmpty()) {
            mView.showResultList(mInfoList);
        } else
            mView.showEmpty("暂无自诊记录");

    }
}
