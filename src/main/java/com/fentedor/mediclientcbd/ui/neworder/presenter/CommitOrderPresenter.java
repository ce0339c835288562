/*
 * Drives the order-confirmation screen: it loads the user's order data through CommitOrderModel,
 * keeps the insurance reminder flag and messages from that result, and can show a reminder dialog
 * before the order is submitted. The model is built in start() with this presenter as its
 * listener, and results come back through onGetUserInfor and onCommitOrderSuccess. After a submit,
 * the returned route and flags decide between the pay screen, a success dialog, or no navigation.
 * The context must be an Activity, because the navigation paths cast it in order to finish it.
 */
package com.fentedor.mediclientcbd.ui.neworder.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.View;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.CommitOrderBean;
import com.fentedor.mediclientcbd.bean.PushOrderBean;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.ui.main.NewMainActivity;
import com.fentedor.mediclientcbd.ui.neworder.OrderPayActivity;
import com.fentedor.mediclientcbd.ui.neworder.ProPayInterruptOrderActivity;
import com.fentedor.mediclientcbd.ui.neworder.contract.CommitOrderContract;
import com.fentedor.mediclientcbd.ui.neworder.model.CommitOrderModel;
import com.fentedor.mediclientcbd.utils.DateTimePickDialogUtil;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.widget.dialog.ShowDialog;

import com.zallalio.common.res.base.BaseAppManager;

import java.util.ArrayList;

public class CommitOrderPresenter implements CommitOrderContract.presenter,
        CommitOrderContract.onGetUserInforListener {
    private Context mContext;
    private CommitOrderContract.view mView;
    private CommitOrderModel mCommitOrderModel;
    private DataManager mDataManager;
    //我的保险信息列表
    private ArrayList<String> insuranceList;
    //判断是否存在我的保险提醒
    private boolean hasInsuranceRemind;

    public CommitOrderPresenter(Context context, CommitOrderContract.view view, DataManager dataManager) {
        mContext = context;
        mView = view;
        mDataManager = dataManager;
    }

    @Override
    public void start() {
        // The model is created here and not in the constructor, so calling getUserInfor or
        // commitOrder before start() would hit a null field.
        mCommitOrderModel = new CommitOrderModel(this);
        insuranceList = new ArrayList<>();

    }

    @Override
    public void getUserInfor(PushOrderBean pushOrderBean) {
        mCommitOrderModel.getUserOrderInfo(pushOrderBean);
    }

    @Override
    public void selectComeTime(FragmentManager fragmentManager) {
        DateTimePickDialogUtil.showDatePickerDialog(fragmentManager, new DateTimePickDialogUtil.DateTimeCallBack() {
            @Override
            public void getSelectDateTime(String time) {
                if (time != null) {
                    mView.showComeTime(time);
                }
            }
        });
    }

    @Override
    public void commitOrder(final PushOrderBean pushOrderBean) {
        // The flag is cleared before the dialog opens, so the reminder shows at most once per
        // loaded result; a second commit goes straight to the model until onGetUserInfor sets the
        // flag again.
        if (hasInsuranceRemind) {
            hasInsuranceRemind = false;
            // Both buttons submit the same order, and the first one also records that the reminder
            // should not come back.
            ShowDialog.showListIconDialog(mContext, insuranceList, "不再提醒", "知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //设置不再提醒
                    mCommitOrderModel.notRemind();
                    mCommitOrderModel.commitOrder(pushOrderBean);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommitOrderModel.commitOrder(pushOrderBean);
                }
            });
        } else {
            mCommitOrderModel.commitOrder(pushOrderBean);
        }
    }

    @Override
    public void onGetUserInfor(CommitOrderBean commitOrder) {
        if (commitOrder != null) {
            // A null result leaves the previous flag, list and view untouched.
            hasInsuranceRemind = commitOrder.isHasInsuranceRemind();
            insuranceList.clear();
            // When the message list is null, the list just stays empty after the clear.
            if (commitOrder.getInsuranceMessageList() != null) {
                insuranceList.addAll(commitOrder.getInsuranceMessageList());
            }
            mView.showUserInfor(commitOrder);
        }
    }

    @Override
    public void onCommitOrderSuccess(String abstractId, String nextStepRoute, boolean needPay, boolean isShowDialog) {
        // A null or empty route ends here with no navigation, so the screen stays open.
        if (!StringUtils.isEmpty(nextStepRoute)) {
            if (needPay) {
                // Orders that need payment start the interrupted-payment screen with the
                // abstractId first, then the pay screen with the route, then close this screen.
                Bundle mBundle = new Bundle();
                mBundle.putString("abstractId", abstractId);
                mDataManager.gotoActivity(ProPayInterruptOrderActivity.class, mBundle);
                mDataManager.gotoActivity(OrderPayActivity.class, nextStepRoute);
                ((Activity) mContext).finish();
            } else {
                // Orders that need no payment either go through the success dialog or open the pay
                // screen with the route directly.
                if (isShowDialog) {
                    orderPaySuccessDialog(nextStepRoute);
                } else {
                    mDataManager.gotoActivity(OrderPayActivity.class, nextStepRoute);
                    ((Activity) mContext).finish();
                }
            }
        }
    }

    private void orderPaySuccessDialog(final String orderId) {
        // The first button opens the pay screen with the route, passed in as orderId, and closes
        // this screen; the second hands this activity to BaseAppManager's clear and then opens the
        // main screen.
        ShowDialog.showPaySuccess(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataManager.gotoActivity(OrderPayActivity.class, orderId);
                ((Activity) mContext).finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseAppManager.getInstance().clear((Activity) mContext);
                mDataManager.gotoActivity(NewMainActivity.class);
            }
        }, R.string.commit_order_message);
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
