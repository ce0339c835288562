/*
 * Declares the MVP contract for the call screen. The presenter reads its input from the launching
 * Intent, starts a call request with sendCall and is passed activity results. The view shows the
 * ids and the number to call, and it hands out its call button. onGetSendCallSuccess reports
 * success.
 */
package com.fentedor.mediclientcbd.ui.order.contract;

import android.content.Intent;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.res.widget.IconButton;

/**
 * <pre>
 *     desc   : 拨打电话
 * </pre>
 */

public class OrderCallPhoneContract {
    public interface view extends BaseView {
        void showPersonInfo(String userId,String orderId);

        void showReceivePhone(String friendMobile);

        IconButton getCallButton();
    }

    public interface presenter extends IPresenter<view> {
        void parseIntent(Intent intent);

        void sendCall();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public interface callback extends BaseCallback {
        void onGetSendCallSuccess();
    }
}
