package com.fentedor.mediclientcbd.chat;

/**
 * History query of the older chat socket ("s" frame, sent as JSON by WebSocketManager.getChatMsgList):
 * up to limit messages of the session serveId with toUser, counted back from startId.
 */
public class SynMsg {
    public int limit;
    public int back;
    public String startId;
    public String serveId;
    public String toUser;
}
