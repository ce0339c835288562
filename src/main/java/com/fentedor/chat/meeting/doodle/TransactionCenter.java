package com.fentedor.chat.meeting.doodle;

import com.netease.nimlib.sdk.rts.RTSManager2;
import com.netease.nimlib.sdk.rts.model.RTSTunData;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moves whiteboard steps over the whiteboard session: packs and sends them to one member or to
 * all, hands received ones to the session's observer, and tells it when the connection is back.
 */
public class TransactionCenter {
    private static final TransactionCenter INSTANCE = new TransactionCenter();

    private final Map<String, TransactionObserver> observers = new HashMap<>();
    private final Map<String, OnlineStatusObserver> onlineStatusObservers = new HashMap<>();

    private TransactionCenter() {
    }

    public static TransactionCenter getInstance() {
        return INSTANCE;
    }

    public void registerObserver(String sessionId, TransactionObserver observer) {
        if (observer == null) {
            observers.remove(sessionId);
        } else {
            observers.put(sessionId, observer);
        }
    }

    public void registerOnlineStatusObserver(String sessionId, OnlineStatusObserver observer) {
        if (observer == null) {
            onlineStatusObservers.remove(sessionId);
        } else {
            onlineStatusObservers.put(sessionId, observer);
        }
    }

    /** Sends the steps to toAccount, or to every member when toAccount is null. */
    public void sendToRemote(String sessionId, String toAccount, List<Transaction> transactions) {
        if (sessionId == null || transactions == null || transactions.isEmpty()) {
            return;
        }
        byte[] data = Transaction.pack(transactions).getBytes(StandardCharsets.UTF_8);
        RTSManager2.getInstance().sendData(sessionId, new RTSTunData(toAccount, data));
    }

    public void onReceive(String sessionId, String account, String data) {
        TransactionObserver observer = observers.get(sessionId);
        if (observer != null) {
            observer.onTransaction(account, Transaction.unpack(data));
        }
    }

    /** The session connected again; isCreator tells whether this user made it. */
    public void onNetWorkChange(String sessionId, boolean isCreator) {
        OnlineStatusObserver observer = onlineStatusObservers.get(sessionId);
        if (observer != null) {
            observer.onNetWorkChange(isCreator);
        }
    }
}
