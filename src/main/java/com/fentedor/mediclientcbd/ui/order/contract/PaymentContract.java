/*
 * Declares the MVP contract for the payment screen. The presenter loads pay info for an order and
 * pays with an integer pay type. Results arrive through the callback: payment modes, pay info, a
 * chat session id, a member id for the pay-password check, an Alipay parameter string or a WeChat
 * parameter object. The view shows the modes, the amounts, a timeout countdown and success, and it
 * can open chat.
 */
package com.fentedor.mediclientcbd.ui.order.contract;

import androidx.fragment.app.FragmentManager;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.order.PayInfoData;
import com.fentedor.mediclientcbd.data.order.PaymentModeData;
import com.fentedor.mediclientcbd.data.order.WeChatParameter;

import java.util.List;

public class PaymentContract {

    public interface view extends BaseView {

        //显示支付方式
        void showPaymentModel(List<PaymentModeData> data);

        //显示订单信息
        void showPayInfo(String totalPrice, String payPrice, String memberId, boolean isLhp);

        //显示订单超时信息
        void showOrderTimeOutInfo(String time);

        /**
         * 超时后就更新超时的信息
         */
        void showUpdateTimeOut();

        //跳转到聊天界面
        void directPayToChatActivity(String friendId);

        /**
         * Hands out the screen's FragmentManager, the only Android framework object this view
         * interface exposes.
         */
        FragmentManager getMyFragmentManager();

        void showPaymentSuccess();
    }

    public interface presenter extends IPresenter<view> {
        //返回退出
        void goBack(String orderId);

        //加载支付信息
        void loadPayInfo(String orderId);

        //点击后支付
        void payment(String orderId, int payType);

        //跳转到聊天界面
        void directPayToChat();

        @Override
        void onDestory();
    }


    public interface callback extends BaseCallback {
        //获取支付方式
        void onGetPaymentModel(List<PaymentModeData> data);

        //获取支付信息
        void onGetPayInfo(PayInfoData data);

        //获取会话窗口信息
        void onGetSessionId(String sessionId);

        //获取密码是否有密码
        void onGetPayPasswordStatus(String memberId);

        void onGetAlipayInfo(String param);

        void onGetWeChatInfo(WeChatParameter weChatParameter);
    }
}
