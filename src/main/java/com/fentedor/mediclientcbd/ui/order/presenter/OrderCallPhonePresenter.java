/*
 * Sets up the order call screen. parseIntent reads the order and peer from the launching intent,
 * takes the receiving phone from the member cache's login user name, and registers a call-state
 * listener. onActivityResult can replace that phone with a value returned by another screen.
 * sendCall passes orderId and the current phone to the model, and once the model confirms, the
 * call button switches to a disabled waiting state.
 */
package com.fentedor.mediclientcbd.ui.order.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.phone.TelePhoneCallListener;
import com.zallalio.common.util.phone.TelePhoneUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.ui.order.contract.OrderCallPhoneContract;
import com.fentedor.mediclientcbd.ui.order.model.OrderCallPhoneModel;
import com.fentedor.mediclientcbd.util.CommonUtil;

public class OrderCallPhonePresenter extends BasePresenter<OrderCallPhoneContract.view> implements OrderCallPhoneContract.presenter, OrderCallPhoneContract.callback {

    private OrderCallPhoneModel mModel;
    /**
     * Set in parseIntent and sent by sendCall; stays null if the intent was null.
     */
    private String orderId;
    /**
     * Starts as the login user name and may later be replaced by onActivityResult.
     */
    private String phone;

	public OrderCallPhonePresenter(Context context) {
        super(context);
	}

    @Override
    public void bindModel(String id) {
        super.bindModel(id);
        mModel = new OrderCallPhoneModel(id, this);
    }

    @Override
    public void parseIntent(Intent intent) {
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            String portrait = intent.getStringExtra("portrait");
            String username = intent.getStringExtra("username");
            getView().showPersonInfo(portrait, username);
        }
        // Read even when the intent is null, so a receiving phone is still shown.
        phone = MemberCacheManager.getInstance().getLoginUserName();
        getView().showReceivePhone(phone);
        // When a call becomes active, the hosting activity finishes, which requires the context to
        // be an Activity. Hang-up does nothing.
        TelePhoneUtil.getInstance().regsiter(getContext(), new TelePhoneCallListener.CallStateListener() {
            @Override
            public void onCallHangUp() {

            }

            @Override
            public void onCalling() {
                ((Activity) getContext()).finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful result for request code 1 that carries data replaces the phone,
            // read from the "data" extra.
            if (requestCode == 1 && data != null) {
                phone = data.getStringExtra("data");
                getView().showReceivePhone(phone);
            }
        }
    }

    @Override
    public void sendCall() {
        mModel.sendCall(orderId, phone);
    }

    @Override
    public void onGetSendCallSuccess() {
        // Text, background, enabled state and icon change together, locking the button once the
        // call request is accepted.
        getView().getCallButton().setText(CommonUtil.getString(R.string.wait_answer));
        getView().getCallButton().setBackground(ContextCompat.getDrawable(getContext(), R.color.color_6A6E8D));
        getView().getCallButton().setEnabled(false);
        getView().getCallButton().hideIcon();
    }
}
