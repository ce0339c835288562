/*
 * Keeps one chat WebSocket connection alive and reports its events to a MediSocketListener. Every
 * received frame refreshes lastLiveTS. After the open, a task on a shared executor runs every 10
 * s. It sends the text "p" when nothing has arrived for more than 10 s, and it closes with code
 * 3000 when a ping is outstanding and more than 10 s have passed since the last frame. Closes are
 * routed by code to reconnection(), run on the AppManager handler, which asks the listener to
 * build a replacement client. destroy() stops the monitor and pending retries; errors go straight
 * to the listener.
 */
package com.fentedor.mediclientcbd.chat.socket;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.common.AppManager;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;

/**
 * WebSocket client with ping-based health monitoring and auto-reconnection.
 */
public class MediChatWebSocketClient extends WebSocketClient {

    private static final String TAG = "MediChatWebSocketClient";

    /**
     * Static, so every client shares this single thread; each client cancels only its own
     * healthFuture.
     */
    private static final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

    Future healthFuture;
    /**
     * lastLiveTS is the time of the open or of the last received frame, and lastPingTS the time of
     * the last ping sent; comparing them tells whether a ping is still unanswered.
     */
    long lastLiveTS;
    long lastPingTS;
    /**
     * Serves both as the monitor period and as the idle time before a ping is sent.
     */
    long DEFAULT_LIVE_INTERNAL = 10000;
    long HEALTHY_THRESHOLD = 10000;


    private MediSocketListener listener;
    private long reconnectInterval = 10000;

    public MediChatWebSocketClient(URI serverURI, MediSocketListener listener, Map<String, String> httpHeaders) {
        super(serverURI, new Draft_17(), httpHeaders, 0);
        Draft_17 draft_17 = new Draft_17();

        this.listener = listener;
    }

    Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            reconnection();
        }
    };

    Runnable healthMonitor = new Runnable() {
        @Override
        public void run() {
            // Worked timeline: open at 0 s; the 10 s pass does nothing because 10000 is not more
            // than 10000; the 20 s pass pings and sets lastPingTS to 20000; if nothing arrives,
            // the 30 s pass sees a ping newer than lastLiveTS and 30000 ms of silence, so it
            // closes with 3000.
            if (!isHealthy() && !getConnection().isClosed()) {
                getConnection().closeConnection(SocketCloseStatus.OTHER_ABNORMAL, "No response for ping");

            }
            if (isPingNeeded() && getConnection().isOpen()) {
                ping();
            }
        }
    };

    AtomicBoolean destroyed = new AtomicBoolean(false);

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        // Without this, lastLiveTS would still be 0 and the first monitor pass would ping at once.
        lastLiveTS = System.currentTimeMillis();
        // Drops retries queued by an earlier close; each instance has its own reconnectTask, so
        // other clients' queued retries are untouched.
        cancelReconnect();
        // First pass 10 s after the open, then every 10 s.
        healthFuture = executor.scheduleAtFixedRate(healthMonitor, DEFAULT_LIVE_INTERNAL, DEFAULT_LIVE_INTERNAL, TimeUnit.MILLISECONDS);

        if (listener != null) {
            listener.processConnectionOpen();
        }
    }

    @Override
    public void onMessage(String message) {
        MaxLog.d("receive message:" + message);
        lastLiveTS = System.currentTimeMillis();
        if (listener != null) {
            listener.processCommand(message);
        }
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        super.onMessage(bytes);
        lastLiveTS = System.currentTimeMillis();
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        MaxLog.d("TAG", reason);
        // Stops the monitor so it no longer checks or pings the closed connection.
        if (healthFuture != null) {
            healthFuture.cancel(true);
        }

        if (listener != null)
            listener.processConnectionClose(code, reason);

        // 3000 is the monitor's own close, so it reconnects as soon as the close has finished. 1006
        // and unlisted codes retry after reconnectInterval. -1 retries only when closed locally; a
        // remote -1 is handed to the listener as an error.
        switch (code) {
            case SocketCloseStatus.OTHER_ABNORMAL:
                AppManager.getInstance().getHandler().post(reconnectTask);
                break;
            case SocketCloseStatus.CONNECTION_ABNORMAL:
                scheduleReconnect();
                break;
            case SocketCloseStatus.SERVICE_NOT_AVAILABLE:
                if (remote) {
                    if (listener != null)
                        listener.processConnectionError();
                } else {
                    scheduleReconnect();
                }
                break;
            default:
                scheduleReconnect();
                break;

        }


    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
        MaxLog.d("TAG", e.getMessage());
        if (listener != null)
            listener.processConnectionError();

    }


    /**
     * Does nothing while connecting or open. A client connects only once, so once its connection
     * has closed the listener builds a new one, unless destroy() has set the flag. Without network
     * it keeps rescheduling itself every reconnectInterval until destroy() sets the flag.
     */
    synchronized protected void reconnection() {
        // A retry that fires while a connection attempt is running or already open ends here
        // without rescheduling.
        if (!getConnection().isConnecting() && !getConnection().isOpen()) {
            if (NetWorkUtil.isConnected(ClientApp.getApp())) {
                try {
                    if (getConnection().isClosed() && !destroyed.get() && listener != null) {
                        listener.processReconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MaxLog.d("MediChatWebSocketClient", "connect error" + e.getMessage());
                }
            } else {
                if (!destroyed.get()) {
                    scheduleReconnect();
                }
            }
        }
    }

    /**
     * Each call queues one more run after reconnectInterval (10 s); several calls queue several
     * runs, and cancelReconnect removes them all together.
     */
    protected void scheduleReconnect() {
        MaxLog.d("try schedule websocket connection");
        AppManager.getInstance().getHandler().postDelayed(reconnectTask, reconnectInterval);
    }

    protected void cancelReconnect() {
        AppManager.getInstance().getHandler().removeCallbacks(reconnectTask);
    }

    /**
     * Unhealthy only when a ping was sent after the last sign of life and more than
     * HEALTHY_THRESHOLD ms have passed since that sign of life; with no ping outstanding the
     * connection counts as healthy however quiet it is.
     */
    protected boolean isHealthy() {
        long currentTS = System.currentTimeMillis();
        if (lastPingTS > lastLiveTS) {
            if (currentTS - lastLiveTS > HEALTHY_THRESHOLD) {
                return false;
            }
        }

        return true;
    }

    /**
     * True only for strictly more than DEFAULT_LIVE_INTERNAL of silence, e.g. 10001 ms.
     */
    private boolean isPingNeeded() {
        long currentTS = System.currentTimeMillis();
        if (currentTS - lastLiveTS > DEFAULT_LIVE_INTERNAL) {
            return true;
        }

        return false;
    }

    protected void ping() {
        MaxLog.d("send ping");
        lastPingTS = System.currentTimeMillis();
        // An ordinary text message, not a protocol ping frame; only an incoming message, which
        // updates lastLiveTS, clears the outstanding ping.
        this.send("p");
    }

    protected void destroy() {
        MaxLog.d("websocket destory");
        // reconnection then neither has a new client built nor reschedules itself.
        destroyed.set(true);
        cancelReconnect();
        if (healthFuture != null) {
            healthFuture.cancel(true);
        }
    }


    /**
     * Callbacks the client raises; SocketConnectionManager implements them to replace clients and
     * route messages.
     */
    public interface MediSocketListener {

        void processConnectionClose(int code, String reason);

        void processConnectionOpen();

        void processCommand(String s);

        void processConnectionError();

        void processReconnect();
    }
}
