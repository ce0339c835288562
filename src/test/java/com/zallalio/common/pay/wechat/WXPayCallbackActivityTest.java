package com.zallalio.common.pay.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The WeChat pay callback screen: with no payment started in this process it just closes; after a
 * payment is started as the payment screen does (no WeChat on this machine), an answer that WeChat did
 * not send reports nothing paid. The share callback that WeChat opens (by its manifest entry) closes too, and
 * WeChat's refresh broadcast reaches the two receivers that register the app with it.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayCallbackActivityTest {

    @Test
    public void callbackAnswersUnpaid() {
        Application app = RuntimeEnvironment.getApplication();
        WXPayCallbackActivity idle = Robolectric.buildActivity(WXPayCallbackActivity.class).setup().get();
        assertTrue(idle.isFinishing());

        final List<String> results = new ArrayList<>();
        WeChatPay.getInstance().doPay(new WeChatPayParam.Builder().with(app).setAppId("wx-app").setPartnerId("p1")
                .setPrepayId("prepay-1").setNonceStr("n").setTimeStamp("1").setSign("s")
                .setOnWechatPayListener(new WeChatPayParam.OnWechatPayListener() {
                    @Override
                    public void onPaySuccess(int errCode) {
                        results.add("paid");
                    }

                    @Override
                    public void onPayFailure(int errCode) {
                        results.add("failed " + errCode);
                    }
                }).build());

        PayResp forged = new PayResp();
        forged.errCode = 0;
        forged.prepayId = "prepay-1";
        Bundle extras = new Bundle();
        forged.toBundle(extras);
        Robolectric.buildActivity(WXPayCallbackActivity.class, new Intent(app, WXPayCallbackActivity.class).putExtras(extras))
                .setup();
        assertEquals(0, results.size());
    }

    @Test
    public void shareCallbackOpensFromTheManifestAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        Intent fromWeChat = new Intent().setClassName(app, com.zallalio.share.wxapi.WXEntryActivity.class.getName());
        assertTrue(app.getPackageManager().resolveActivity(fromWeChat, 0).activityInfo.exported);
        assertTrue(Robolectric.buildActivity(com.zallalio.share.wxapi.WXEntryActivity.class, fromWeChat).setup().get().isFinishing());
    }

    @Test
    public void weChatsRefreshBroadcastReachesBothRegisterReceivers() {
        Application app = RuntimeEnvironment.getApplication();
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        List<String> receivers = new ArrayList<>();
        for (android.content.pm.ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(refresh, 0)) {
            receivers.add(info.activityInfo.name);
        }
        assertTrue(receivers.toString(), receivers.containsAll(List.of(com.fentedor.mediclientcbd.pay.AppRegister.class.getName(),
                com.fentedor.mediclientcbd.pay.wxpay.AppRegister.class.getName())));
        // each registers the app with the WeChat SDK (no WeChat on this machine): nothing fails
        app.sendBroadcast(refresh);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
