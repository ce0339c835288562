package com.fentedor.mediclientcbd.chat;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.common.AppManager;
import com.fentedor.mediclientcbd.common.CookieManagers;
import com.fentedor.mediclientcbd.ui.chat.ChatTestBase;
import com.fentedor.mediclientcbd.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

/**
 * The middle generation's chat service, set up by the start (AppInitManager.init runs AppManager.init):
 * once signed in it connects to the stand-in's chat socket with the session cookie.
 */
public class ChatServiceTest extends ChatTestBase {

    private ServiceController<ChatService> start() {
        // the chat address as UpdatePresenter keeps it, the web login's session as HybridActionLoginConfig hands it on
        SPUtils.saveTempData(AppManager.getInstance().getmContext(), "chat_url", server.wsUrl());
        CookieManagers.getInstance().syncWebCookieToHttp("SESSION=" + MemberCacheManager.getInstance().getToken(), server.url());
        return Robolectric.buildService(ChatService.class,
                new Intent(AppManager.getInstance().getmContext(), ChatService.class)).create().startCommand(0, 1);
    }

    @Test
    public void connectsOnceSignedIn() {
        ServiceController<ChatService> service = start();
        try {
            await(ChatService::isPushConnectionBroken);
        } finally {
            ChatService.stopChatService(AppManager.getInstance().getmContext());
            service.destroy();
        }
        assertFalse(ChatService.isPushConnectionBroken());
    }

    @Test
    public void connectsAgainAfterTheServerDropsTheSocket() {
        ServiceController<ChatService> service = start();
        try {
            await(ChatService::isPushConnectionBroken);
            server.dropChatConnections();
            await(() -> !ChatService.isPushConnectionBroken());
            // the retry comes after the client's reconnect interval
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            await(ChatService::isPushConnectionBroken);
        } finally {
            ChatService.stopChatService(AppManager.getInstance().getmContext());
            service.destroy();
        }
    }
}
