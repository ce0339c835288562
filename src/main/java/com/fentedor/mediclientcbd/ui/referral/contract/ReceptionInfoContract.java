/*
 * Defines the MVP contract for the screen where a receiver accepts a referral. The presenter loads
 * the receiver's details and the choice of reception times. It is also called when the user
 * confirms with a chosen time and a description. The view shows the receiver, the picked time, and
 * the Intent that results from confirming. The callback carries the list of reception times and
 * the ReferralChangeData from a successful acceptance.
 */
package com.fentedor.mediclientcbd.ui.referral.contract;

import android.content.Intent;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.referral.ReceptionTimeData;
import com.fentedor.mediclientcbd.data.referral.ReferralChangeData;

import java.util.List;

public class ReceptionInfoContract {

    public interface view extends BaseView {

        /**
         * 显示接收人详情
         * @param imgUrl
         * @param name
         * @param departmentInfo
         */
        void showReceiverInfo(String imgUrl, String name, String departmentInfo);

        /**
         * 显示接诊时间
         * @param timeStr
         */
        void showReceptionTime(String timeStr);

        /**
         * 确认转诊
         */
        void showConfirmReferralSuccess(Intent intent);
    }

    /**
     * onClickConfirmReceiver takes the chosen time string and a description; success comes back
     * through callback.onGetReceiveSuccess.
     */
    public interface presenter extends IPresenter<view> {

        /**
         * 获取接诊人信息
         */
        void getReceiverInfo();

        /**
         * 点击接诊时间
         */
        void onClickReceptionTime();

        /**
         * 点击确认转入
         * @param receiveTime
         * @param desc
         */
        void onClickConfirmReceiver(String receiveTime, String desc);
    }

    /**
     * onGetReceptionTime supplies the options behind onClickReceptionTime.
     */
    public interface callback extends BaseCallback {

        /**
         * 获取接诊列表
         * @param list
         */
        void onGetReceptionTime(List<ReceptionTimeData> list);

        /**
         * 获取接收成功
         * @param changeData
         */
        void onGetReceiveSuccess(ReferralChangeData changeData);
    }
}
