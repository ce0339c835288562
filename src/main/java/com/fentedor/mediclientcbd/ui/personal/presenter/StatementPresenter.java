/*
 * Pages through statement records. refresh asks the model for page 1 and getStatementList for any
 * given page, each only when the network is available. The model reports back either a single
 * statement or a list with an isLoadMore flag, and the flag reaches the view unchanged.
 */
package com.fentedor.mediclientcbd.ui.personal.presenter;

import android.content.Context;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.StatementBean;
import com.fentedor.mediclientcbd.ui.personal.contract.StatementContract;
import com.fentedor.mediclientcbd.ui.personal.model.StatementModel;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.List;

public class StatementPresenter implements StatementContract.presenter, StatementContract.StatementListener {
    private Context mContext;
    private StatementModel mModel;
    private StatementContract.view mView;

    public StatementPresenter(Context mContext, StatementContract.view mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {
        mModel = new StatementModel(this);
    }

    @Override
    public void refresh() {
        if (NetWorkUtil.isAvailable(mContext)) {
            // Pages are numbered from 1 here, so a refresh reloads the first page.
            mModel.getStatement(1);
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void getStatementList(int pageIndex) {
        if (NetWorkUtil.isAvailable(mContext)) {
            mModel.getStatement(pageIndex);
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void onGetStatement(StatementBean statementBean) {
        // A null statement is dropped without telling the view.
        if (statementBean != null) {
            mView.showStatement(statementBean);
        }
    }

    @Override
    public void onGetStatementList(List<StatementBean> statementBeenList, boolean isLoadMore) {
        // A null or empty page shows the empty state even when isLoadMore is true.
        if (statementBeenList != null && !statementBeenList.isEmpty()) {
            mView.showStatementList(statementBeenList, isLoadMore);
        } else {
            mView.showEmpty("");
        }
    }

    @Override
    public void showLoading(String msg) {
        mView.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }
}
