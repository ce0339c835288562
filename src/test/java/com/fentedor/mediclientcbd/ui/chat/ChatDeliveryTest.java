package com.fentedor.mediclientcbd.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.zallalio.chat.Chat;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.IMServerManager;

import org.junit.Test;

import java.time.Duration;

import okio.Buffer;

/**
 * A chat message typed by the signed-in doctor goes out through the app's chat client
 * (IMChatClient over the stand-in's socket) and reaches the other member of the session, whose
 * answer shows up in the doctor's chat screen.
 */
public class ChatDeliveryTest extends ChatTestBase {

    @Test
    public void aChatLeftBeforeItsSessionIsLookedUpClosesQuietly() {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                ChattingActivity.class).putExtra("sessionId", sessionWith(PATIENT));
        org.robolectric.Robolectric.buildActivity(ChattingActivity.class, intent).create().start().resume().pause().stop().destroy();
        com.fentedor.mediclientcbd.Screens.awaitRequests(); // the lookup's answer comes in after the screen is gone
    }

    @Test
    public void typedTextReachesTheOtherMemberAndTheAnswerIsShown() throws Exception {
        RawClient patient = new RawClient(server, PATIENT);
        String session = sessionWith(PATIENT);
        ChattingActivity chat = openChat(session);
        await(() -> IMServerManager.getInstance().isConnected());

        assertFalse("no unread, no tip", chat.findViewById(R.id.tv_unread_count).isShown());
        EditText input = chat.findViewById(R.id.edt_content);
        assertFalse("nothing typed, nothing to send", chat.findViewById(R.id.btn_send).isShown());
        input.setText("Hello Li, how is the cough?");
        assertTrue(chat.findViewById(R.id.btn_send).isShown());
        chat.findViewById(R.id.btn_send).performClick();

        await(() -> !patient.frames.isEmpty());
        assertEquals(1, patient.frames.get(0).getByte(0));
        Chat.ChatMsg received = Chat.ChatMsg.parseFrom(patient.frames.get(0).substring(1).toByteArray());
        assertEquals("Hello Li, how is the cough?", received.getText());
        assertEquals(session, received.getSessionId());
        assertEquals(id(DOCTOR), received.getSender());
        assertEquals("", input.getText().toString());

        Chat.ChatMsg answer = Chat.ChatMsg.newBuilder().setUid("answer-1").setText("Better, thank you")
                .setSessionId(session).setType(Chat.MsgType.TEXT).build();
        patient.socket.send(new Buffer().writeByte(1).write(answer.toByteArray()).readByteString());
        // the list shows new rows half a second after a message comes in
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(chat).contains("Better, thank you");
        });
        assertTrue(texts(chat).contains("Hello Li, how is the cough?"));
    }
}
