package com.fentedor.mediclientcbd.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zallalio.chat.Chat;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.app.manager.IMServerManager;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;

import org.junit.Test;

import okio.Buffer;

/** Home's messages tab: the messages another member sends show as one row with the last text and the unread count. */
public class ChatConversationTest extends ChatTestBase {

    @Test
    public void receivedMessagesShowAsARowWithTheLastTextAndTheUnreadCount() throws Exception {
        RawClient patient = new RawClient(server, PATIENT);
        String session = sessionWith(PATIENT);
        HomeActivity home = Screens.home();
        ((ViewGroup) home.findViewById(R.id.tab_bottom)).getChildAt(1).performClick();
        await(() -> IMServerManager.getInstance().isConnected());

        for (String text : new String[] {"Doctor, I have a fever", "Since yesterday"}) {
            Chat.ChatMsg msg = Chat.ChatMsg.newBuilder().setUid(text).setText(text).setSessionId(session)
                    .setType(Chat.MsgType.TEXT).build();
            patient.socket.send(new Buffer().writeByte(1).write(msg.toByteArray()).readByteString());
        }
        ViewGroup list = home.findViewById(R.id.rv_list);
        // the unread count is counted from the stored messages once both are in
        await(() -> texts(home).contains("Since yesterday") && texts(list).contains("2"));
        assertEquals(1, list.getChildCount());
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.tv_dot)).getText().toString());
        assertTrue(texts(home).contains("Li Lei"));
    }
}
