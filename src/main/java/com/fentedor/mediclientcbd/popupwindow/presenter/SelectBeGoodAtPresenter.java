/*
 * Connects the two-level choice view to SelectBeGoodAtModel: get methods run only when the network
 * is available, otherwise a toast is shown, and model results are forwarded to the view. The model
 * is built in start with this presenter as its listener, so start must come first.
 */
package com.fentedor.mediclientcbd.popupwindow.presenter;

import android.content.Context;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.popupwindow.contract.SelectBeGoodAtContract;
import com.fentedor.mediclientcbd.popupwindow.model.SelectBeGoodAtModel;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.List;

public class SelectBeGoodAtPresenter implements SelectBeGoodAtContract.presenter,
        SelectBeGoodAtContract.SelectBeGoodAtListener {

    private Context mContext;
    private SelectBeGoodAtContract.view mView;
    private SelectBeGoodAtModel mModel;

    public SelectBeGoodAtPresenter(Context context, SelectBeGoodAtContract.view view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void start() {
        mModel = new SelectBeGoodAtModel(this);
    }

    @Override
    public void getParentList() {
        if (NetWorkUtil.isAvailable(mContext)) {
            mModel.getParentList();
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void getSubList(String id) {
        if (NetWorkUtil.isAvailable(mContext)) {
            mModel.getSubList(id);
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void onGetParentList(List<AreaData> mParentList) {
        // Both null and empty lists are dropped, so the view keeps its previous entries when the
        // server returns nothing; for example, a parent with no children leaves the old sub list
        // in place.
        if (null != mParentList && !mParentList.isEmpty()) {
            mView.showParentList(mParentList);
        }
    }

    @Override
    public void onGetSubList(List<AreaData> mSubList) {
        if (null != mSubList && !mSubList.isEmpty()) {
            mView.showSubList(mSubList);
        }
    }
}
