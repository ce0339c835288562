/*
 * Passes coupon requests from the view to VoucherModel and turns the model's answer into view
 * calls. start creates the model with this presenter as its listener, so getVoucherList works only
 * after start. Loading callbacks are forwarded unchanged. A response with no coupons becomes an
 * empty state with a hint string; any other response is shown as the list.
 */
package com.fentedor.mediclientcbd.ui.person_centre.voucher;

import android.app.Activity;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.VoucherBean;
import com.fentedor.mediclientcbd.bean.VoucherLinkBean;

import java.util.ArrayList;

public class VoucherPresenter implements VoucherContract.presenter, VoucherContract.onGetVoucherListener {

    private VoucherContract.view mView;
    private VoucherModel mVoucherModel;
    private Activity mActivity;

    public VoucherPresenter(Activity activity, VoucherContract.view view) {
        mActivity = activity;
        mView = view;
    }

    @Override
    public void start() {
        mVoucherModel = new VoucherModel(this);
    }

    @Override
    public void showLoading(String msg) {
        mView.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }

    @Override
    public void getVoucherList(String type, String abstractId) {
        mVoucherModel.getVoucherList(type, abstractId);
    }

    @Override
    public void onGetVoucherSuccess(VoucherLinkBean voucherBean) {
        // Example: a response with 0 coupons shows the no-voucher hint, while 2 coupons go to
        // showVoucher as the list.
        if (voucherBean != null && voucherBean.getCouponList().size() == 0) {
            mView.showEmpty(mActivity.getResources().getString(R.string.no_voucher_hint));
        } else {
            mView.showVoucher((ArrayList<VoucherBean>) voucherBean.getCouponList());//voucherBean中的数据拿出来显示
        }
    }
}
