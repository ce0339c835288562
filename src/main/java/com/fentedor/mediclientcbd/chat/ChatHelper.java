/*
 * Keeps one process-wide session id in a static field; it reads null until set, and every change
 * is logged.
 */
package com.fentedor.mediclientcbd.chat;

import com.fentedor.maxim.util.log.MaxLog;

/**
 * Function: 聊天工具类
 */
public class ChatHelper {

    private static String sessionId;

    public static void setSessionId(String id) {
        sessionId = id;
        MaxLog.d("TAG", "sessionId change:" + id);
    }

    public static String getSessionId() {
        return sessionId;
    }

}
