/*
 * App-side hooks that IMChatManager calls: chat, confirmation, system and history frames arrive
 * without their leading type character, alongside open, reconnect and teardown events.
 */
package com.android.chat.callback;

import android.content.Context;

public abstract class IMChatMessageHandler {

    public abstract void onOpen();

    public abstract void onNewMessage(Context appContext, String msg);

    public abstract void onConfirMessage(String s);

    public abstract void onSystemMessage(Context appContext, String s);

    public abstract void onMessageList(String s);

    public abstract void onDestorty();

    public abstract void onReconnect();
}
