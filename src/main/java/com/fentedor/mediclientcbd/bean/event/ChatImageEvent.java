/*
 * Pairs the clicked View with its ChatMessageBean in two public fields, both null until assigned.
 */
package com.fentedor.mediclientcbd.bean.event;

import android.view.View;

import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;

/**
 * Function: 聊天界面点击图片事件
 */

public class ChatImageEvent {

    public View view;
    public ChatMessageBean message;
}
