// Stand-in of the app's platform server (not the platform itself): the state it keeps in memory.
// Accounts, issued verification codes, sign-in tokens, records of every path family, chat sessions
// and uploaded files; all of it comes in through the app's own calls or a seed file a run gives.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Store {

    /** user id -> account record (the fields the app's member beans read). */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> passwords = new HashMap<>();
    /** Pay passwords of the wallets, by user id (set through /user/set/paypwd/). */
    final Map<String, String> payPasswords = new HashMap<>();
    /** Wallet balances by user id: only a test's own call (StubServer.setBalance) pays one in. */
    final Map<String, java.math.BigDecimal> balances = new HashMap<>();
    /** token -> user id. */
    final Map<String, String> tokens = new HashMap<>();
    /** phone -> the last code issued for it. */
    final Map<String, String> codes = new HashMap<>();
    /** path family -> records in insertion order. */
    final Map<String, List<JsonObject>> families = new HashMap<>();
    /** file id -> bytes and content type of an upload. */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();

    private long nextId = 1000;
    private final Random random = new Random();

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    synchronized List<JsonObject> family(String name) {
        return families.computeIfAbsent(name, k -> new ArrayList<>());
    }

    synchronized JsonObject find(String family, String id) {
        if (id == null) return null;
        for (JsonObject o : family(family)) {
            if (id.equals(str(o, "id"))) return o;
        }
        return null;
    }

    // ---------------------------------------------------------------- accounts

    synchronized JsonObject userByName(String name) {
        if (name == null) return null;
        for (JsonObject u : users.values()) {
            if (name.equals(str(u, "username")) || name.equals(str(u, "phone"))) return u;
        }
        return null;
    }

    synchronized JsonObject userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    synchronized JsonObject createUser(String username, String password) {
        String id = newId();
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("userId", id);
        u.addProperty("memberId", id);
        u.addProperty("username", username);
        u.addProperty("phone", username);
        u.addProperty("mobile", username);
        u.addProperty("nickname", username);
        u.addProperty("status", 0);
        users.put(id, u);
        if (password != null && !password.isEmpty()) passwords.put(id, password);
        return u;
    }

    synchronized String signIn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "id"));
        return token;
    }

    synchronized String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    /** A code is good once: a right one is used up, a wrong one is refused. */
    synchronized boolean takeCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    // ---------------------------------------------------------------- chat sessions

    /** Session ids are 18 characters with the "20" prefix that the app reads as a chat. */
    synchronized JsonObject newSession(int chatType, String name, String... members) {
        String id = newId();
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("sessionId", String.format("20%016d", Long.parseLong(id)));
        s.addProperty("chatType", chatType);
        s.addProperty("groupName", name);
        s.addProperty("nickname", name);
        JsonArray m = new JsonArray();
        for (String member : members) m.add(member);
        s.add("members", m);
        family("session").add(s);
        return s;
    }

    synchronized JsonObject session(String sessionId) {
        for (JsonObject s : family("session")) {
            if (Store.str(s, "sessionId").equals(sessionId)) return s;
        }
        return null;
    }

    /** The user ids of a session's members, empty for an unknown session. */
    synchronized List<String> members(String sessionId) {
        List<String> out = new ArrayList<>();
        JsonObject s = session(sessionId);
        if (s != null) for (JsonElement m : s.getAsJsonArray("members")) out.add(m.getAsString());
        return out;
    }

    // ---------------------------------------------------------------- seed

    /** Seed file: {"users":[{username,password,...}], "family/name":[records] or {record}}. */
    synchronized void seed(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("users")) {
                for (JsonElement el : e.getValue().getAsJsonArray()) {
                    JsonObject given = el.getAsJsonObject();
                    JsonObject u = createUser(str(given, "username"), str(given, "password"));
                    for (Map.Entry<String, JsonElement> f : given.entrySet()) {
                        if (!f.getKey().equals("password") && !f.getKey().equals("id")) u.add(f.getKey(), f.getValue());
                    }
                }
                continue;
            }
            JsonArray list = e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : new JsonArray();
            if (e.getValue().isJsonObject()) list.add(e.getValue());
            for (JsonElement el : list) {
                JsonObject rec = el.getAsJsonObject().deepCopy();
                if (!rec.has("id")) rec.addProperty("id", newId());
                family(e.getKey()).add(rec);
            }
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
