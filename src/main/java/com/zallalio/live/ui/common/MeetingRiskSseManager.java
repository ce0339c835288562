/*
 * Holds one server-sent-events stream of risk events for a meeting and passes each event to a
 * single listener. connect stops any earlier stream, records the meeting id and starts a daemon
 * thread. That thread POSTs the id as JSON, requires HTTP 200, then splits the text stream into
 * event/data blocks: heartbeat blocks refresh a timestamp, while popup blocks and blocks with
 * unknown names go to onRiskEvent. HTTP errors, exceptions, the end of the stream and heartbeat
 * silence all go through reconnect, which starts a new thread on the main looper after 3 seconds
 * as long as isConnecting stays true; disconnect clears that flag. Listener callbacks run on the
 * connection thread, not the main thread.
 */
package com.zallalio.live.ui.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.OkHttpManager;
import com.zallalio.common.http.params.ParamsHeaders;
import com.zallalio.common.log.MaxLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 会中风险事件 SSE 管理器
 * 基于 HttpURLConnection InputStream 读取 SSE 流
 *
 * 使用方式：
 * <pre>
 * MeetingRiskSseManager.getInstance().setListener(new RiskEventListener() {
 *     public void onRiskEvent(String event) { }
 *     public void onConnected() { }
 *     public void onError(Exception e) { }
 * });
 * MeetingRiskSseManager.getInstance().connect(meetingId);
 * // 页面销毁时：
 * MeetingRiskSseManager.getInstance().disconnect();
 * </pre>
 */
public class MeetingRiskSseManager {

    private static final String TAG        = "MeetingRiskSse";
    private static final String SSE_URL    = "/face/meeting-admin/meeting/risk-event/sse/create";

    /**
     * Measured in milliseconds against lastHeartbeatTime. For example, with the last heartbeat at
     * t=0, a line arriving at t=61000 gives 61000 > 60000 and triggers a reconnect.
     */
    private static final long HEARTBEAT_TIMEOUT = 60 * 1000;  // 60 秒未收到心跳认为断连

    private static volatile MeetingRiskSseManager instance;

    /**
     * True from connect until disconnect. The read loop and every reconnect path check it, so
     * clearing it ends reading and stops further attempts.
     */
    private AtomicBoolean   isConnecting      = new AtomicBoolean(false);
    /**
     * Ensures only one delayed reconnect is pending at a time. It is reset when that delayed task
     * runs.
     */
    private AtomicBoolean   isReconnecting    = new AtomicBoolean(false);
    private String          currentMeetingId;
    /**
     * Written both by the connection thread and by the main-looper reconnect task. It is reset on
     * connect and before each reconnect so a new stream gets a fresh 60 s window.
     */
    private long            lastHeartbeatTime;
    private RiskEventListener listener;
    private Thread          sseThread;
    /**
     * Volatile so that disconnect and the heartbeat check see the connection opened by the worker
     * thread. Closing it makes a blocked read on that stream fail.
     */
    private volatile HttpURLConnection sseConnection;

    /** 风险事件监听器 */
    public interface RiskEventListener {
        void onRiskEvent(String event);
        void onConnected();
        void onError(Exception e);
    }

    private MeetingRiskSseManager() {}

    /**
     * Double-checked locking on the volatile field creates exactly one instance, lazily.
     */
    public static MeetingRiskSseManager getInstance() {
        if (instance == null) {
            synchronized (MeetingRiskSseManager.class) {
                if (instance == null) {
                    instance = new MeetingRiskSseManager();
                }
            }
        }
        return instance;
    }

    /**
     * 连接 SSE 流
     */
    public void connect(String meetingId) {
        if (TextUtils.isEmpty(meetingId)) {
            MaxLog.w(TAG, "connect: meetingId is empty");
            return;
        }
        // Stops any earlier stream and thread before the new id is stored, so the old thread
        // cannot keep delivering events for the previous meeting.
        disconnect();
        currentMeetingId = meetingId;
        isConnecting.set(true);
        // Starting the clock here gives the new stream 60 s to deliver its first heartbeat.
        lastHeartbeatTime = System.currentTimeMillis();
        startSseThread(meetingId);
    }

    /**
     * 断开 SSE 连接
     */
    public void disconnect() {
        // The flag is cleared before the connection is closed. The worker's resulting read error
        // then finds it false and skips reconnect, and any pending delayed reconnect also does
        // nothing.
        isConnecting.set(false);
        currentMeetingId = null;
        HttpURLConnection conn = sseConnection;
        if (conn != null) {
            // Closing the connection is what ends a blocking readLine; the interrupt below does
            // not unblock a stream read.
            conn.disconnect();
        }
        if (sseThread != null && sseThread.isAlive()) {
            sseThread.interrupt();
            try {
                // Waits at most one second. The thread reference is dropped whether or not the
                // thread has finished.
                sseThread.join(1000);
            } catch (InterruptedException e) {
                MaxLog.e(TAG, "disconnect interrupt error: " + e.getMessage());
            }
            sseThread = null;
        }
        MaxLog.d(TAG, "disconnected");
    }

    /**
     * 设置风险事件监听器
     */
    public void setListener(RiskEventListener listener) {
        // Holds only one listener; a new one replaces the old. Set it before connect so that
        // onConnected is not missed.
        this.listener = listener;
    }

    private void startSseThread(String meetingId) {
        // Each call creates a new thread and overwrites sseThread. This method is called from
        // connect and from the main-looper reconnect task.
        sseThread = new Thread(() -> establishConnection(meetingId), "SSE-Connection-Thread");
        // As a daemon, the thread does not keep the process alive.
        sseThread.setDaemon(true);
        sseThread.start();
    }

    private void establishConnection(String meetingId) {
        HttpURLConnection connection = null;
        try {
            MaxLog.d(TAG, "Step 1: Getting URL");
            String baseUrl = HttpUtil.getInstance().getUrl(SSE_URL);
            MaxLog.d(TAG, "Step 2: URL = " + baseUrl);

            MaxLog.d(TAG, "Step 3: Creating URL object");
            URL url = new URL(baseUrl);

            MaxLog.d(TAG, "Step 4: Opening connection");
            connection = (HttpURLConnection) url.openConnection();
            sseConnection = connection;

            MaxLog.d(TAG, "Step 5: Setting request method");
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setConnectTimeout(30000);
            // A read timeout of 0 lets reads block indefinitely. Silence is detected only by the
            // heartbeat check, which runs after a line arrives.
            connection.setReadTimeout(0);

            MaxLog.d(TAG, "Step 6: Setting headers");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "text/event-stream");
            connection.setRequestProperty("Cache-Control", "no-cache");
            connection.setRequestProperty("Connection", "keep-alive");

            // The token is copied from the shared OkHttp headers because this request uses
            // HttpURLConnection directly. It is sent only when non-empty.
            ParamsHeaders commonHeaders = OkHttpManager.getInstance().getCommonHeaders();
            if (commonHeaders != null) {
                String token = commonHeaders.get("token");
                MaxLog.d(TAG, "Step 7: token = " + (token != null ? "***" : "null"));
                if (!TextUtils.isEmpty(token)) {
                    connection.setRequestProperty("Token", token);
                }
            }

            MaxLog.d(TAG, "=== Request Headers (before connection) ===");
            MaxLog.d(TAG, "  Content-Type: " + connection.getRequestProperty("Content-Type"));
            MaxLog.d(TAG, "  Accept: " + connection.getRequestProperty("Accept"));
            MaxLog.d(TAG, "  Cache-Control: " + connection.getRequestProperty("Cache-Control"));
            MaxLog.d(TAG, "  Connection: " + connection.getRequestProperty("Connection"));
            MaxLog.d(TAG, "  User-Agent: " + connection.getRequestProperty("User-Agent"));
            MaxLog.d(TAG, "  Token: " + (connection.getRequestProperty("Token") != null ? "***" : "null"));
            MaxLog.d(TAG, "==========================================");

            MaxLog.d(TAG, "Step 8: Building request body");
            JSONObject jsonObject = new JSONObject();
            // The request body is a single JSON object of the form {"meetingId": "..."}.
            jsonObject.put("meetingId", meetingId);
            MaxLog.d(TAG, "Step 9: Request body = " + jsonObject.toString());

            MaxLog.d(TAG, "Step 10: Getting output stream");
            try (OutputStream os = connection.getOutputStream()) {
                MaxLog.d(TAG, "Step 11: Writing to output stream");
                os.write(jsonObject.toString().getBytes("UTF-8"));
                os.flush();
                MaxLog.d(TAG, "Step 12: Output stream flushed");
            }

            MaxLog.d(TAG, "Step 13: Getting response code");
            MaxLog.d(TAG, "Request properties:");
            // This call sends the request and blocks until the status line arrives.
            int responseCode = connection.getResponseCode();
            MaxLog.d(TAG, "Step 14: Response code = " + responseCode);

            // Any status other than 200, including other 2xx codes, is handled as an error. The
            // error body is read only for logging, onError always fires, and a reconnect follows
            // only while still connecting.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                String errorMsg = readErrorStream(connection.getErrorStream());
                MaxLog.e(TAG, "HTTP error: " + responseCode + ", body: " + errorMsg);
                if (listener != null) {
                    listener.onError(new IOException("HTTP " + responseCode));
                }
                if (isConnecting.get()) {
                    reconnect();
                }
                return;
            }

            MaxLog.d(TAG, "SSE connected successfully");
            if (listener != null) {
                // Fires as soon as the server returns 200, before any event has been read.
                listener.onConnected();
            }

            InputStream inputStream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            // Blocks for the life of the stream. When it returns, the finally block releases the
            // connection.
            readStream(reader);

        } catch (Exception e) {
            String errorMsg = e.getMessage();
            MaxLog.e(TAG, "SSE connection error at step: " + errorMsg);
            e.printStackTrace();
            // After disconnect has cleared the flag, exceptions are silent: there is no onError
            // and no reconnect.
            if (isConnecting.get()) {
                if (listener != null) {
                    listener.onError(e);
                }
                reconnect();
            }
        } finally {
            // Runs on every path, including after a reconnect has been scheduled; the next attempt
            // opens its own connection.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Parses SSE framing. An "event:" line replaces the name, "data:" lines accumulate joined by
     * newlines, and a blank line dispatches the block; values are trimmed and other fields are
     * ignored. For example, "event: popup", "data: {a}", "data: {b}", "" yields
     * handleMessage("popup", "{a}\n{b}").
     */
    private void readStream(BufferedReader reader) {
        StringBuilder eventBuilder = new StringBuilder();
        StringBuilder dataBuilder = new StringBuilder();
        String line;
        try {
            while (isConnecting.get() && (line = reader.readLine()) != null) {
                MaxLog.d(TAG, "SSE line: " + line);
                if (line.startsWith("event:")) {
                    eventBuilder.setLength(0);
                    eventBuilder.append(line.substring("event:".length()).trim());
                } else if (line.startsWith("data:")) {
                    if (dataBuilder.length() > 0) {
                        dataBuilder.append("\n");
                    }
                    dataBuilder.append(line.substring("data:".length()).trim());
                } else if (line.startsWith(":")) {
                    // 注释行，忽略
                    continue;
                } else if (line.isEmpty()) {
                    String event = eventBuilder.toString();
                    String data = dataBuilder.toString();
                    // A block with no data is dropped even when it has a name. A heartbeat must
                    // therefore carry some data to refresh the timer.
                    if (!TextUtils.isEmpty(data)) {
                        handleMessage(event, data);
                    }
                    eventBuilder.setLength(0);
                    dataBuilder.setLength(0);
                }
                // Runs after every line except comment lines, which skip it through continue.
                checkHeartbeatTimeout();
            }
            // Reached when the server closes the stream or the flag has been cleared; a reconnect
            // follows only in the first case.
            MaxLog.w(TAG, "SSE stream ended unexpectedly");
            if (isConnecting.get()) {
                reconnect();
            }
        } catch (IOException e) {
            MaxLog.e(TAG, "readStream error: " + e.getMessage());
            if (isConnecting.get()) {
                reconnect();
            }
        }
    }

    private void handleMessage(String event, String data) {
        // Names are matched exactly. A block with no event line has an empty name, falls to
        // default, and is delivered as a risk event when it has data.
        switch (event) {
            case "connected":
                MaxLog.d(TAG, "SSE connected confirmed");
                break;
            case "heartbeat":
                // Only heartbeat blocks reset the timer; other traffic does not keep the stream
                // alive.
                lastHeartbeatTime = System.currentTimeMillis();
                MaxLog.d(TAG, "heartbeat received");
                break;
            case "popup":
                MaxLog.d(TAG, "popup message: " + data);
                if (listener != null) {
                    listener.onRiskEvent(data);
                }
                break;
            default:
                if (!TextUtils.isEmpty(data)) {
                    MaxLog.w(TAG, "unknown event: " + event + ", treating as popup");
                    if (listener != null) {
                        listener.onRiskEvent(data);
                    }
                }
                break;
        }
    }

    private void checkHeartbeatTimeout() {
        if (System.currentTimeMillis() - lastHeartbeatTime > HEARTBEAT_TIMEOUT) {
            MaxLog.w(TAG, "heartbeat timeout, reconnecting");
            if (isConnecting.get()) {
                // The reconnect is scheduled before the connection is closed. The read that then
                // fails calls reconnect again, and the isReconnecting guard absorbs that second
                // call.
                reconnect();
                HttpURLConnection conn = sseConnection;
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    private void reconnect() {
        // Compare-and-set collapses several failures arriving close together into one scheduled
        // attempt.
        if (!isReconnecting.compareAndSet(false, true)) {
            MaxLog.d(TAG, "reconnect already in progress");
            return;
        }
        MaxLog.d(TAG, "reconnecting in 3s...");
        // Posts to the main thread's Handler with a 3 s delay. The task itself only starts a new
        // connection thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Cleared before the new thread starts so that failures on that thread can schedule
            // again.
            isReconnecting.set(false);
            // Rechecks the flag and id, so a disconnect during the 3 s wait cancels the attempt.
            // The id used is whatever is current when the task runs.
            if (isConnecting.get() && !TextUtils.isEmpty(currentMeetingId)) {
                String mid = currentMeetingId;
                lastHeartbeatTime = System.currentTimeMillis();
                startSseThread(mid);
            }
        }, 3000);
    }

    /**
     * Concatenates the error body with its line breaks removed. It returns an empty string for a
     * null stream or on any read failure.
     */
    private String readErrorStream(InputStream errorStream) {
        if (errorStream == null) {
            return "";
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream, "UTF-8"))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
