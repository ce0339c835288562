package com.fentedor.mediclientcbd.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zallalio.chat.Chat;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;

import org.junit.Test;

import okio.Buffer;

/** Home's messages tab: the messages another member sends show as one row with the last text and the unread count. */
public class ChatConversationTest extends ChatTestBase {

    @Test
    public void receivedMessagesShowAsARowWithTheLastTextAndTheUnreadCount() throws Exception {
        RawClient patient = new RawClient(server, PATIENT);
        String session = sessionWith(PATIENT);
        HomeActivity home = messagesTab();

        for (String text : new String[] {"Doctor, I have a fever", "Since yesterday"}) {
            Chat.ChatMsg msg = Chat.ChatMsg.newBuilder().setUid(text).setText(text).setSessionId(session)
                    .setType(Chat.MsgType.TEXT).build();
            patient.socket.send(new Buffer().writeByte(1).write(msg.toByteArray()).readByteString());
        }
        ViewGroup list = home.findViewById(R.id.rv_list);
        // the unread count is counted from the stored messages once both are in; the name comes by its own request
        await(() -> texts(home).contains("Since yesterday") && texts(list).contains("2") && texts(home).contains("Li Lei"));
        assertEquals(1, list.getChildCount());
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.tv_dot)).getText().toString());
    }

    @Test
    public void aLongPressSticksARowFirstUnsticksItAndDeletesIt() throws Exception {
        String patientChat = sessionWith(PATIENT);
        String nurseChat = sessionWith(NURSE);
        RawClient patient = new RawClient(server, PATIENT);
        RawClient nurse = new RawClient(server, NURSE);
        HomeActivity home = messagesTab();
        send(patient, patientChat, "My tooth aches");
        ViewGroup list = home.findViewById(R.id.rv_list);
        await(() -> texts(list).contains("My tooth aches"));
        send(nurse, nurseChat, "Ward round at 9");
        // the newest row comes first; each row's name comes by its own request
        await(() -> "Han Mei".equals(firstRow(list)) && texts(list).contains("Li Lei"));

        pick(list, "Li Lei", "置顶");
        await(() -> "Li Lei".equals(firstRow(list)));
        pick(list, "Li Lei", "取消置顶");
        await(() -> "Han Mei".equals(firstRow(list)));

        pick(list, "Li Lei", "删除该聊天");
        await(() -> list.getChildCount() == 1);
        assertEquals("Han Mei", firstRow(list));
        assertEquals(null, com.fentedor.mediclientcbd.cache.SessionCacheManager.getInstance().querySession(patientChat));
    }

    @Test
    public void fourteenUnreadShowTheTipWhoseTapLoadsTheChatFromTheFirstOfThem() throws Exception {
        RawClient patient = new RawClient(server, PATIENT);
        String session = sessionWith(PATIENT);
        HomeActivity home = messagesTab();
        for (int i = 1; i <= 14; i++) {
            send(patient, session, "Note " + i);
            Thread.sleep(2); // each at its own time
        }
        await(() -> texts(home.findViewById(R.id.rv_list)).contains("14"));

        ChattingActivity chat = openChat(session);
        String tip = chat.getString(R.string.im_new_messages, "14");
        await(() -> shows(chat, tip));
        assertFalse(texts(chat).contains("Note 1")); // the last ten are loaded
        Screens.tap(chat.getWindow().getDecorView(), tip);
        await(() -> !shows(chat, tip) && shows(chat, "Note 1"));
        assertFalse(chat.findViewById(R.id.ll_unreadLayout).isShown());
    }

    private static void send(RawClient from, String session, String text) {
        Chat.ChatMsg msg = Chat.ChatMsg.newBuilder().setUid(text).setText(text).setSessionId(session)
                .setType(Chat.MsgType.TEXT).build();
        from.socket.send(new Buffer().writeByte(1).write(msg.toByteArray()).readByteString());
    }

    private static String firstRow(ViewGroup list) {
        shows((android.app.Activity) list.getContext(), new String[0]);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
    }

    /** Long-presses the row of the name and taps the entry of the menu it offers. */
    private static void pick(ViewGroup list, String name, String entry) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) list.getChildAt(i).performLongClick();
        }
        android.widget.ListView menu = (android.widget.ListView) org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (entry.equals(menu.getAdapter().getItem(i))) {
                menu.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("the menu offers no " + entry);
    }
}
