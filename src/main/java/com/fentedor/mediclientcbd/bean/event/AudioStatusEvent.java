/*
 * Carries a single public boolean flag, false until a sender sets it.
 */
package com.fentedor.mediclientcbd.bean.event;

/**
 * Function: 聊天界面与语音CELL之间的交互
 */

public class AudioStatusEvent {

    public boolean isUpdate;
}
