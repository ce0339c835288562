/*
 * Connects the referral notice view to its model, acting both as the contract presenter and as the
 * model's listener. The model exists only after start, so getRefrerralNotice must follow it.
 * Requests go out only when the network is available, otherwise a toast is shown. Loading calls
 * pass straight through to the view, and only the first referral bean returned is displayed.
 */
package com.fentedor.mediclientcbd.ui.refrerral.presenter;

import android.content.Context;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.ReferralBean;
import com.fentedor.mediclientcbd.ui.refrerral.contract.RefrerralNoticeContract;
import com.fentedor.mediclientcbd.ui.refrerral.model.RefrerralNoticeModel;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.List;

public class RefrerralNoticePresenter implements RefrerralNoticeContract.presenter,
        RefrerralNoticeContract.RefrerralNoticeListener {
    private Context mContext;
    private RefrerralNoticeContract.view mView;
    private RefrerralNoticeModel mModel;

    public RefrerralNoticePresenter(Context mContext, RefrerralNoticeContract.view mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {
        // Passing this as the listener routes loading and result callbacks back through this
        // presenter to the view.
        mModel = new RefrerralNoticeModel(this);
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
    public void getRefrerralNotice(String abstractId) {
        if (NetWorkUtil.isAvailable(mContext)) {
            mModel.getRefrerralNotice(abstractId);
        } else
            ToastUtil.showMessage(R.string.check_network);

    }

    @Override
    public void onGetRefrerralNotice(List<ReferralBean> mBeanList) {
        // A null or empty list leaves the view unchanged. For a two-bean list, only the bean at
        // index 0 is shown.
        if (mBeanList != null && mBeanList.size() > 0)
            mView.showRefrerralNotice(mBeanList.get(0));
    }
}
