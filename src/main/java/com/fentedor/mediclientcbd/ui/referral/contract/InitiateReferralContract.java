/*
 * Defines the MVP contract for starting a referral. The view exposes its scroll container, text
 * views and bottom line directly, so the presenter can work on those widgets, and it shows the
 * receiver and the chosen patient. The presenter builds the image and audio lists, handles contact
 * picking through onActivityResult, holds the ReferralData being built and sends it with
 * startReferral. The callback reports a successful start with a ReferralChangeData.
 */
package com.fentedor.mediclientcbd.ui.referral.contract;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.referral.ReferralChangeData;
import com.fentedor.mediclientcbd.data.referral.ReferralData;

public class InitiateReferralContract {

    public interface view extends BaseView {

        /**
         * Raw widgets are handed out so the presenter can change them itself instead of going
         * through show methods.
         */
        NestedScrollView getNestedScrollView();

        TextView getAddInfoTextView();

        TextView getMarkTextView();

        View getBottomLine();

        /**
         * 显示接诊人名字
         * @param receiveName
         */
        void showReceiveName(String receiveName);

        /**
         * 根据名字显示联系人
         * @param patientName
         * @param patientMobile
         */
        void onShowPatientInfo(String patientName, String patientMobile);
    }

    public interface presenter extends IPresenter<view> {


        /**
         * Gives access to the ReferralData the presenter is filling in.
         */
        ReferralData getReferralData();

        /**
         * 处理选择联系人的结果
         * @param requestCode
         * @param resultCode
         * @param data
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * 点击选择联系人
         */
        void onClickSelectContact();

        /**
         * 点击选择业务联系人
         */
        void onClickSelectServiceContact();

        /**
         * 创建图片视图
         * @param recyclerView
         */
        void createRecyclerView(XRecyclerView recyclerView);

        /**
         * Audio counterpart of createRecyclerView.
         */
        void onCreateAudioRecyclerView(XRecyclerView recyclerView);
        /**
         * 添加补充资料
         */
        void onClickAddInfo();

        void onPause();

        /**
         * Starts the referral; a successful result arrives through
         * callback.onGetStartReferralSuccess.
         */
        void startReferral();
    }

    public interface callback extends BaseCallback {

        /**
         * 获取发起转诊
         * @param changeData
         */
        void onGetStartReferralSuccess(ReferralChangeData changeData);
    }
}
