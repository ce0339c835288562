// Stand-in for the NetEase NIM AVChat/RTS SDK (not served; no media, no peers): whiteboard sessions, created and joined locally;
// nobody else joins, so no data comes in.
package com.netease.nimlib.sdk.rts;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.rts.model.RTSData;
import com.netease.nimlib.sdk.rts.model.RTSTunData;

import java.util.HashSet;
import java.util.Set;

public class RTSManager2 {
    /** The failure code of creating a session that exists already. */
    public static final int CODE_SESSION_EXISTS = 417;

    private static final RTSManager2 INSTANCE = new RTSManager2();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> sessions = new HashSet<>();

    public static RTSManager2 getInstance() {
        return INSTANCE;
    }

    public void createSession(final String sessionName, String extra, final RTSCallback<Void> callback) {
        final boolean created = sessions.add(sessionName);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (created) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailed(CODE_SESSION_EXISTS);
                }
            }
        });
    }

    public void joinSession(final String sessionName, boolean record, final RTSCallback<RTSData> callback) {
        sessions.add(sessionName);
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new RTSData(sessionName));
            }
        });
    }

    public void leaveSession(String sessionName, final RTSCallback<Void> callback) {
        sessions.remove(sessionName);
        if (callback != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(null);
                }
            });
        }
    }

    /** Sends data over a joined session; nobody else is in it, so it reaches no one. */
    public boolean sendData(String sessionName, RTSTunData data) {
        return sessions.contains(sessionName);
    }

    public void observeChannelState(String sessionName, RTSChannelStateObserver observer, boolean register) {
    }

    public void observeReceiveData(String sessionName, Observer<RTSTunData> observer, boolean register) {
    }
}
