package com.fentedor.mediclientcbd.chat;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.common.AppManager;
import com.fentedor.mediclientcbd.common.CookieManagers;
import com.fentedor.mediclientcbd.ui.chat.ChatTestBase;
import com.fentedor.mediclientcbd.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * The middle generation's chat service, set up by the start (AppInitManager.init runs AppManager.init):
 * once signed in it connects to the stand-in's chat socket with the session cookie.
 */
public class ChatServiceTest extends ChatTestBase {

    @Test
    public void connectsOnceSignedIn() {
        // the chat address as UpdatePresenter keeps it, the web login's session as HybridActionLoginConfig hands it on
        SPUtils.saveTempData(AppManager.getInstance().getmContext(), "chat_url", server.wsUrl());
        CookieManagers.getInstance().syncWebCookieToHttp("SESSION=" + MemberCacheManager.getInstance().getToken(), server.url());
        ServiceController<ChatService> service = Robolectric.buildService(ChatService.class,
                new Intent(AppManager.getInstance().getmContext(), ChatService.class)).create().startCommand(0, 1);
        try {
            await(ChatService::isPushConnectionBroken);
        } finally {
            ChatService.stopChatService(AppManager.getInstance().getmContext());
            service.destroy();
        }
        assertFalse(ChatService.isPushConnectionBroken());
    }
}
