/*
 * Integer codes that tag each kind of custom message attachment.
 */
package com.fentedor.chat.meeting.custom;

/**
 * 自定义的消息类型都需要在这里制定一个type
 */

public interface CustomAttachmentType {

    int Guess = 1; //猜拳游戏
    int Permission = 10;// 获取权限
}
