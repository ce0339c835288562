/*
 * Carries one String identifier in a public field, null until set.
 */
package com.fentedor.mediclientcbd.bean.event;

/**
 * 更新聊天orderId
 */

public class UpdateChatOrderIdEvent {

    public String serveId;
}
