/*
 * Forwards add, fetch, update and delete requests for bank cards and Alipay accounts from the
 * screen to AddAccountModel, and relays the model's results back to the view. The model is created
 * in bindModel with this presenter as its callback. That means bindModel must run before any
 * request method, or mModel is still null.
 */
package com.fentedor.mediclientcbd.ui.wallet.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.data.wallet.BankCardData;
import com.fentedor.mediclientcbd.ui.wallet.contract.AddAccountContract;
import com.fentedor.mediclientcbd.ui.wallet.model.AddAccountModel;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class AddAccountPresenter extends BasePresenter<AddAccountContract.view> implements AddAccountContract.presenter, AddAccountContract.callback {

    private AddAccountModel mModel;

    @Override
    public void bindModel(String TAG) {
        super.bindModel(TAG);
        mModel = new AddAccountModel(TAG, this);
    }

    public AddAccountPresenter(Context context) {
        super(context);
    }

    //添加支付宝账户
    @Override
    public void addZFBAccount(String account, String name) {
        mModel.addZFBAccount(account, name);
    }

    /**
     * Model callback after an add succeeds; the view decides what success looks like.
     */
    @Override
    public void onGetAddSuccess() {
        getView().showAddSuccess();
    }

    //删除银行卡
    @Override
    public void onDeleteBankCard(String bankId) {
        // Despite the "on" prefix, this is a request from the view passed to the model, not a
        // model callback; the same holds for onGetBankCard and onUpdateBankCard.
        mModel.deleteBank(bankId);
    }

    //获取银行卡信息
    @Override
    public void onGetBankCard(String bankId) {
        mModel.getBankDetail(bankId);
    }

    @Override
    public void onGetBankCardSuccess(BankCardData data) {
        getView().showBankCardSuccess(data);
    }

    //添加银行
    @Override
    public void addBank(String userName, String bankCode, String bankCardNo) {
        // Checks run in order and stop at the first empty field with a toast. For example, a name
        // with no bank chosen shows only the select-bank prompt, and the card number is never
        // checked.
        if (StringUtil.isEmpty(userName)) {
            ToastUtil.normal("请输入持卡人姓名");
            return;
        }

        if (StringUtil.isEmpty(bankCode)) {
            ToastUtil.normal("请选择银行");
            return;
        }

        if (StringUtil.isEmpty(bankCardNo)) {
            ToastUtil.normal("请输入卡号");
            return;
        }
        mModel.addBank(userName, bankCode, bankCardNo);
    }

    //修改银行卡信息
    @Override
    public void onUpdateBankCard(BankCardData data) {
        mModel.updateBank(data);
    }
}
