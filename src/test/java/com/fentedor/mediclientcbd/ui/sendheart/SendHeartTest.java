package com.fentedor.mediclientcbd.ui.sendheart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.fentedor.maxim.router.Routers;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.TradeScreens;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

/** Sending a heart (router://payHeart?heartId=..): the gift's note and price, paid through Alipay, which answers unpaid. */
public class SendHeartTest extends TradeScreens {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\"}],"
                + "\"gift/record\":[{\"id\":\"g1\",\"explanation\":\"A heart for Dr. Lin\",\"price\":{\"amount\":\"6.66\"}},"
                + "{\"id\":\"g2\",\"explanation\":\"A heart for Dr. Wu\",\"price\":{\"amount\":\"8.88\"}}]}";
    }

    @Test
    public void heartIsShownAndItsPaymentStaysUnpaid() {
        signIn("13800000001", "pw1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Routers.open(host, "router://payHeart?heartId=g1"));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SendHeartActivity.class.getName(), next.getComponent().getClassName());
        SendHeartActivity heart = open(SendHeartActivity.class, next);
        await(() -> shown(heart).contains("A heart for Dr. Lin"));
        assertTrue(shown(heart).contains("¥6.66"));
        assertFalse(shown(heart).contains("Dr. Wu"));

        // Alipay is chosen from the start
        heart.findViewById(R.id.btn_pay).performClick();
        await(() -> "取消支付".equals(lastToast()));
        List<JsonObject> tickets = server.records("payment");
        assertEquals(1, tickets.size());
        assertEquals("gift", tickets.get(0).get("interfaceType").getAsString());
        assertEquals("unpaid", tickets.get(0).get("state").getAsString());
        // an unpaid heart keeps the screen open (a paid one closes it after three seconds)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(heart.isFinishing());
    }

    @Test
    public void weChatIsNotOnThisDeviceSoNothingIsPaid() {
        signIn("13800000001", "pw1");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("heartId", "g2");
        SendHeartActivity heart = open(SendHeartActivity.class, intent(SendHeartActivity.class, extras));
        await(() -> shown(heart).contains("A heart for Dr. Wu"));
        heart.findViewById(R.id.ll_weixinpay).performClick();
        heart.findViewById(R.id.btn_pay).performClick();
        await(() -> "未安装微信或微信版本过低".equals(lastToast()));
        assertEquals("gift", server.records("payment").get(0).get("interfaceType").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(heart.isFinishing());
    }
}
