package com.android.chat.callback;

/**
 * In the implementation, the key argument of a send must equal the id the server returns in its
 * acknowledgement.
 */
public interface IMChatHandle {

    /**
     * 处理所有消息的接口
     * @param message
     */
    void handleMessage(String message);

    /**
     * 发送消息
     * @param userReference
     * @param message
     * @param callback
     */
    void sendMessage(String userReference, String message, IMChatMessageCallback callback);

    /**
     * 自定义消息头
     * @param header
     * @param userReference
     * @param message
     * @param callback
     */
    void sendCustomMessage( String header,String userReference, String message, IMChatMessageCallback callback);

    /**
     * 手动重连
     */
    void reconnect();

    /**
     * The reply arrives as a sync frame. If none comes before the timeout, the callback fails.
     */
    void getChatRecord( String params, IMChatMessageCallback callback);

    /**
     * 销毁释放资源
     */
    void destorty();
}
