package com.fentedor.mediclientcbd.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallalio.chat.Chat;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.app.manager.IMServerManager;
import com.fentedor.mediclientcbd.ui.share.ShareFriendsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import okio.Buffer;

/**
 * The chat screen's long-press menu on a received text message: its options (copy, forward: the
 * menu holds no recall or delete), copy puts the text on the clipboard, forward opens the contact picker.
 */
@Config(qualifiers = "w360dp-h800dp")
public class MessageMenuTest extends ChatTestBase {

    @Test
    public void longPressMenuCopiesTheTextAndForwardsIt() throws Exception {
        RawClient patient = new RawClient(server, PATIENT);
        String session = sessionWith(PATIENT);
        ChattingActivity chat = openChat(session);
        await(() -> IMServerManager.getInstance().isConnected());
        for (String text : new String[] {"Fever since Monday", "Call me at 13800000009"}) {
            Chat.ChatMsg msg = Chat.ChatMsg.newBuilder().setUid(text).setText(text).setSessionId(session)
                    .setType(Chat.MsgType.TEXT).build();
            patient.socket.send(new Buffer().writeByte(1).write(msg.toByteArray()).readByteString());
        }
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(chat).contains("Fever since Monday");
        });
        Screens.assertRows(R.id.chatSwipeLayout, chat.findViewById(R.id.rv_chat_list), "Fever since Monday");

        Dialog menu = longPress(chat, "Fever since Monday");
        assertEquals(Arrays.asList("Copy", "Forward"), texts(menu.getWindow().getDecorView()));
        option(menu, "Copy").performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Fever since Monday", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        option(longPress(chat, "Fever since Monday"), "Forward").performClick();
        follow(chat, ShareFriendsActivity.class);
    }

    /** Long-presses the message body that shows the text; returns the menu it opened. */
    private static Dialog longPress(ChattingActivity chat, String text) {
        ViewGroup list = chat.findViewById(R.id.rv_chat_list);
        View body = find(list, text);
        body.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals(true, menu.isShowing());
        return menu;
    }

    private static View option(Dialog menu, String name) {
        return find(menu.getWindow().getDecorView(), name);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
