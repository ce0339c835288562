/*
 * Owns the current MediChatWebSocketClient and acts as its listener. It creates and connects a
 * client, sends text through it and replaces it whenever a closed client asks for reconnection.
 * Incoming text goes to the process listener of a MessageHelper. A pull-history command (starting
 * with "s") sent while offline is remembered and handed to that listener once a connection opens;
 * other offline sends are dropped.
 */
package com.fentedor.mediclientcbd.chat.socket;

import com.fentedor.maxim.util.StringUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.chat.message.MessageHelper;

import java.net.URI;
import java.util.Map;

/**
 * socket联网管理类
 */
public class SocketConnectionManager implements MediChatWebSocketClient.MediSocketListener {
    private MediChatWebSocketClient socketClient;
    private String address;
    private Map<String, String> map;
    private MessageHelper messageHelper;
    private static final String SEND_PULL_HISTORY_COMMAND = "s";
    private String firstLetter;

    /**
     * A blank address leaves both address and map null.
     */
    public SocketConnectionManager(String address, Map<String, String> map) {
        if (!StringUtil.isBlank(address)) {
            this.address = address;
            this.map = map;
        }
    }

    public void initConnection() {
        socketClient = createNewWebSocket(address, map);
    }

    public boolean isWsConnected() {
        return socketClient != null && socketClient.getConnection().isOpen();
    }

    public synchronized void sendData(String data) {
        if (isWsConnected()) {
            MaxLog.d("TAG", "send:" + data);
            socketClient.send(data);
        } else {
            if (!StringUtil.isBlank(data)) {
                // Only the first character is kept: "s…" keeps "s", anything else clears it, so a
                // later non-pull send while offline also forgets an earlier pull request.
                firstLetter = data.substring(0, 1);
                if (!SEND_PULL_HISTORY_COMMAND.equals(firstLetter)) {
                    firstLetter = null;
                }
            }
        }
    }

    public void disconnect() {
        if (socketClient != null) {
            if (socketClient.getConnection().isOpen()) {
                socketClient.getConnection().closeConnection(1000, "断开服务");
            }
            // Sets the destroyed flag so the old client's queued retries neither reschedule nor
            // build another client.
            socketClient.destroy();
        }
        // A null client makes tryReconnect build a fresh one.
        socketClient = null;
    }

    /**
     * Builds a fresh client after disconnect(). Otherwise it asks the existing one, which skips if
     * already connecting or open and has a new one built once it has closed.
     */
    public void tryReconnect() {
        if (socketClient == null) {
            initConnection();
        } else {
            socketClient.reconnection();
        }
    }

    @Override
    public void processConnectionError() {
        tryReconnect();
    }

    /**
     * The closed client cannot connect again, so it is dropped and a new one connects.
     */
    @Override
    public void processReconnect() {
        disconnect();
        initConnection();
    }

    @Override
    public void processCommand(String result) {
        MaxLog.d("receive message:" + result);
        processReciveMessage(result);
    }

    @Override
    public void processConnectionClose(int code, String reson) {
        MaxLog.d("websocket connection>>>>code:" + code + "errorMsg:" + reson);
    }

    @Override
    public void processConnectionOpen() {
        if (!StringUtil.isBlank(firstLetter)) {
            if (SEND_PULL_HISTORY_COMMAND.equals(firstLetter)) {
                // Hands the bare "s" to the message listener once, then clears it so later opens
                // do not repeat it.
                processReciveMessage(firstLetter);
                firstLetter = null;
            }
        }
    }

    private void processReciveMessage(String message) {
        if (messageHelper == null) {
            messageHelper = new MessageHelper();
        }
        if (messageHelper.getMessageProcessListener() != null) {
            messageHelper.getMessageProcessListener().processMessage(message);
        }
    }

    private MediChatWebSocketClient createNewWebSocket(String address, Map<String, String> map) {
        MediChatWebSocketClient socketClient = new MediChatWebSocketClient(URI.create(address), this, map);
        // connect() returns without waiting; processConnectionOpen follows when the handshake
        // completes.
        socketClient.connect();
        return socketClient;
    }

}
