/*
 * Carries the ChatMessageBean to act on in a public field.
 */
package com.fentedor.mediclientcbd.bean.event;

import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;

/**
 * Function: 消息重发事件
 */

public class MessageResendEvent {

    public ChatMessageBean messageBean;
}
