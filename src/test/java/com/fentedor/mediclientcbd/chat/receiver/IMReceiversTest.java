package com.fentedor.mediclientcbd.chat.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.chat.callback.ChatMessageCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The older chat's IM receivers, registered on the local broadcast manager for one pull or one send:
 * the pulled history list ("pull_chat_record") and the server's acknowledgement
 * ("confirm_chat_is_suceess") reach the callback once, after which the receiver is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class IMReceiversTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);

    private static ChatMessageBean message(String content) {
        ChatMessageBean bean = new ChatMessageBean();
        bean.setContent(content);
        return bean;
    }

    private void send(Intent intent) {
        manager.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historyListReachesTheCallbackOnce() {
        List<List<ChatMessageBean>> got = new ArrayList<>();
        manager.registerReceiver(new IMPullBroadcastReceiver(new ChatMessageCallback() {
            @Override
            public void historyList(int successOrFail, ArrayList<ChatMessageBean> list) {
                assertEquals(ChatMessageCallback.SUCCESS, successOrFail);
                got.add(list);
            }
        }), new IntentFilter("pull_chat_record"));

        ArrayList<ChatMessageBean> list = new ArrayList<>();
        list.add(message("first"));
        list.add(message("second"));
        send(new Intent("pull_chat_record").putExtra("chatList", list));
        send(new Intent("pull_chat_record").putExtra("chatList", new ArrayList<ChatMessageBean>()));

        assertEquals(1, got.size());
        assertEquals("second", got.get(0).get(1).getContent());
    }

    @Test
    public void acknowledgementReachesTheCallbackAndOtherActionsEndTheReceiver() {
        List<ChatMessageBean> done = new ArrayList<>();
        IntentFilter filter = new IntentFilter("confirm_chat_is_suceess");
        filter.addAction("other");
        ChatMessageCallback callback = new ChatMessageCallback() {
            @Override
            public void doneMessage(ChatMessageBean messageBean) {
                done.add(messageBean);
            }
        };
        manager.registerReceiver(new IMBaseBroadcastReceiver(callback), filter);
        send(new Intent("confirm_chat_is_suceess").putExtra("messageId", message("sent")));
        assertEquals("sent", done.get(0).getContent());

        manager.registerReceiver(new IMBaseBroadcastReceiver(callback), filter);
        send(new Intent("other"));
        send(new Intent("confirm_chat_is_suceess").putExtra("messageId", message("late")));
        assertEquals(1, done.size());
    }
}
