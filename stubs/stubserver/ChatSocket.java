// Stand-in of the app's platform chat server (not the platform itself): the chat websocket.
// A client signs in by the token of its HTTP sign-in (the "token" header, or "token=" / "SESSION=" in its Cookie).
// Binary frames are the IMChatClient protocol (one type byte, then a protobuf body of
// com.zallalio.chat.Chat); text frames are the WsManager protocol (one type letter, then JSON).
// A message is acknowledged to its sender and relayed to the other members of its session; one for a
// member who is not connected waits and is handed over when that member connects. A binary connection
// of another sign-in (another token) of the same account ends the former ones with close code 4800.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallalio.chat.Chat;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatSocket extends WebSocketServer {

    private static final byte CHATMSG = 1;
    private static final byte ACK = 2;
    private static final byte CHATLIST = 3;
    private static final byte OFFLINE = 4;
    private static final byte REFRESH_APPLY = 0x33;
    private static final byte REFRESH_CONTACTS = 0x34;
    private static final int HISTORY_PAGE = 20;

    private final Store store;
    /** connection -> user id, for signed-in connections. */
    private final Map<WebSocket, String> signedIn = new HashMap<>();
    /** session id -> messages in the order they came (binary protocol). */
    private final Map<String, List<Chat.ChatMsg>> history = new HashMap<>();
    /** user id -> messages that came while the user had no binary connection. */
    private final Map<String, List<Chat.ChatMsg>> waiting = new HashMap<>();
    /** session id -> JSON messages (text protocol); user id -> text frames waiting. */
    private final Map<String, List<JsonObject>> textHistory = new HashMap<>();
    private final Map<String, List<String>> textWaiting = new HashMap<>();
    /** connections that spoke the binary protocol. */
    private final Map<WebSocket, Boolean> binary = new HashMap<>();
    /** connection -> the token it signed in with. */
    private final Map<WebSocket, String> tokens = new HashMap<>();
    private long nextMid = 1;

    ChatSocket(InetSocketAddress address, Store store) {
        super(address);
        this.store = store;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String token = handshake.getFieldValue("token");
        String cookie = handshake.getFieldValue("Cookie");
        if ((token == null || token.isEmpty()) && cookie != null) {
            for (String c : cookie.split(";")) {
                if (c.trim().startsWith("token=")) token = c.trim().substring(6);
                if (c.trim().startsWith("SESSION=")) token = c.trim().substring(8); // the older ChatService's session cookie
            }
        }
        JsonObject user = store.userByToken(token);
        if (user == null) {
            conn.close(1000, "not signed in");
            return;
        }
        String id = Store.str(user, "id");
        boolean isBinary = token.equals(handshake.getFieldValue("token"));
        synchronized (store) {
            for (Map.Entry<WebSocket, String> e : new HashMap<>(signedIn).entrySet()) {
                // the account signed in on another device: its former connection is closed
                if (isBinary && e.getValue().equals(id) && binary.get(e.getKey()) && !token.equals(tokens.get(e.getKey()))) {
                    e.getKey().close(4800, "signed in on another device");
                }
            }
            signedIn.put(conn, id);
            binary.put(conn, isBinary);
            tokens.put(conn, token);
            if (!isBinary) {
                List<String> texts = textWaiting.remove(id);
                if (texts != null) for (String t : texts) conn.send(t);
                return;
            }
            List<Chat.ChatMsg> msgs = waiting.remove(id);
            if (msgs == null) return;
            Map<String, List<Chat.ChatMsg>> bySession = new LinkedHashMap<>();
            for (Chat.ChatMsg m : msgs) bySession.computeIfAbsent(m.getSessionId(), k -> new ArrayList<>()).add(m);
            for (Map.Entry<String, List<Chat.ChatMsg>> e : bySession.entrySet()) {
                Chat.ChatMsg last = e.getValue().get(e.getValue().size() - 1);
                conn.send(frame(OFFLINE, Chat.ChatMsgList.newBuilder().setSessionId(e.getKey()).setUid(last.getUid())
                        .setMid(last.getMid()).addAllMsgs(e.getValue()).build().toByteArray()));
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (store) {
            signedIn.remove(conn);
            binary.remove(conn);
            tokens.remove(conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    // ---------------------------------------------------------------- binary (IMChatClient)

    @Override
    public void onMessage(WebSocket conn, ByteBuffer bytes) {
        try {
            synchronized (store) {
                String from = signedIn.get(conn);
                if (from == null || !bytes.hasRemaining()) return;
                byte type = bytes.get();
                if (type == CHATMSG) {
                    chat(conn, from, Chat.ChatMsg.parseFrom(bytes));
                } else if (type == CHATLIST) {
                    query(conn, Chat.QueryMsg.parseFrom(bytes));
                }
                // ACK (a read receipt) and the client's notice acks need no answer.
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void chat(WebSocket conn, String from, Chat.ChatMsg in) {
        long mid = nextMid++;
        long time = System.currentTimeMillis();
        Chat.ChatMsg msg = Chat.ChatMsg.newBuilder().setUid(in.getUid()).setMid(mid).setText(in.getText())
                .setAttach(in.getAttach()).setMedialen(in.getMedialen()).setSender(from)
                .setSessionId(in.getSessionId()).setTypeValue(in.getTypeValue()).setTime(time)
                .setThumbnail(in.getThumbnail()).setRedpackId(in.getRedpackId()).setGoodsId(in.getGoodsId())
                .setExtend(in.getExtend()).setTag(in.getTag()).setNotifyType(in.getNotifyType()).build();
        history.computeIfAbsent(msg.getSessionId(), k -> new ArrayList<>()).add(msg);
        conn.send(frame(ACK, Chat.Ack.newBuilder().setUid(in.getUid()).setMid(mid)
                .setSessionId(msg.getSessionId()).setTime(time).build().toByteArray()));
        byte[] out = frame(CHATMSG, msg.toByteArray());
        for (String member : store.members(msg.getSessionId())) {
            if (member.equals(from)) continue;
            if (!sendTo(member, out, true)) waiting.computeIfAbsent(member, k -> new ArrayList<>()).add(msg);
        }
    }

    /** A page of a session's history: the latest messages, or those before the mid asked for. */
    private void query(WebSocket conn, Chat.QueryMsg q) {
        List<Chat.ChatMsg> all = history.getOrDefault(q.getSessionId(), new ArrayList<>());
        List<Chat.ChatMsg> before = new ArrayList<>();
        for (Chat.ChatMsg m : all) {
            if (q.getMid() <= 0 || m.getMid() < q.getMid()) before.add(m);
        }
        List<Chat.ChatMsg> page = before.subList(Math.max(0, before.size() - HISTORY_PAGE), before.size());
        conn.send(frame(CHATLIST, Chat.ChatMsgList.newBuilder().setSessionId(q.getSessionId()).setUid(q.getUid())
                .setMid(q.getMid()).addAllMsgs(page).build().toByteArray()));
    }

    /** Tells a user's connected clients to reload their friend applications or contacts. */
    void notifyRefresh(String userId, boolean contacts) {
        synchronized (store) {
            byte[] body = Chat.RefreshApply.newBuilder().setUid(store.newId()).build().toByteArray();
            sendTo(userId, frame(contacts ? REFRESH_CONTACTS : REFRESH_APPLY, body), true);
        }
    }

    private boolean sendTo(String userId, Object frame, boolean isBinary) {
        boolean sent = false;
        for (Map.Entry<WebSocket, String> e : signedIn.entrySet()) {
            if (!e.getValue().equals(userId) || binary.get(e.getKey()) != isBinary || !e.getKey().isOpen()) continue;
            if (frame instanceof byte[]) e.getKey().send((byte[]) frame);
            else e.getKey().send((String) frame);
            sent = true;
        }
        return sent;
    }

    private static byte[] frame(byte type, byte[] body) {
        ByteBuffer buffer = ByteBuffer.allocate(body.length + 1);
        buffer.put(type);
        buffer.put(body);
        return buffer.array();
    }

    // ---------------------------------------------------------------- text (WsManager)

    @Override
    public void onMessage(WebSocket conn, String text) {
        synchronized (store) {
            String from = signedIn.get(conn);
            if (from == null || text.isEmpty()) return;
            String kind = text.substring(0, 1);
            String body = text.substring(1);
            if (kind.equals("p")) {
                conn.send("q");
            } else if (kind.equals("c") || kind.equals("m")) {
                JsonObject msg = JsonParser.parseString(body).getAsJsonObject();
                msg.addProperty("created", System.currentTimeMillis());
                msg.addProperty("fromUser", from);
                String session = Store.str(msg, "sessionId");
                if (session != null) textHistory.computeIfAbsent(session, k -> new ArrayList<>()).add(msg);
                conn.send("a" + msg);
                List<String> to = new ArrayList<>(store.members(session));
                String toUser = Store.str(msg, "toUser");
                if (toUser != null && !to.contains(toUser)) to.add(toUser);
                for (String member : to) {
                    if (member.equals(from)) continue;
                    if (!sendTo(member, kind + msg, false)) {
                        textWaiting.computeIfAbsent(member, k -> new ArrayList<>()).add(kind + msg);
                    }
                }
            } else if (kind.equals("s")) {
                JsonObject q = JsonParser.parseString(body).getAsJsonObject();
                List<JsonObject> all = textHistory.getOrDefault(Store.str(q, "sessionId"), new ArrayList<>());
                JsonElement limit = q.get("limit");
                int n = limit == null ? HISTORY_PAGE : limit.getAsInt();
                JsonArray msgs = new JsonArray();
                for (JsonObject m : all.subList(Math.max(0, all.size() - n), all.size())) msgs.add(m);
                JsonObject reply = new JsonObject();
                reply.addProperty("sessionId", Store.str(q, "sessionId"));
                reply.add("msgs", msgs);
                conn.send("r" + reply);
            }
        }
    }
}
