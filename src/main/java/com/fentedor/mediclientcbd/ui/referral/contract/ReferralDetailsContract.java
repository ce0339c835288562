/*
 * Defines the MVP contract for the referral details screen. The presenter sets up the image, audio
 * and record lists, fetches details by id, and handles cancel, forward, contact-picking results
 * and the bottom button. The view renders a ReferralData and controls the bottom button's
 * visibility and text. The callback has one success hook per server call: details, cancel,
 * forward, cancel forward, reception times, time change and re-initiation.
 */
package com.fentedor.mediclientcbd.ui.referral.contract;

import android.content.Intent;
import android.view.View;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.referral.ReceptionTimeData;
import com.fentedor.mediclientcbd.data.referral.ReferralChangeData;
import com.fentedor.mediclientcbd.data.referral.ReferralData;

import java.util.List;

public class ReferralDetailsContract {

    public interface view extends BaseView {

        /**
         * Hands out the forward control so the presenter can change it directly.
         */
        View getForwardButtonm();

        StateButton getBottomButton();

        void showReferralDetails(ReferralData referralData);

        /**
         * Sets whether the bottom button is visible and what text it shows.
         */
        void showBottomButton(boolean isVisibility, String text);
    }

    public interface presenter extends IPresenter<view> {

        void createRecyclerView(XRecyclerView recyclerView);
        /**
         * 初始化录音列表
         * @param xRecyclerView
         */
        void onInitAudioRecyclerView(XRecyclerView xRecyclerView);

        /**
         * 初始化转诊记录
         * @param xRecyclerView
         */
        void onInitRecordsRecyclerView(XRecyclerView xRecyclerView);

        /**
         * 处理选择联系人的结果
         * @param requestCode
         * @param resultCode
         * @param data
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * 获取转诊详情
         * @param id
         */
        void getReferralDetails(String id);


        /**
         * 取消转诊
         * @param id
         */
        void cancelReferral(String id);

        /**
         * 转发
         * @param id
         */
        void updateForwardReferral(String id);

        /**
         * 点击转发
         * @param id
         */
        void onClickForward(String id);

        /**
         * 点击重新发起，接受转诊,修改时间
         * @param id
         */
        void onClickReferralButton(String id);

        /**
         * Forwards the screen's pause to the presenter.
         */
        void onPause();
    }

    /**
     * Each method here is the success result of one presenter request, such as getReferralDetails
     * or cancelReferral.
     */
    public interface callback extends BaseCallback {

        /**
         * 获取转诊详情成功
         * @param referralData
         */
        void onGetReferralDetailsSuccess(ReferralData referralData);

        /**
         * 获取取消转诊成功
         */
        void onGetCancelReferralSuccess();

        /**
         * 获取转发接口成功
         * @param referralChangeData
         */
        void onGetForwardReferralSuccess(ReferralChangeData referralChangeData);

        /**
         * 获取取消转发成功
         */
        void onGetCancelForwardSuccess();

        /**
         * 获取到就诊时间
         * @param mList
         */
        void onGetReceptionTime(List<ReceptionTimeData> mList);

        /**
         * 获取修改就诊时间成功
         */
        void onGetModifyReceptionTimeSuccess();

        /**
         * 获取重新发起成功
         */
        void onGetAddReferralRecordSuccess();
    }
}
