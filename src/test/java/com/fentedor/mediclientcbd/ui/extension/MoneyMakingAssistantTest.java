package com.fentedor.mediclientcbd.ui.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zallalio.common.router.RouterManager;
import com.fentedor.mediclientcbd.data.chat.ChatSessionData;
import com.fentedor.mediclientcbd.ui.TradeScreens;
import com.fentedor.mediclientcbd.ui.wallet.WorkPointActivity;
import com.fentedor.mediclientcbd.util.ChatUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The money-making assistant, which an activity message's session opens (medidoctor://activityList):
 * the activities listed with their state, each leading to its own route.
 */
public class MoneyMakingAssistantTest extends TradeScreens {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\"}],\"activity\":["
                + "{\"title\":\"Refer a colleague\",\"state\":\"Ended\",\"statusColor\":\"#9B9B9B\",\"link\":\"medidoctor://walletHome\"},"
                + "{\"title\":\"Earn work points\",\"state\":\"Running\",\"statusColor\":\"#BE3468\",\"link\":\"medidoctor://wallet\"}]}";
    }

    @Test
    public void activityMessageOpensTheActivitiesAndOneLeadsOn() {
        signIn("13800000001", "pw1");
        ChatSessionData session = new ChatSessionData();
        session.setSessionId(ChatUtil.ACTIVITY_MESSAGE + "0000000000000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouterManager.getInstance().navigation(host, ChatUtil.getChatNotificationRouter(session));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MoneyMakingAssistantActivity.class.getName(), next.getComponent().getClassName());
        MoneyMakingAssistantActivity list = open(MoneyMakingAssistantActivity.class, next);
        await(() -> shown(list).contains("Refer a colleague") && shown(list).contains("Earn work points"));
        String text = shown(list);
        // newest first, each with its state
        assertTrue(text.indexOf("Earn work points") < text.indexOf("Refer a colleague"));
        assertTrue(text.contains("Running") && text.contains("Ended"));

        clickRow(list, "Earn work points");
        assertEquals(WorkPointActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
