// Stand-in of the app's platform server (not the platform itself): a small HTTP API and chat
// websocket on free loopback ports, run in-process by the tests and the start. The app is pointed at
// it through its own setting (SPUtil "is_customUrl" true, "custom_http_url" = url(),
// "custom_socket_url" = wsUrl()). It holds no records of its own: what a run needs comes in through
// the app's calls or a seed file the run gives (start(File), or -Dstubserver.seed=FILE).
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class StubServer {

    final Store store = new Store();
    private HttpServer http;
    private ChatSocket chat;
    private String url;
    private String wsUrl;

    /** The previous stand-in's port: app classes that read the server address once (into static constants) reach the next one there. */
    private static int lastPort;

    private StubServer() {
    }

    /** Starts a stand-in, seeded from the file named by -Dstubserver.seed if there is one. */
    public static StubServer start() throws IOException {
        String seed = System.getProperty("stubserver.seed");
        return start(seed == null || seed.isEmpty() ? null : new File(seed));
    }

    /** Starts a stand-in seeded from a JSON file: {"users":[...], "path/family":[records], ...}. */
    public static StubServer start(File seed) throws IOException {
        StubServer s = new StubServer();
        if (seed != null) {
            s.store.seed(JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject());
        }
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try {
            s.http = HttpServer.create(new InetSocketAddress(loopback, lastPort), 0);
        } catch (java.net.BindException taken) {
            s.http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        }
        lastPort = s.http.getAddress().getPort();
        s.http.createContext("/", new HttpApi(s));
        s.http.start();
        s.url = "http://" + loopback.getHostAddress() + ":" + s.http.getAddress().getPort();
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, loopback)) {
            port = free.getLocalPort();
        }
        s.chat = new ChatSocket(new InetSocketAddress(loopback, port), s.store);
        s.chat.start();
        s.wsUrl = "ws://" + loopback.getHostAddress() + ":" + port + "/chat";
        for (int i = 0; i < 100; i++) {
            try (Socket probe = new Socket(loopback, port)) {
                break;
            } catch (IOException notYet) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return s;
    }

    /** Base address of the HTTP API, e.g. "http://127.0.0.1:41234" (no trailing slash). */
    public String url() {
        return url;
    }

    /** Address of the chat websocket. */
    public String wsUrl() {
        return wsUrl;
    }

    public void stop() {
        http.stop(0);
        // The socket library's stop can deadlock with a connection closing at the same moment:
        // it runs on its own thread, and the caller waits for it no longer than two seconds.
        Thread stopper = new Thread(() -> {
            try {
                chat.stop(1000);
            } catch (Exception ignored) {
                // the server is going away either way
            }
        });
        stopper.setDaemon(true);
        stopper.start();
        try {
            stopper.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The verification code last issued for a phone number (the stand-in sends no SMS). */
    public String code(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** A test's own call: marks the order (or other record) with this id paid. Nothing else does. */
    public boolean markPaid(String id) {
        synchronized (store) {
            // Every record under this id: an order and its pay info can share one.
            boolean found = false;
            for (List<JsonObject> family : store.families.values()) {
                for (JsonObject rec : family) {
                    if (id.equals(Store.str(rec, "id"))) {
                        if (rec.has("orderState")) rec.addProperty("orderState", "SERVICE_PENDING");
                        rec.addProperty("payState", 1);
                        rec.addProperty("isPay", true);
                        found = true;
                    }
                }
            }
            return found;
        }
    }

    /** A test's own call: the wallet balance of the account (red packets are sent from it). Nothing else pays one in. */
    public void setBalance(String phone, String amount) {
        synchronized (store) {
            store.balances.put(Store.str(store.userByName(phone), "id"), new java.math.BigDecimal(amount));
        }
    }

    /** A test's own call: the chat server closes every open chat socket, as a restart of it would. */
    public void dropChatConnections() {
        for (org.java_websocket.WebSocket conn : new ArrayList<>(chat.connections())) {
            conn.close(1001, "going away");
        }
    }

    /** Copies of the records a path family holds, e.g. records("user/address"), to check what came in. */
    public List<JsonObject> records(String family) {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : store.family(family)) out.add(rec.deepCopy());
            return out;
        }
    }

    /** A copy of the account registered under a phone number, or null. */
    public JsonObject user(String phone) {
        synchronized (store) {
            JsonObject u = store.userByName(phone);
            return u == null ? null : u.deepCopy();
        }
    }

    ChatSocket chat() {
        return chat;
    }
}
