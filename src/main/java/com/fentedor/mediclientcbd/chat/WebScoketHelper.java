/*
 * Keeps one chat WebSocket open for a logged-in user and routes the frames that arrive on it.
 * ConnectWebScoket builds a Cookie header from the stored cookies and opens a socket to the saved
 * chat URL. onCompleted then puts the socket in WebSocketManager and attaches a string callback
 * and a close callback. A failed connect or a close goes through reconnectionWebScoket, which
 * posts a delayed message whose handler calls ConnectWebScoket again with the last saved context.
 * Incoming text is sorted by its first character and passed to ChatTask or to the single
 * registered ChatSendMsgCallback.
 */
package com.fentedor.mediclientcbd.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpGet;
import com.koushikdutta.async.http.WebSocket;
import com.loopj.android.http.PersistentCookieStore;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.LogUtils;
import com.fentedor.mediclientcbd.utils.NetUtils;
import com.fentedor.mediclientcbd.utils.SharedPreferencesUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;

import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.cookie.Cookie;

import java.util.List;

public class WebScoketHelper implements AsyncHttpClient.WebSocketConnectCallback{
    private static WebScoketHelper instance = null;
    /**
     * Only one callback is held. Each send or sync call in WebSocketManager replaces it, so acks,
     * sync results and failure notices go to whichever caller registered last.
     */
    private ChatSendMsgCallback chatSendMsgCallback;
    private Context mContext;
    private static final int DEFAULT_REFRESH_TIME = 30;
    private static final int START_SOCKET = 1;
    private SharedPreferencesUtils preferencesUtils;
    private ChatTask chatTask;

    public static WebScoketHelper getInstance() {
        if (instance == null) {
            instance = new WebScoketHelper();
        }
        return instance;
    }


    public void setChatSendMsgCallback(ChatSendMsgCallback chatSendMsgCallback){
        this.chatSendMsgCallback = chatSendMsgCallback;
    }

    //连接chsocket
    public void ConnectWebScoket(Context mContext){
        this.mContext = mContext;
        // With no network the shared socket is cleared and the method returns without scheduling a
        // retry. A later send, sync or heartbeat in WebSocketManager is what tries again.
        if (!NetUtils.isOpenNetwork()) {
            LogUtils.i("TAG","Websocket 连接没有网络");
            WebSocketManager.getInsance().setWebSocket(null);
            return;
        }
        preferencesUtils = new SharedPreferencesUtils(mContext);
        CookieStore cookieStore = new PersistentCookieStore(mContext.getApplicationContext());
        List<Cookie> cookies = cookieStore.getCookies();
        StringBuilder sb = new StringBuilder();
        // Each cookie becomes name=value followed by a semicolon, so cookies a=1 and b=2 give
        // "a=1;b=2;". No cookies give an empty header.
        for (Cookie cookie : cookies) {
            sb.append(cookie.getName() + "=" + cookie.getValue() + ";");
        }
        AsyncHttpGet httpGet = new AsyncHttpGet(preferencesUtils.getChatUrl());
        httpGet.setHeader("Cookie", sb.toString());
        // A connect starts only for a logged-in user and only while no socket is stored, so a call
        // made while a socket is stored does nothing.
        if (preferencesUtils.getIsLogin()){
            if (WebSocketManager.getInsance().getWebSocket() == null) {
                LogUtils.i("TAG","WebSocket 正式发起连接"+"==url:"+preferencesUtils.getChatUrl());
                AsyncHttpClient.getDefaultInstance().websocket(httpGet, "my-protocol",this);
            }
        }
    }


    @Override
    public void onCompleted(Exception ex, WebSocket webSocket) {
        LogUtils.i("TAG",ex+"==="+webSocket);
        if (webSocket == null || ex != null){
            LogUtils.i("TAG","Websocket== "+webSocket+" 再次发起连接");
            reconnectionWebScoket();
            return;
        }
        WebSocketManager.getInsance().setWebSocket(webSocket);
        if(webSocket.isOpen()) {
            LogUtils.i("TAG","WebSocket 打开连接成功");
        }

        webSocket.setStringCallback(new WebSocket.StringCallback() {
            @Override
            public void onStringAvailable(String s) {
                handleChatMsg(s);
            }
        });

        // On close, both callback channels get a failure (empty id, null list) before the retry is
        // scheduled, so a waiting screen learns that its pending send or sync will not finish.
        webSocket.setClosedCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                if (chatSendMsgCallback != null ){
                    chatSendMsgCallback.sendCahtMsgStatus("",false);
                    chatSendMsgCallback.getChatMsgList(null,false);
                }
                LogUtils.i("TAG","重新连接Websocket"+ex);
                reconnectionWebScoket();
            }
        });
    }

    /**
     * Clears the shared socket so the next ConnectWebScoket passes its null check, then posts
     * START_SOCKET to be handled after 30 × 1000 = 30000 ms. When logged out, nothing is
     * cleared or retried.
     */
    private void reconnectionWebScoket(){
        if (preferencesUtils.getIsLogin()) {
            WebSocketManager.getInsance().setWebSocket(null);
            handler.sendEmptyMessageDelayed(START_SOCKET, DEFAULT_REFRESH_TIME * 1000);
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object and throws
     * if that thread has none. START_SOCKET messages run ConnectWebScoket on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_SOCKET:
                    LogUtils.i("TAG","handler 启动连接websocket");
                    ConnectWebScoket(mContext);
                    break;
            }
        }
    };


    private void handleChatMsg(String message){
        LogUtils.i("TAG","Websocket收到消息:"+message);
        if (StringUtils.isEmpty(message)){
            return;
        }
        try {
            // The first character selects the kind and the rest is the body. "a{...}" gives type
            // "a" and result "{...}", and a lone "c" gives an empty result. The empty check above
            // keeps these substring calls from failing.
            String type_e = message.substring(0, 1);   //截取第一个字符串
            String result = message.substring(1, message.length());
            LogUtils.i("TAG","截取"+type_e);
            if (type_e.equals("c")){                //首字母是c代表推送消息
                if (chatTask == null){
                    chatTask = new ChatTask(mContext);
                }
                chatTask.createMessage(result);
            }

            if (type_e.equals("a") && chatSendMsgCallback != null){                   //首字母是a代表消息发送确认
                chatSendMsgCallback.sendCahtMsgStatus(JsonUtils.getAckChatMsgId(result),true);
            }

            if (type_e.equals("r") && chatSendMsgCallback != null){                   //首字母是r代表同步消息回调
                chatSendMsgCallback.getChatMsgList(result,true);
            }

        }catch (Exception e){
            if (chatSendMsgCallback != null ){
                chatSendMsgCallback.sendCahtMsgStatus("",false);
                chatSendMsgCallback.getChatMsgList(null,false);
            }
        }

    }

}
