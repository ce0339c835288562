/*
 * Close codes that the onClose switch of MediChatWebSocketClient uses to pick its reconnect path.
 */
package com.fentedor.mediclientcbd.chat.socket;

public class SocketCloseStatus {

    /**
     * 服务器不可用
     */
    public static final int SERVICE_NOT_AVAILABLE = -1;

    /**
     * 异常中断
     */
    public static final int CONNECTION_ABNORMAL = 1006;


    /**
     * 未知异常错误
     */
    public static final int OTHER_ABNORMAL = 3000;
}
