package com.fentedor.chat.common;

import android.content.Context;

/**
 * Holds the application context of the chat module, given once by IMChatSDKManager.init.
 */
public class DataManager {
    private static final DataManager INSTANCE = new DataManager();
    private Context context;

    private DataManager() {
    }

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
