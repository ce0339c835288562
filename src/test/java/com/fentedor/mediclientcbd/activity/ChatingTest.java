package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.ListView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.chat.ChatMsg;
import com.fentedor.mediclientcbd.chat.MessageBody;
import com.fentedor.mediclientcbd.chat.WebSocketManager;
import com.fentedor.mediclientcbd.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The older chat: the main screen learns the chat address, the chat screen connects, a text is sent and acknowledged. */
public class ChatingTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13300133001\",\"password\":\"pw\"},{\"username\":\"13900139001\",\"password\":\"pw\"}]}";
    }

    @After
    public void closeSocket() {
        // signed out first, so that the closed socket is not dialled again
        new SharedPreferencesUtils(RuntimeEnvironment.getApplication()).saveIsLogin(false);
        WebSocketManager.getInsance().close();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void textIsSentAndAcknowledged() {
        signIn("13300133001", "pw");
        // the main screen's update check hands over where the chat socket is
        MainActivity main = open(MainActivity.class, (Bundle) null);
        waitFor("the chat address", () -> !new SharedPreferencesUtils(main).getChatUrl().isEmpty());
        Bundle extras = new Bundle();
        extras.putString("memberId", server.user("13900139001").get("id").getAsString());
        extras.putString("abstractId", "o1");
        ChatingActivity chat = open(ChatingActivity.class, extras);
        waitFor("the chat socket", () -> WebSocketManager.getInsance().getWebsocketStatus());

        // the send bar's "more" opens the picture panel, hidden till then
        assertFalse(chat.findViewById(R.id.btn_picture).isShown());
        Screens.tap(chat.findViewById(R.id.btn_more), null);
        assertTrue(chat.findViewById(R.id.btn_picture).isShown());
        type(chat, R.id.et_sendmessage, "Headache since Monday");
        Screens.tap(chat.findViewById(R.id.btn_send), null);
        ListView list = (ListView) chat.findViewById(R.id.list);
        Screens.assertRows(R.id.chat_swipe_layout, list, "Headache since Monday");
        ChatMsg sent = (ChatMsg) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        assertEquals("Headache since Monday", sent.getContent());
        waitFor("the acknowledgement", () -> sent.getStatus() == MessageBody.Status.SUCCESS);
        assertEquals("", text(chat, R.id.et_sendmessage));
    }

    /** A member with no signed doctor asks for a phone consultation from a picture-and-text one. */
    @Test
    public void phoneConsultationWithoutASignedDoctor() {
        signIn("13300133001", "pw");
        Bundle extras = new Bundle();
        extras.putString("memberId", server.user("13900139001").get("id").getAsString());
        extras.putString("abstractId", "o1");
        extras.putBoolean("isGraphicConsulting", true);
        ChatingActivity chat = open(ChatingActivity.class, extras);
        awaitRequests();
        click(chat, R.id.right);
        android.app.Dialog asked = ShadowDialog.getLatestDialog();
        asked.findViewById(R.id.btnRight).performClick();
        assertFalse(asked.isShowing());
        assertEquals(null, nextStarted(chat));
    }
}
