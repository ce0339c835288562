/*
 * Runs the registration screen: after a network check it validates the view's fields and hands
 * them to RegisterModel, which reports back through the listener methods implemented here.
 * clickServiceWeb opens a fixed user-terms page in WebViewActivity. On a successful registration,
 * the first returned account supplies the push alias and the member id. Both are stored in SPUtils
 * along with the phone and a login flag, and then SelectSexActivity is opened. start() must run
 * before the click handlers, since it creates the model.
 */
package com.fentedor.mediclientcbd.ui.login.presenter;

import android.content.Context;
import android.os.Bundle;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.PersonalInfoBean;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.jpush.JpushUtils;
import com.fentedor.mediclientcbd.ui.WebViewActivity;
import com.fentedor.mediclientcbd.ui.login.SelectSexActivity;
import com.fentedor.mediclientcbd.ui.login.contract.RegisterContract;
import com.fentedor.mediclientcbd.ui.login.model.RegisterModel;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.List;

/**
 * @description: 注册p
 */

public class RegisterPresenter implements RegisterContract.presenter, RegisterContract.RegisterListener {
    private Context mContext;
    private RegisterContract.view mView;
    private RegisterModel mModel;

    public RegisterPresenter(Context context, RegisterContract.view view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void start() {
        mModel = new RegisterModel(this);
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
    public void clickGetCode() {
        if (NetWorkUtil.isAvailable(mContext)) {
            // Only emptiness is checked, so any non-empty phone string is sent as-is.
            if (StringUtils.isEmpty(mView.getUserPhone())) {
                ToastUtil.showMessage(R.string.please_input_phone);
            } else {
                mModel.getCode(mView.getUserPhone());
            }
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void clickRegsiter() {
        if (NetWorkUtil.isAvailable(mContext)) {
            // The phone is not re-checked before registering; only code and then password must be
            // non-empty.
            if (StringUtils.isEmpty(mView.getCode())) {
                ToastUtil.showMessage(R.string.please_input_code);
            } else if (StringUtils.isEmpty(mView.getPassWord())) {
                ToastUtil.showMessage(R.string.please_input_pwd);
            } else {
                // Arguments go in the order phone, password, code.
                mModel.regsiter(mView.getUserPhone(), mView.getPassWord(), mView.getCode());
            }
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void clickServiceWeb() {
        Bundle bundle = new Bundle();
        // The page title comes from a string resource, and sharing is turned off for this page.
        bundle.putString("title", mContext.getResources().getString(R.string.regsiter_tip2));
        bundle.putString("url", "http://www.app-vendor.example/thedoc/theUser.html");
        bundle.putBoolean("isShare", false);
        DataManager.getInstance(mContext).gotoActivity(WebViewActivity.class, bundle);
    }

    @Override
    public void onGetCodeSuccess() {
        ToastUtil.showMessage(R.string.send_code_success);
        mView.showGetCodeSuccess();
    }

    @Override
    public void onRegsiterSuccess(List<PersonalInfoBean> mInfoList) {
        // A null or empty result list does nothing at all: no toast, no saved data, no navigation.
        if (mInfoList != null && mInfoList.size() > 0) {
            ToastUtil.showMessage(R.string.regsiter_success);
            // Only the first entry is used; its push key becomes the push alias for this device.
            String userId = mInfoList.get(0).getPushKey();
            JpushUtils.setAlias(mContext, userId);
            SPUtils.saveTempData(mContext, "userPhone", mView.getUserPhone());
            SPUtils.saveTempData(mContext, "IsLogin", true);
            SPUtils.saveTempData(mContext, "MemberId", mInfoList.get(0).getMemberId());
            // Navigation happens before the view is told of success.
            DataManager.getInstance(mContext).gotoActivity(SelectSexActivity.class);
            mView.showRegsiterSuccess();
        }
    }
}
