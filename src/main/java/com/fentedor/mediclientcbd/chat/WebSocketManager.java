/*
 * Holds the one shared chat socket and writes outgoing frames to it, each a one-letter prefix
 * followed by JSON or by nothing: "c" for a chat message, "s" for a history sync, "p" for a
 * heartbeat. Every sender first checks that a socket is stored and open. If not, it reports
 * failure to the caller where it has one and asks WebScoketHelper to connect. Replies are read by
 * WebScoketHelper, which is why each send registers the caller's callback there.
 */
package com.fentedor.mediclientcbd.chat;

import com.google.gson.Gson;
import com.koushikdutta.async.http.WebSocket;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.utils.LogUtils;

public class WebSocketManager {

    private static WebSocketManager instance = null;
    private WebSocket webSocket;

    public static synchronized WebSocketManager getInsance() {
        if (instance == null) {
            instance = new WebSocketManager();
        }
        return instance;
    }

    public void setWebSocket(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }


    //获取webscoketw状态
    public boolean getWebsocketStatus() {
        if (webSocket != null) {
            return webSocket.isOpen();
        }
        return false;
    }


    //发送文本和语音消息
    public void sendTextMsg(ChatMsg body, ChatSendMsgCallback sendMsgCallback){
        if (webSocket != null && webSocket.isOpen()){
            // Only these seven fields are copied into a fresh ChatMsg, so only they reach the
            // JSON, not the caller's object as a whole.
            ChatMsg sendMsg = new ChatMsg();
            sendMsg.id = body.id;
            sendMsg.setContent(body.getContent());
            sendMsg.serveId = body.serveId;
            sendMsg.attach = body.attach;
            sendMsg.toUser = body.toUser;
            sendMsg.type = body.type;
            sendMsg.medialen = body.medialen;
            Gson gson = new Gson();
            String textMsg = gson.toJson(sendMsg);
            LogUtils.i("TAG","c"+textMsg);
            webSocket.send("c"+textMsg);
            // Registered after the send and replaces any earlier caller. The helper hands the
            // server's "a" acknowledgement to this callback.
            WebScoketHelper.getInstance().setChatSendMsgCallback(sendMsgCallback);
        }else {
            sendMsgCallback.sendCahtMsgStatus(body.id,false);
            WebScoketHelper.getInstance().ConnectWebScoket(ClientApp.getInstance().getApplicationContext());
        }
    }


    //获取聊天记录列表
    public void getChatMsgList(String startId,String toUser,String serverId,ChatSendMsgCallback sendMsgCallback){
        if(webSocket != null && webSocket.isOpen()) {
            SynMsg synMsg = new SynMsg();
            synMsg.limit = 10;
            synMsg.back = 1;
            synMsg.startId = startId;
            synMsg.serveId = serverId;
            synMsg.toUser = toUser;
            Gson gson = new Gson();
            String data = gson.toJson(synMsg);
            // The answer comes back as a frame starting with "r", which the helper passes to
            // getChatMsgList on the callback registered next.
            webSocket.send("s"+data);
            LogUtils.i("TAG","同步消息+s"+data);
            WebScoketHelper.getInstance().setChatSendMsgCallback(sendMsgCallback);
        }else {
            sendMsgCallback.getChatMsgList(null,false);
            WebScoketHelper.getInstance().ConnectWebScoket(ClientApp.getInstance().getApplicationContext());
        }

    }


    //测试心跳
    public void setConnectTest(){
        if(webSocket != null && webSocket.isOpen()) {
            LogUtils.i("TAG","测试心跳连接p");
            webSocket.send("p");
        }else {
            WebScoketHelper.getInstance().ConnectWebScoket(ClientApp.getInstance().getApplicationContext());
        }
    }

    //关闭连接
    public void close(){
        if (webSocket !=null){
            webSocket.close();
            webSocket = null;
        }
    }
}
