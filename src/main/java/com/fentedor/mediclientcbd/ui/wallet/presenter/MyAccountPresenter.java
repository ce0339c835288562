/*
 * Lists the user's bank cards and payment accounts and routes taps on them. loadBankCardList goes
 * to MyAccountModel, whose callback hands the view a list that is never null. clickItem uses an
 * item's state, its type and the screen's select mode to choose between opening an add screen,
 * returning the item as a selection, or opening it for viewing. Every screen is started for a
 * result with request code 1.
 */
package com.fentedor.mediclientcbd.ui.wallet.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.fentedor.mediclientcbd.data.wallet.BankCardData;
import com.fentedor.mediclientcbd.ui.wallet.cny.AddAccountZfbActivity;
import com.fentedor.mediclientcbd.ui.wallet.cny.AddBankCardActivity;
import com.fentedor.mediclientcbd.ui.wallet.contract.MyAccountContract;
import com.fentedor.mediclientcbd.ui.wallet.model.MyAccountModel;

import java.util.ArrayList;
import java.util.List;

public class MyAccountPresenter extends BasePresenter<MyAccountContract.view> implements MyAccountContract.presenter, MyAccountContract.callback {

    private MyAccountModel mModel;

    @Override
    public void bindModel(String TAG) {
        super.bindModel(TAG);
        mModel = new MyAccountModel(TAG, this);
    }

    public MyAccountPresenter(Context context) {
        super(context);
    }

    //加载银行卡列表
    @Override
    public void loadBankCardList() {
        mModel.loadBankCardList();
    }

    @Override
    public void onGetBankCardList(List<BankCardData> bankCardData) {
        // Null is turned into an empty list so the view always receives a list it can iterate.
        if (bankCardData == null) {
            bankCardData = new ArrayList<>();
        }
        getView().showBankCardList(bankCardData);
    }

    //条目点击事件
    @Override
    public void clickItem(BankCardData data, boolean isSelect) {
        if (data != null) {
            // State 0 leads to an add screen: type 1 opens the bank card form, type 2 the Alipay
            // form, and any other type does nothing.
            if (data.getState() == 0) {
                switch (data.getType()) {
                    case 1:
                        //添加银行卡
                        ActivityStartUtil.gotoActivityReSult(getContext(), AddBankCardActivity.class, null, 1);
                        break;
                    case 2:
                        //添加支付宝账户
                        ActivityStartUtil.gotoActivityReSult(getContext(), AddAccountZfbActivity.class, null, 1);
                        break;
                }
            } else {
                //选择银行卡
                if (isSelect) {
                    // In select mode the chosen item is posted on RxBus under this tag for its
                    // subscribers, and this screen closes. The cast requires the presenter's
                    // context to be an Activity.
                    RxBus.getDefault().post("EVENT_WALLET_ACCOUNT_LIST_SELECT", data);
                    ((Activity) getContext()).finish();
                } else {
                    //查看银行卡
                    Bundle bundle = new Bundle();
                    // The add-card screen is reused for viewing, told which card to show by the
                    // accountId extra.
                    bundle.putString("accountId", data.getId());
                    ActivityStartUtil.gotoActivityReSult(getContext(), AddBankCardActivity.class, bundle, 1);
                }
            }
        }
    }
}
