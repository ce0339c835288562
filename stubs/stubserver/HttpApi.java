// Stand-in of the app's platform server (not the platform itself): its HTTP API. Answers the paths
// the app sends in the envelope its parsers read, from the in-memory Store. Path families are kept
// generic: a path's verb word (list, add, update, delete, detail, ...) says what to do and the
// remaining words name one collection, so "/user/address/update/" and "/user/address/list/" share one.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class HttpApi implements HttpHandler {

    private static final Set<String> LIST = set("list", "page", "search");
    private static final Set<String> ADD = set("add", "insert", "create", "save", "submit", "sumbit", "send");
    private static final Set<String> UPDATE = set("update", "edit", "modify", "rename");
    /** Saves that change the record their id names (an edited booking, a document taken into the doctor's own) instead of adding one. */
    private static final Set<String> RESAVES = set("/live/appointment/submit", "/content/document/add");
    private static final Set<String> DELETE = set("delete", "del", "remove");
    /** Words that act on one record named by id ("/form/accept/", "/transfer/cancel/"). */
    private static final Set<String> ACTIONS = set("accept", "refuse", "cancel", "agree", "finish", "join", "like", "read",
            "operation");
    private static final Set<String> READ = set("detail", "info", "get", "find", "load", "show", "query");
    /** Words that qualify a path without naming its collection. */
    private static final Set<String> NOISE = set("my", "new", "all", "filter", "by", "id");
    /** A last word that names the edited field ("/user/update/nickname/"), not the collection. */
    private static final Set<String> FIELDS = set("name", "nickname", "gender", "birthday", "introduce",
            "specialty", "company", "time", "status", "portrait");
    /** Params that page, search or sign a request rather than filter a list by a field. */
    private static final Set<String> NOT_FILTERS = set("page", "pageSize", "size", "limit", "keyword",
            "keywords", "searchKey", "keyWord", "prefix", "token", "sign", "timestamp", "latitude", "longitude");
    private static final Set<String> OWNER_PARAMS = set("memberId", "doctorId", "userId", "fid", "uid");
    /** Fields by which a record names the members it concerns. */
    private static final List<String> PARTIES = Arrays.asList("ownerId", "memberId", "userId", "patientId",
            "doctorId", "receiverId", "receiverid", "buyerId", "sellerId", "toUserId", "fid");
    /** Reads without a list word whose callers parse an array. */
    private static final Set<String> ARRAY_READS = set("/managment/channel", "/patient/message/center", "/doctor/feedback/get", "/get/homepage/category",
            "/get/homepage/content", "/get/homepage/more", "/comment/info", "/mixi/find/tags", "/mixi/find/category",
            "/mixi/find/screen", "/mixi/find/screen/more", "/mixi/find/category/screen", "/comment/reply/info", "/patient/label/detail", "/income/pay/detail", "/get/recommend/doctor",
            "/content/document/types", "/content/center/my",
            "/academic/activity/my", "/user/disease/tags", "/user/disease/department/tags/all", "/user/company/type",
            "/essay/category", "/essay/articles",
            "/user/hospital/attribute", "/user/hospital/level", "/transfer/date", "/form/member/recent",
            "/transfer/transfer-type", "/transfer/transfer-reason", "/member/coupon", "/patient/messagecenter",
            "/essay/category", "/essay/articles", "/patient/diseasehistory", "/mobile/v3/persion/package/packagelist",
            "/member/menudetaillist", "/wallet/pre/subscription", "/my/bank",
            "/schedule/doctor/workspace", "/schedule/type",
            "/app/complaint/load/info");
    /** Lists whose callers read the records under a key of an object. */
    private static final Map<String, String> WRAPPED = map("/face/meeting-admin/meeting/my-page", "list",
            "/get/city/list", "hotList", "/essay/category", "EssayCategory",
            "/essay/articles", "EssayArticle", "/order/patientOrderList", "orderList",
            "/medical/medicalList", "agreementList", "/search/showprovincelist", "list", "/search/showcitylist", "list",
            "/search/showdistrictlist", "list", "/search/showtownlist", "list", "/search/showcommunitylist", "list",
            "/coupon/list", "couponList", "/diagnosis/patient/resultList", "drInfoList", "/cost/costList", "paymentList",
            "/search/findDisease", "data", "/search/showskilllist", "list", "/patient/message/center", "message",
            "/doctor/feedback/get", "feedbacks");
    /** Deletes whose callers read back the remaining list. */
    private static final Set<String> DELETE_RETURNS_LIST = set("/delete/family");
    /** Collections reached under more than one name. */
    private static final Map<String, String> ALIASES = map("buyer/order", "order", "seller/order", "order",
            "order/patient", "order", "patient/see/more", "patient/order", "member", "user", "member/base", "user", "member/patient", "user",
            "public/goodsshelf", "goods", "private/goodsshelf", "goods", "member/goodsshelf", "goods",
            "goods/member", "goods", "member/goods", "goods", "drugs/goodsshelf", "goods",
            "mobile/cbd/consult/public/doctor/content/member", "mobile/cbd/consult/public/doctor/member",
            "mobile/cbd/consult/public/doctor", "mobile/cbd/consult/public/doctor/member",
            "mobile/cbd/member/doctor", "doctor", "mobile/v3/persion/package/packagelist", "package",
            "mobile/v3/persion/package/packagedetail", "package",
            "schedule/address", "schedule/doctor/workspace", "form/state", "form", "push/timed/recode", "patient/message/center");
    /** The order states that the order lists' "state" tabs show (ALL shows every state). */
    private static final Map<String, List<String>> STATE_TABS = Map.of("WAIT_PAY", List.of("PAY_PENDING"),
            "WAIT_CONFIRM", List.of("SERVICE_PENDING", "SERVICE_CONFIRM", "SERVICE_RECEIVED"),
            "COMPLETED", List.of("SERVICE_DONE", "REFUNDING_DONE"));
    /** Order state that a path sets on the order named by its id ("orderId" or "id"). */
    private static final Map<String, String> ORDER_STATES = map("/cancel/order", "SERVICE_CANCEL",
            "/seller/order/accept", "SERVICE_RECEIVED", "/buyer/confirm/finish", "SERVICE_DONE",
            "/seller/confirm/finish", "SERVICE_CONFIRM", "/refund/apply", "REFUNDING");
    /** Paths that would move money here: they answer unpaid. Only StubServer.markPaid sets an order paid. */
    private static final Set<String> PAYMENTS = set("/form/pay", "/payment/lhppay",
            "/wallet/transfer/account", "/confirm/put/forward", "/to/pay");
    /** Paths that hand out a ticket for a payment SDK; the ticket changes nothing until paid, and it never is. */
    private static final Set<String> PREPAYS = set("/payment/prepay", "/payment/prepay/wechat",
            "/payment/prepay/alipay", "/pay/prepay/wechat", "/pay/prepay/alipay", "/recharge/wechat",
            "/recharge/alipay", "/recharge");
    private static final int PAGE_SIZE = 20;

    private final StubServer server;
    private final Store store;
    /** Phone -> password of an account the oldest screens began (step one) but have not confirmed. */
    private final Map<String, String> pendingPasswords = new LinkedHashMap<>();

    HttpApi(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    /** One request: its params (query, form, multipart or JSON fields), files and signed-in user. */
    static final class Req {
        /** The path without its trailing slash. */
        String key;
        final JsonObject params = new JsonObject();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();
        final Map<String, String> fileTypes = new LinkedHashMap<>();
        JsonObject user;
        String token;
        /** The app's version, from its "appversion" header (or its user agent). */
        String version;

        String p(String... names) {
            for (String n : names) {
                String v = Store.str(params, n);
                if (v != null && !v.isEmpty()) return v;
            }
            return null;
        }
    }

    /** What a handler answers: data, a pager, or a refusal with its message. */
    static final class Reply {
        JsonElement data;
        JsonObject pager;
        String error;
        int code = 1;
        String token;

        static Reply ok(JsonElement data) {
            Reply r = new Reply();
            r.data = data;
            return r;
        }

        static Reply fail(String message) {
            Reply r = new Reply();
            r.error = message;
            return r;
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (path.equals("/face/meeting-admin/meeting/risk-event/sse/create")) {
                riskEvents(ex);
                return;
            }
            Req req = read(ex);
            Reply reply;
            String body;
            synchronized (store) {
                reply = route(req);
                body = envelope(reply);
            }
            send(ex, reply, body);
        } catch (RuntimeException e) {
            send(ex, Reply.fail(String.valueOf(e)), envelope(Reply.fail(String.valueOf(e))));
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- routing

    private Reply route(Req r) {
        String k = r.key;
        String last = k.substring(k.lastIndexOf('/') + 1).toLowerCase();
        if (k.startsWith("/upload/")) return upload(r);
        if (PAYMENTS.contains(k)) return Reply.fail("unpaid: the payment was not completed");
        if (PREPAYS.contains(k)) return prepay(r);
        if (ORDER_STATES.containsKey(k)) return orderState(r, ORDER_STATES.get(k));
        if (last.endsWith("code") && !last.equals("checkcode") && (k.startsWith("/user/") || k.startsWith("/member/"))
                && !k.contains("/check/")) {
            return issueCode(r);
        }
        switch (k) {
            case "/mobile/cbd/member/msg/send":
                return issueCode(r);
            case "/mobile/cbd/member/regist/step_one":
                return beginRegistration(r);
            case "/mobile/cbd/member/regist/step_two":
                if (pendingPasswords.containsKey(phone(r))) r.params.addProperty("pwd", pendingPasswords.get(phone(r)));
                return register(r);
            case "/mobile/cbd/member/rest_pwd":
                return setPassword(r);
            case "/user/regisiter":
            case "/member/memberRegister":
                return register(r);
            case "/user/login":
            case "/member/login":
                return passwordLogin(r);
            case "/user/phlogin":
                return codeLogin(r);
            case "/user/checkcode":
            case "/user/check/paypwdcode":
                return checkCode(r);
            case "/user/set/paypwd":
                if (r.user == null) return signedOut(r);
                if (r.p("pwd") == null) return Reply.fail("password missing");
                store.payPasswords.put(Store.str(r.user, "id"), r.p("pwd"));
                return Reply.ok(new JsonObject());
            case "/goods/edit/info": {
                // The publishing form's choices (categories, dosage forms, units): a read, though "edit" is in its path.
                List<JsonObject> info = store.family("goods/edit/info");
                return Reply.ok(info.isEmpty() ? new JsonObject() : info.get(0));
            }
            case "/goods/member/list": { // the members of a chat whose shelves hold goods: one tab each
                JsonObject s = store.session(r.p("sessionId"));
                if (s == null) return Reply.fail("no such chat");
                JsonArray tabs = new JsonArray();
                for (JsonElement m : s.getAsJsonArray("members")) {
                    if (store.family("goods").stream().noneMatch(g -> m.getAsString().equals(Store.str(g, "ownerId")))) continue;
                    JsonObject tab = new JsonObject();
                    tab.addProperty("userId", m.getAsString());
                    tab.addProperty("nickname", Store.str(store.users.get(m.getAsString()), "nickname"));
                    tabs.add(tab);
                }
                JsonObject o = new JsonObject();
                o.add("memberList", tabs);
                return Reply.ok(o);
            }
            case "/private/goodsshelf/list":
            case "/member/private/goodsshelf/list":
                return shelves(r);
            case "/member/goods/list": {
                // another member's shelf (ShelvesActivity): that member's goods, services (type 2) apart from the rest
                JsonObject o = new JsonObject();
                o.add("services", new JsonArray());
                o.add("goods", new JsonArray());
                for (JsonObject g : visible("goods", r)) o.getAsJsonArray("2".equals(Store.str(g, "type")) ? "services" : "goods").add(g);
                return Reply.ok(o);
            }
            case "/user/specialty/update": {
                // the doctor's specialties: the ids sent (a JSON list) name records of the specialties' list
                if (r.user == null) return signedOut(r);
                JsonArray chosen = new JsonArray();
                for (JsonElement id : r.params.getAsJsonArray("list")) {
                    JsonObject d = store.find("user/disease", id.getAsString());
                    if (d != null) chosen.add(d);
                }
                r.user.add("specialty", chosen);
                return Reply.ok(null);
            }
            case "/operation/private/goodsshelf": {
                // taking an item off the member's shelf: its own goods go, a platform item is no longer chosen
                JsonObject goods = store.find("goods", r.p("id"));
                if (goods == null) return Reply.fail("not found");
                if (goods.has("ownerId")) store.family("goods").remove(goods);
                else goods.addProperty("select", false);
                return Reply.ok(null);
            }
            case "/wallet/filling/redpack": {
                // Filling a red packet: a pay password first; then the balance, which only a test's own call (setBalance) pays in.
                if (r.user == null) return signedOut(r);
                JsonObject filling = new JsonObject();
                filling.addProperty("operate", !store.payPasswords.containsKey(Store.str(r.user, "id")) ? "NEED_SET_PASSWORD"
                        : balance(r.user).compareTo(amount(r.p("amount"))) < 0 ? "INSUFFICIENT_BALANCE" : "SUCCESS");
                return Reply.ok(filling);
            }
            case "/wallet/redpack/info":
            case "/wallet/send/redpack":
            case "/wallet/redpack/detail":
            case "/wallet/receive/redpack":
            case "/wallet/receive/detail":
            case "/wallet/redpack/record":
                return r.user == null ? signedOut(r) : redPacket(k, r);
            case "/bank/exist/account": { // whether the member has bound a card or an Alipay account (records of "bank" it owns)
                if (r.user == null) return signedOut(r);
                JsonObject exist = new JsonObject();
                exist.addProperty("existAccount", store.family("bank").stream().anyMatch(b -> Objects.equals(me(r), Store.str(b, "ownerId"))));
                return Reply.ok(exist);
            }
            case "/wallet/paypwd/state":
                if (r.user == null) return signedOut(r);
                JsonObject payState = new JsonObject(); // as the payment and withdrawal screens read it
                payState.addProperty("operate", store.payPasswords.containsKey(Store.str(r.user, "id"))
                        ? "SUCCESS" : "NEED_SET_PASSWORD");
                return Reply.ok(payState);
            case "/user/setpwd":
            case "/member/resetpwd":
                return setPassword(r);
            case "/user/rescission":
            case "/logout":
                return signOut(r, k.equals("/user/rescission"));
            case "/patient/call":
            case "/member/call":
                // placing a call: the platform rings both numbers; here the request is kept
                return Reply.ok(add("call", r));
            case "/user/detail":
            case "/mobile/cbd/member/public_member/info/list":
                return r.user == null ? signedOut(r) : Reply.ok(r.user);
            case "/user/info":
            case "/user/member/info":
            case "/friend/detail":
            case "/get/friend/info":
                return userInfo(r, r.p("id", "memberId", "fid", "userId"));
            case "/search/user":
            case "/search/friend": {
                JsonObject found = store.userByName(r.p("username", "phone", "mobile", "keyword"));
                return Reply.ok(found); // no data: no such user (the search shows its empty panel)
            }
            case "/update/portrait":
                return portrait(r);
            case "/realname/certification": {
                // the real-name step: the name and the card photo kept as the member's record, under review (status 1), that /realname/info/ reads
                if (r.user == null) return signedOut(r);
                Reply card = upload(r);
                if (card.error != null) return card;
                JsonObject rec = add("realname", r);
                rec.addProperty("cardurl", Store.str((JsonObject) card.data, "url"));
                rec.addProperty("status", 1);
                return Reply.ok(null);
            }
            case "/appconf":
                return Reply.ok(appConfig(r));
            case "/device/supportservice": {
                JsonObject o = new JsonObject();
                JsonArray list = new JsonArray();
                list.add(appConfig(r));
                o.add("list", list);
                return Reply.ok(o);
            }
            case "/get/session/id":
            case "/get/order/session/id":
            case "/hummer/get/sessionid":
                return sessionId(r);
            case "/get/session/info":
            case "/hummer/group/info":
                return sessionInfo(r);
            case "/group/add":
                return createGroup(r);
            case "/group/list":
                return groups(r);
            case "/group/members":
            case "/hummer/group/members":
                return groupMembers(r);
            case "/live/forbid": { // the anchor mutes (status 1) or unmutes a viewer of a room
                if (r.user == null) return signedOut(r);
                String room = r.p("roomId"), who = r.p("userId");
                store.family("live/forbid").removeIf(o -> Objects.equals(room, Store.str(o, "roomId")) && Objects.equals(who, Store.str(o, "userId")));
                if ("1".equals(r.p("status"))) store.family("live/forbid").add(r.params.deepCopy());
                return Reply.ok(null);
            }
            case "/live/forbid/list": { // the ids of a room's muted viewers
                JsonArray ids = new JsonArray();
                for (JsonObject o : store.family("live/forbid")) {
                    if (Objects.equals(r.p("roomId"), Store.str(o, "roomId"))) ids.add(Store.str(o, "userId"));
                }
                return Reply.ok(ids);
            }
            case "/face/meeting-admin/meeting/member/current/profile": // a meeting attendee's name and organization
                if (r.user == null) return signedOut(r);
                merge(r.user, r.params);
                return Reply.ok(r.user);
            case "/face/meeting-admin/meeting/member/current/has-organization":
                return r.user == null ? signedOut(r) : Reply.ok(new JsonPrimitive(Store.str(r.user, "organizationName") != null));
            case "/group/join":
                return joinGroup(r, true);
            case "/group/signal":
            case "/signal/members":
            case "/face/group/join":
                return faceToFace(k, r);
            case "/group/leave":
            case "/hummer/group/out":
            case "/group/kick":
                return joinGroup(r, false);
            case "/update/group/name":
            case "/hummer/group/rename":
                return renameGroup(r);
            case "/send/friend/apply":
            case "/insert/friend":
                return friendApply(r);
            case "/friend/apply/list":
                return friendApplies(r);
            case "/count/friend/apply":
                return countApplies(r);
            case "/accept/friend/apply":
            case "/refuse/friend/apply":
            case "/friend/apply/approval":
                return answerApply(r, !k.startsWith("/refuse"));
            case "/contact/list":
                return contacts(r);
            case "/member/follower":
                return follow(r);
            case "/live/appointment":
                return book(r);
            case "/add/friend/label":
                return labelFriends(r);
            case "/search/label/list":
                return labelledFriends(r);
            case "/patients/create-group": { // the platform names a new patient group; the doctor renames it
                JsonObject group = add("patients/group", r);
                group.addProperty("groupName", "Group " + store.family("patients/group").size());
                return Reply.ok(group);
            }
            case "/patients/updateGroupName": // renames {"dto":[{groupId, groupName}, ...]}
                for (JsonElement e : r.params.getAsJsonArray("dto")) {
                    JsonObject group = store.find("patients/group", Store.str(e.getAsJsonObject(), "groupId"));
                    if (group != null) group.addProperty("groupName", Store.str(e.getAsJsonObject(), "groupName"));
                }
                return Reply.ok(new JsonObject());
            case "/user/address/update": { // the saved address reads as one line of its parts, as the app composes it
                StringBuilder line = new StringBuilder();
                for (String part : new String[] {"provinceName", "cityName", "districtName", "townName", "address"}) line.append(Objects.toString(r.p(part), ""));
                r.params.addProperty("residentialAddress", line.toString());
                return generic(r);
            }
            case "/broadcast/list/people":
            case "/broadcast/list/follow":
                return broadcasts(r, k.endsWith("/follow"));
            case "/member/follower/list":
            case "/member/followed/list":
                return follows(r, k.equals("/member/follower/list"));
            case "/labels/list":
                return r.user == null ? signedOut(r) : Reply.ok(labels(r));
            case "/patient/label/num":
                return r.user == null ? signedOut(r) : Reply.ok(labelCounts(r));
            case "/patient/label/detail":
                return r.user == null ? signedOut(r) : Reply.ok(labelled(r));
            case "/patient/save/label":
            case "/patient/delete/label":
                return r.user == null ? signedOut(r) : relabel(r, k.endsWith("/save/label"));
            case "/submit/order":
                return submitOrder(r);
            case "/doctor/appsuggest":
                // the older settings' feedback: kept with the newer screens' /feedback/submit/
                return Reply.ok(add("feedback", r));
            case "/medical/appointmentService":
                return bookService(r);
            case "/live/create":
                return createLive(r);
            case "/live/audience/operation": // a viewer enters (type 1) or leaves (2) a room: kept for its figures
            case "/live/audience/like": // a viewer's likes (count): kept for its figures
                if (r.user == null) return signedOut(r);
                r.params.addProperty("liveId", r.p("id"));
                return Reply.ok(add("live/audience", r));
            case "/live/destroy":
                return destroyLive(r);
            case "/search/filterdoctor":
            case "/patient/recommendDoctors":
            case "/patient/searchDoctors":
            case "/doctor/feedback/get": {
                // The older doctor lists (and a house call's feedback): the run's records, under the key their parsers read.
                boolean feedback = k.equals("/doctor/feedback/get");
                List<JsonObject> found = visible(feedback ? "doctor/feedback" : "doctor", r);
                if (!feedback && "3".equals(r.p("type"))) { // type 3: the doctors the member follows
                    found = new ArrayList<>();
                    for (JsonObject d : store.family("doctor")) {
                        if (followed(r).contains(new JsonPrimitive(Store.str(d, "id")))) found.add(followedCopy(r, d));
                    }
                }
                if (r.p("doctorType") != null) { // the recommended lists ask by type code and read the type by its name, and the sign state
                    found.replaceAll(d -> {
                        JsonObject named = d.deepCopy();
                        named.addProperty("doctorType", "1".equals(Store.str(d, "doctorType")) ? "全科医生" : "专科医生");
                        // and, to a signed-in member, whether he is signed to the doctor
                        named.addProperty("signStatus", r.user != null && Store.str(d, "id").equals(Store.str(r.user, "signedDoctorId")) ? "1" : "0");
                        return named;
                    });
                }
                Reply reply = page(r, found);
                JsonObject o = new JsonObject();
                o.add(feedback ? "feedbacks" : "signList", reply.data);
                reply.data = o;
                return reply;
            }
            case "/patient/searchBothDoctorTypeDoctors": {
                // The unsigned page's two recommended lists: the doctors of the place asked (its city, district), general and specialist, by type name.
                JsonObject o = new JsonObject();
                o.add("gpDocList", new JsonArray());
                o.add("spDocList", new JsonArray());
                for (JsonObject d : visible("doctor", r)) {
                    JsonObject named = d.deepCopy();
                    boolean general = "1".equals(Store.str(d, "doctorType"));
                    named.addProperty("doctorType", general ? "全科医生" : "专科医生");
                    o.getAsJsonArray(general ? "gpDocList" : "spDocList").add(named);
                }
                return Reply.ok(o);
            }
            case "/doctor/getSignDoctor": {
                // The member's family doctor: none is a success; one is a refusal naming him, so the app asks to change.
                if (r.user == null) return signedOut(r);
                JsonObject doctor = store.find("doctor", Store.str(r.user, "signedDoctorId"));
                if (doctor == null) return Reply.ok(new JsonObject());
                Reply reply = Reply.fail("a family doctor is signed already");
                JsonObject o = new JsonObject();
                JsonArray list = new JsonArray();
                list.add(doctor);
                o.add("signList", list);
                reply.data = o;
                return reply;
            }
            case "/patient/getSignDoctor": {
                // the member's family doctor under the key the personal centre's doctors screen reads (none: no key)
                if (r.user == null) return signedOut(r);
                JsonObject o = new JsonObject();
                JsonObject doctor = store.find("doctor", Store.str(r.user, "signedDoctorId"));
                if (doctor != null) o.add("signDoc", doctor);
                return Reply.ok(o);
            }
            case "/homePage/getPatientHomePageData": {
                // The home screen's configuration: the run's own (family "homePage"), else none newer than the app's.
                List<JsonObject> home = store.family("homePage");
                return Reply.ok(home.isEmpty() ? new JsonObject() : home.get(0));
            }
            case "/homePage/showAgr": {
                // The member's family doctor as the doctor tab reads him (signList, isSign) with his services (agrList); none: no signList.
                if (r.user == null) return signedOut(r);
                JsonObject o = new JsonObject();
                JsonObject doctor = store.find("doctor", Store.str(r.user, "signedDoctorId"));
                if (doctor == null) return Reply.ok(o);
                JsonObject signed = followedCopy(r, doctor);
                signed.addProperty("isSign", true);
                o.add("signList", signed);
                JsonArray services = new JsonArray();
                for (JsonObject service : store.family("doctor/service")) {
                    if (Objects.equals(Store.str(service, "doctorId"), Store.str(doctor, "id"))) services.add(service);
                }
                o.add("agrList", services);
                return Reply.ok(o);
            }
            case "/search/updatecaredoctor":
                // Following a doctor (follow 1) or no longer (0): kept on the member, read by the lists and details.
                if (r.user == null) return signedOut(r);
                followed(r).remove(new JsonPrimitive(String.valueOf(r.p("doctorId"))));
                if ("1".equals(r.p("follow"))) followed(r).add(r.p("doctorId"));
                return Reply.ok(new JsonObject());
            case "/patient/getOrderDoctorList": {
                // the doctors an order can be served by: the member's family doctor and the platform's other doctor
                if (r.user == null) return signedOut(r);
                String signed = Store.str(r.user, "signedDoctorId");
                JsonObject o = new JsonObject();
                o.add("signDoctor", signed == null ? new JsonObject() : store.find("doctor", signed));
                o.add("mediDoctor", new JsonObject());
                for (JsonObject d : store.family("doctor")) {
                    if (!Objects.equals(signed, Store.str(d, "id"))) {
                        o.add("mediDoctor", d);
                        break;
                    }
                }
                return Reply.ok(o);
            }
            case "/confirm/agreement":
            case "/confirm/order": {
                // a service package's order form (its id) for the chosen doctor; confirming places the order,
                // which waits for payment on the page its next step names
                if (r.user == null) return signedOut(r);
                JsonObject service = store.find("service", r.p("id"));
                if (service == null) return Reply.fail("no such service");
                JsonObject doctor = store.find("doctor", r.p("doctorId"));
                if (k.equals("/confirm/agreement")) {
                    JsonObject form = service.deepCopy();
                    form.add("allPrice", service.get("price"));
                    if (!form.has("inList")) form.add("inList", new JsonArray());
                    if (doctor != null) form.add("doctorName", doctor.get("realname"));
                    return Reply.ok(form);
                }
                if (doctor == null) return Reply.fail("no such doctor");
                JsonObject order = add("payorder", r);
                order.addProperty("abstractId", Store.str(order, "id"));
                order.add("title", service.get("title"));
                order.add("allPrice", service.get("price"));
                order.add("doctorName", doctor.get("realname"));
                JsonObject o = new JsonObject();
                o.addProperty("abstractId", Store.str(order, "id"));
                o.addProperty("nextStep", "router://orderPay?abstractId=" + Store.str(order, "id"));
                o.addProperty("isNeedPay", !Objects.toString(Store.str(service, "price"), "0").matches("0*(\\.0*)?"));
                return Reply.ok(o);
            }
            case "/load/interrupt/pay": {
                // the unpaid order's page (abstractId), in the names its bean reads
                for (JsonObject order : store.family("payorder")) {
                    if (Objects.equals(r.p("abstractId"), Store.str(order, "abstractId"))) {
                        JsonObject o = order.deepCopy();
                        o.add("servePackName", order.get("title"));
                        o.add("partyBName", order.get("doctorName"));
                        o.add("payAmount", order.get("allPrice"));
                        JsonObject price = new JsonObject();
                        price.add("amount", order.get("allPrice"));
                        o.add("servePackPrice", price);
                        if (!o.has("insuranceList")) o.add("insuranceList", new JsonArray());
                        return Reply.ok(o);
                    }
                }
                return Reply.fail("no such order");
            }
            case "/load/confirm/info": {
                // the older product order's contact form reads the order itself (abstractId); the goods form reads its goods
                JsonObject order = r.p("abstractId") == null ? null : store.find("confirm/order", r.p("abstractId"));
                return order == null ? generic(r) : Reply.ok(order);
            }
            case "/calculated/price": {
                // what a product order (abstractId) costs: its service amount, no voucher taken off
                JsonObject order = r.p("abstractId") == null ? null : store.find("confirm/order", r.p("abstractId"));
                if (order == null || !order.has("serviceAmount")) return Reply.fail("no such order");
                JsonObject o = new JsonObject();
                o.add("price", order.getAsJsonObject("serviceAmount").get("amount"));
                return Reply.ok(o);
            }
            case "/purchase/search/drugs": {
                // the drugs of a kind (type), out of their categories, whose name holds the search word
                JsonArray found = new JsonArray();
                String word = Objects.toString(r.p("keyWord"), "");
                for (JsonObject category : store.family("purchase/drugs")) {
                    if (r.p("type") != null && !r.p("type").equals(Store.str(category, "type")) || !category.has("data")) continue;
                    for (JsonElement drug : category.getAsJsonArray("data")) {
                        if (Objects.toString(Store.str(drug.getAsJsonObject(), "titleDisplay"), "").contains(word)) found.add(drug);
                    }
                }
                return Reply.ok(found);
            }
            case "/schedule/submit/schedule": {
                // a day's item, kept in the day of the schedule (family "schedule") on which it starts
                JsonObject day = scheduleDay(r.p("startTime"));
                if (day == null) return Reply.fail("no such day");
                if (!day.has("scheduleRespList")) day.add("scheduleRespList", new JsonArray());
                JsonObject item = r.params.deepCopy();
                item.addProperty("id", store.newId());
                day.getAsJsonArray("scheduleRespList").add(item);
                return Reply.ok(item);
            }
            case "/schedule/list/schedule": { // the items of the day asked ("2030年06月05日 10:00")
                JsonObject day = scheduleDay(Objects.toString(r.p("date"), "").replace('年', '-').replace('月', '-'));
                return Reply.ok(day != null && day.has("scheduleRespList") ? day.get("scheduleRespList") : new JsonArray());
            }
            case "/order/comment/submit": {
                // a buyer's rating of an order: kept, and the order then offers its rating to read
                JsonObject order = store.find("order", r.p("orderId"));
                if (order != null) order.addProperty("orderCommentState", "2");
                return Reply.ok(add("order/comment", r));
            }
            case "/order/cancel": {
                // an order of the older screens, named by abstractId, is cancelled
                for (String family : new String[] {"payorder", "order"}) {
                    for (JsonObject order : store.family(family)) {
                        if (Objects.equals(r.p("abstractId"), Store.str(order, "abstractId"))) {
                            order.addProperty("orderState", "SERVICE_CANCEL");
                            return Reply.ok(order);
                        }
                    }
                }
                return Reply.fail("no such order");
            }
            case "/member/signVerifyingData":
                // Signing asks for the basic information first: a street (townId) on the profile.
                if (r.user == null) return signedOut(r);
                return r.user.has("townId") ? Reply.ok(new JsonObject()) : Reply.fail("basic information missing");
            case "/patient/invite":
                // Type 0 refuses the invitation: its doctor reads refused (signStatus 2) and is not signed.
                if ("0".equals(r.p("type"))) {
                    for (JsonObject invite : store.family("patient/invite")) {
                        JsonObject doc = invite.has("docInfo") ? invite.getAsJsonObject("docInfo") : null;
                        if (doc != null && Objects.equals(r.p("doctorId"), Store.str(doc, "id"))) doc.addProperty("signStatus", "2");
                    }
                    return Reply.ok(new JsonObject());
                }
                // Taking a doctor's invitation signs him; with another doctor signed, type 1 has the app ask to change.
                if (r.user != null && r.user.has("signedDoctorId") && !Store.str(r.user, "signedDoctorId").equals(r.p("doctorId"))) {
                    JsonObject change = new JsonObject();
                    change.addProperty("type", 1);
                    return Reply.ok(change);
                }
                // fall through: signed as the third signing step does
            case "/member/signStepThree": {
                if (r.user == null) return signedOut(r);
                JsonObject doctor = store.find("doctor", r.p("doctorId"));
                if (doctor == null) return Reply.fail("no such doctor");
                r.user.addProperty("signedDoctorId", Store.str(doctor, "id"));
                JsonObject o = new JsonObject();
                o.addProperty("status", number(r.p("status"), 1));
                // what the success notice shows (title;tip, then its rows); type 0: no voucher comes with it
                o.addProperty("type", 0);
                o.addProperty("tag1", "Signed;" + Store.str(doctor, "realname"));
                o.addProperty("tag2", Objects.toString(Store.str(doctor, "hospitalName"), ""));
                o.addProperty("tag3", "");
                return Reply.ok(o);
            }
            case "/member/signDoctor": {
                // The newer screens' signing (status 0 signed, 1 the profile has no name: fill the basic information first,
                // 3 another doctor is signed: ask to change; isForceSign 1 changes).
                if (r.user == null) return signedOut(r);
                JsonObject doctor = store.find("doctor", r.p("doctorId"));
                if (doctor == null) return Reply.fail("no such doctor");
                JsonObject o = new JsonObject();
                if (Objects.toString(Store.str(r.user, "realName"), Objects.toString(Store.str(r.user, "realname"), "")).isEmpty()) {
                    o.addProperty("status", 1);
                    return Reply.ok(o);
                }
                String signed = Store.str(r.user, "signedDoctorId");
                if (signed != null && !signed.equals(r.p("doctorId")) && !"1".equals(r.p("isForceSign"))) {
                    o.addProperty("status", 3);
                    o.addProperty("statusText", "Change the family doctor?");
                    return Reply.ok(o);
                }
                r.user.addProperty("signedDoctorId", Store.str(doctor, "id"));
                // the doctor's invitations read accepted
                for (JsonObject invite : store.family("patient/invite")) {
                    JsonObject doc = invite.has("docInfo") ? invite.getAsJsonObject("docInfo") : null;
                    if (doc != null && Objects.equals(r.p("doctorId"), Store.str(doc, "id"))) doc.addProperty("signStatus", "1");
                }
                o.addProperty("status", 0);
                return Reply.ok(o);
            }
            case "/patient/orderDetail":
            case "/member/payOrder": {
                // The older screens' order details and payment page: the listed order named by abstractId (it pays nothing).
                for (JsonObject order : store.family("order")) {
                    if (Objects.equals(r.p("abstractId"), Store.str(order, "abstractId"))) return Reply.ok(order);
                }
                return Reply.fail("no such order");
            }
            case "/member/signStepOne":
            case "/mobile/cbd/member/public_member/post":
            case "/member/editMember":
                // The older basic information and personal data forms, and the personal data edits: their "realname" is the profile's realName.
                if (r.user == null) return signedOut(r);
                if (r.params.has("realname")) r.params.add("realName", r.params.remove("realname"));
                merge(r.user, r.params);
                return Reply.ok(r.user);
            case "/member/memberInfo": {
                // The newer personal screens read the profile as a one-item "member" list under its "realname"; the older bind the object
                // (its saved idType/idCard as cardType/cardNumber, and a careList, gender and address parts, empty when the member has none).
                if (r.user == null) return signedOut(r);
                JsonObject o = r.user.deepCopy();
                if (o.has("realName")) o.add("realname", o.get("realName"));
                if (o.has("idType")) o.add("cardType", o.get("idType"));
                if (o.has("idCard")) o.add("cardNumber", o.get("idCard"));
                if (!o.has("careList")) o.add("careList", new JsonArray());
                for (String part : new String[] {"gender", "provinceName", "cityName", "districtName", "townName", "communityName", "address"}) {
                    if (!o.has(part)) o.addProperty(part, "");
                }
                JsonArray list = new JsonArray();
                list.add(o.deepCopy());
                o.add("member", list);
                return Reply.ok(o);
            }
            case "/doctor/constantTypeList": {
                // The ID type picker: the names of the run's types (family "doctor/constant/type") as {"idTypeList":[...]}.
                JsonArray names = new JsonArray();
                for (JsonObject t : store.family("doctor/constant/type")) names.add(Store.str(t, "name"));
                JsonObject o = new JsonObject();
                o.add("idTypeList", names);
                return Reply.ok(o);
            }
            case "/member/updatePatientInfo": {
                // The older profile steps: "realname" is the profile's realName; status 1 tells the app it is saved.
                if (r.user == null) return signedOut(r);
                if (r.params.has("realname")) r.params.add("realName", r.params.remove("realname"));
                merge(r.user, r.params);
                JsonObject saved = r.user.deepCopy();
                saved.addProperty("status", 1);
                return Reply.ok(saved);
            }
            case "/mobile/cbd/consult_public_doctor/isNeedBuy": {
                // A paid consultation is bought once: needed until an order of the member for that doctor is paid.
                if (r.user == null) return signedOut(r);
                boolean paid = false;
                for (JsonObject o : store.family("order")) {
                    paid |= Objects.equals(Store.str(o, "doctorId"), r.p("doctor_id"))
                            && Objects.equals(Store.str(o, "buyerId"), me(r)) && "true".equals(Store.str(o, "isPay"));
                }
                JsonObject o = new JsonObject();
                o.addProperty("needBuy", !paid);
                return Reply.ok(o);
            }
            case "/mobile/v3/persion/order/createpackage":
            case "/mobile/v3/persion/order/createsingle": {
                // The older screens' package and consultation orders: unpaid, under the number they read;
                // a consultation names the doctor's service of that type (price and name) and the doctor.
                Reply reply = submitOrder(r);
                if (r.user == null) return reply;
                JsonObject order = (JsonObject) reply.data;
                order.addProperty("orderNo", Store.str(order, "id"));
                for (JsonObject service : store.family("doctor/service")) {
                    if (Objects.equals(Store.str(service, "doctorId"), r.p("doctorId"))
                            && Objects.equals(Store.str(service, "serviceType"), r.p("serviceType"))) {
                        order.addProperty("serviceId", Store.str(service, "id"));
                        order.addProperty("serviceName", Store.str(service, "serviceName"));
                        order.addProperty("price", Store.str(service, "price"));
                    }
                }
                JsonObject doctor = store.find("doctor", r.p("doctorId"));
                if (doctor != null) {
                    order.addProperty("doctorName", Store.str(doctor, "doctorName"));
                    order.addProperty("avatarUrl", Store.str(doctor, "headUrl"));
                }
                return reply;
            }
            case "/mobile/cbd/member/health/post":
            case "/mobile/cbd/member/health/info/list":
                return health(r);
            case "/search/showdoctordetails": {
                JsonObject doctor = store.find("doctor", r.p("doctorId"));
                if (doctor == null) return Reply.fail("not found");
                JsonObject o = new JsonObject();
                JsonArray list = new JsonArray();
                list.add(doctor = followedCopy(r, doctor));
                doctor.addProperty("signStatus", r.user != null && Store.str(doctor, "id").equals(Store.str(r.user, "signedDoctorId")) ? 1 : 0);
                o.add("signList", list);
                o.add("certifiedStatus", doctor.get("certifiedStatus"));
                return Reply.ok(o);
            }
            case "/patientFamily/getListByPatientId": {
                // the older family screen reads its members under a key, with a flag for none yet
                JsonObject o = new JsonObject();
                JsonArray members = (JsonArray) page(r, visible("patient/family", r)).data;
                o.addProperty("emptyFlag", members.size() == 0);
                o.add("patientFamilieList", members);
                return Reply.ok(o);
            }
            case "/patientFamily/getById": {
                JsonObject rec = store.find("patient/family", r.p("id"));
                if (rec == null) return Reply.fail("not found");
                JsonObject o = new JsonObject();
                o.add("patientFamily", rec);
                return Reply.ok(o);
            }
            default:
                return generic(r);
        }
    }

    // ---------------------------------------------------------------- the generic families

    private Reply generic(Req r) {
        String verb = verb(words(r.key));
        String family = family(r.key);
        if (family.equals("user")) {
            if (r.user == null) return signedOut(r);
            if (verb.equals("update") || verb.equals("add")) merge(r.user, r.params);
            return Reply.ok(r.user);
        }
        switch (verb) {
            case "add": {
                JsonObject rec = RESAVES.contains(r.key) && r.p("id") != null ? store.find(family, r.p("id")) : null;
                if (rec == null) return Reply.ok(add(family, r));
                merge(rec, r.params);
                return Reply.ok(rec);
            }
            case "update": {
                JsonObject rec = target(family, r);
                if (rec == null) return Reply.ok(add(family, r));
                merge(rec, r.params);
                return Reply.ok(rec);
            }
            case "delete": {
                for (String id : ids(r)) store.family(family).removeIf(o -> id.equals(Store.str(o, "id")));
                return DELETE_RETURNS_LIST.contains(r.key) ? page(r, visible(family, r)) : Reply.ok(null);
            }
            case "list":
                return wrapped(r, page(r, visible(family, r)));
            case "read":
            default: {
                if (!verb.equals("read") && target(family, r) != null) {
                    JsonObject rec = target(family, r);
                    merge(rec, r.params);
                    rec.addProperty("lastAction", verb);
                    return Reply.ok(rec);
                }
                if (ARRAY_READS.contains(r.key) || r.key.endsWith("/users")) return wrapped(r, page(r, visible(family, r)));
                JsonObject rec = target(family, r);
                if (rec != null) return Reply.ok(rec);
                if (r.p("id") != null) return Reply.fail("not found");
                List<JsonObject> mine = visible(family, r);
                return Reply.ok(mine.isEmpty() ? new JsonObject() : mine.get(0));
            }
        }
    }

    /** The day of the schedule (its dateYYMMDD) on which a time ("2030-06-05 10:00") falls. */
    private JsonObject scheduleDay(String time) {
        for (JsonObject day : store.family("schedule")) {
            String date = Store.str(day, "dateYYMMDD");
            if (date != null && time != null && time.startsWith(date)) return day;
        }
        return null;
    }

    /** The doctor ids the signed-in member follows (kept on the account). */
    private static JsonArray followed(Req r) {
        if (r.user == null) return new JsonArray();
        if (!r.user.has("followedDoctorIds")) r.user.add("followedDoctorIds", new JsonArray());
        return r.user.getAsJsonArray("followedDoctorIds");
    }

    /** A copy of a doctor as the member sees him: "follow" 1 when followed. */
    private static JsonObject followedCopy(Req r, JsonObject doctor) {
        JsonObject copy = doctor.deepCopy();
        copy.addProperty("follow", followed(r).contains(new JsonPrimitive(String.valueOf(Store.str(doctor, "id")))) ? 1 : 0);
        return copy;
    }

    /** A list whose caller reads it under a key of an object (WRAPPED) gets that object. */
    private static Reply wrapped(Req r, Reply reply) {
        if (WRAPPED.containsKey(r.key)) {
            JsonObject o = new JsonObject();
            o.add(WRAPPED.get(r.key), reply.data);
            reply.data = o;
        }
        return reply;
    }

    /** The collection a path works on: its words less verbs and qualifiers ("/user/address/list/" -> "user/address"). */
    static String family(String path) {
        List<String> words = words(path);
        String verb = verb(words);
        List<String> rest = new ArrayList<>();
        for (String w : words) {
            if (delWord(w)) {
                rest.add(w.substring(3));
            } else if (!LIST.contains(w) && !ADD.contains(w) && !UPDATE.contains(w) && !DELETE.contains(w)
                    && !READ.contains(w) && !NOISE.contains(w) && !ACTIONS.contains(w)) {
                rest.add(w);
            }
        }
        if ("update".equals(verb) && rest.size() > 1 && FIELDS.contains(rest.get(rest.size() - 1))) {
            rest.remove(rest.size() - 1);
        }
        String family = String.join("/", new LinkedHashSet<>(rest));
        return ALIASES.getOrDefault(family, family);
    }

    /** What a path does, by the first kind of verb word it holds; a path without one reads. */
    static String verb(List<String> words) {
        for (String w : words) if (DELETE.contains(w) || delWord(w)) return "delete";
        for (String w : words) if (UPDATE.contains(w)) return "update";
        for (String w : words) if (ADD.contains(w)) return "add";
        for (String w : words) if (LIST.contains(w)) return "list";
        for (String w : words) if (READ.contains(w)) return "read";
        for (String w : words) if (ACTIONS.contains(w)) return w;
        return "read";
    }

    /** "delschedule": a delete verb written together with its collection. */
    private static boolean delWord(String w) {
        return w.startsWith("del") && w.length() > 3 && !DELETE.contains(w) && !w.startsWith("deli");
    }

    /** A new record of a family from the request's params, owned by the signed-in user. */
    private JsonObject add(String family, Req r) {
        JsonObject rec = r.params.deepCopy();
        String id = store.newId();
        rec.addProperty("id", id);
        String last = family.substring(family.lastIndexOf('/') + 1);
        if (!last.isEmpty() && !rec.has(last + "Id")) rec.addProperty(last + "Id", id);
        if (r.user != null) rec.addProperty("ownerId", Store.str(r.user, "id"));
        rec.addProperty("createTime", System.currentTimeMillis());
        store.family(family).add(rec);
        return rec;
    }

    /** The record a request names by "id" or another "...Id" param, if the family holds it. */
    private JsonObject target(String family, Req r) {
        for (String id : ids(r)) {
            JsonObject rec = store.find(family, id);
            if (rec != null) return rec;
        }
        return null;
    }

    private static List<String> ids(Req r) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : r.params.entrySet()) {
            String k = e.getKey();
            if (k.equals("id") || k.equals("ids") || k.endsWith("Id") || k.endsWith("Ids")) {
                JsonElement v = e.getValue();
                if (v.isJsonArray()) {
                    for (JsonElement x : v.getAsJsonArray()) ids.add(x.getAsString());
                } else if (v.isJsonPrimitive()) {
                    ids.addAll(Arrays.asList(v.getAsString().split(",")));
                }
            }
        }
        if (r.params.has("id")) ids.add(0, Store.str(r.params, "id"));
        return ids;
    }

    /**
     * The records of a family a list shows, newest first: seeded ones and those of the signed-in user
     * (or of the member a param names), that is, records it owns or names as a party; narrowed by params
     * naming a field the records hold and by a keyword.
     */
    private List<JsonObject> visible(String family, Req r) {
        String viewer = r.user == null ? null : Store.str(r.user, "id");
        for (String k : OWNER_PARAMS) {
            if (r.p(k) != null) viewer = r.p(k);
        }
        String keyword = r.p("keyword", "keywords", "searchKey", "keyWord");
        String side = r.key.startsWith("/seller/") ? "sellerId" : r.key.startsWith("/buyer/") ? "buyerId" : null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : store.family(family)) {
            if (viewer != null && rec.has("ownerId") && !party(rec, viewer)) continue;
            if (viewer != null && side != null && !viewer.equals(Store.str(rec, side))) continue;
            if (!matches(rec, r) || (keyword != null && !rec.toString().contains(keyword))) continue;
            out.add(rec);
        }
        Collections.reverse(out);
        return out;
    }

    private static boolean party(JsonObject rec, String user) {
        for (String k : PARTIES) {
            if (user.equals(Store.str(rec, k))) return true;
        }
        return false;
    }

    private static boolean matches(JsonObject rec, Req r) {
        String tab = r.p("state");
        if (tab != null && rec.has("orderState") && !tab.equals("ALL")
                && !STATE_TABS.getOrDefault(tab, List.of(tab)).contains(Store.str(rec, "orderState"))) {
            return false;
        }
        // the booking list's type is its kind, 0 live or 1 meeting (only the meeting form sends a
        // password choice), not the show's category; the academic list's type 0 is its "all" tab
        boolean bookings = r.key.equals("/live/appointment/list");
        if (bookings && r.p("type") != null && "1".equals(r.p("type")) != rec.has("encryptionStatus")) return false;
        for (Map.Entry<String, JsonElement> e : r.params.entrySet()) {
            String k = e.getKey();
            if (NOT_FILTERS.contains(k) || OWNER_PARAMS.contains(k) || k.equals("id") || !rec.has(k)) continue;
            if (!e.getValue().isJsonPrimitive() || e.getValue().getAsString().isEmpty()) continue;
            // the find screens' category list is asked for by the screen's name, not the category's
            if (k.equals("name") && r.key.equals("/mixi/find/category")) continue;
            if (k.equals("type") && (bookings || (r.key.equals("/academic/activity/list") && "0".equals(e.getValue().getAsString())))) continue;
            // a date narrows by its start: a month ("2026-12") takes the records of its days ("2026/12/01 10:00")
            String v = Store.str(rec, k);
            if (!e.getValue().getAsString().equals(v) && !(k.equals("date") && v != null
                    && v.replace('/', '-').startsWith(e.getValue().getAsString()))) return false;
        }
        return true;
    }

    /** A page of records: all of them without a "page" param, else PAGE_SIZE from page 1 on. */
    private static Reply page(Req r, List<JsonObject> all) {
        JsonArray arr = new JsonArray();
        String pageParam = r.p("page");
        int page = Math.max(1, number(pageParam, 1));
        int size = pageParam == null ? Integer.MAX_VALUE : Math.max(1, number(r.p("pageSize", "size", "limit"), PAGE_SIZE));
        long from = (long) (page - 1) * size;
        for (int i = (int) Math.min(from, all.size()); i < all.size() && i < from + size; i++) {
            JsonObject rec = all.get(i);
            // a record that holds only a value (a type, a reason) is listed as that plain value
            arr.add(rec.size() == 2 && rec.has("value") ? rec.get("value") : rec);
        }
        Reply reply = Reply.ok(arr);
        reply.pager = new JsonObject();
        reply.pager.addProperty("page", page);
        reply.pager.addProperty("count", all.size());
        reply.pager.addProperty("hasNext", from + size < all.size());
        return reply;
    }

    private static int number(String s, int otherwise) {
        try {
            return s == null ? otherwise : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getKey().equals("id")) into.add(e.getKey(), e.getValue());
        }
    }

    // ---------------------------------------------------------------- accounts

    /** Code 2 (the app signs out) for a token this stand-in does not know, 1 for no token at all. */
    private static Reply signedOut(Req r) {
        Reply reply = Reply.fail("not signed in");
        if (r.token != null && !r.token.isEmpty()) reply.code = 2;
        return reply;
    }

    private static String phone(Req r) {
        return r.p("username", "mobile", "phone", "account");
    }

    /** Issues a code to a number; sign-in and reset codes only to a registered one. */
    private Reply issueCode(Req r) {
        String phone = phone(r);
        if (phone == null && r.user != null) phone = Store.str(r.user, "username");
        if (phone == null) return Reply.fail("phone number missing");
        boolean registering = r.key.toLowerCase().contains("regist")
                || (r.key.endsWith("/msg/send") && "1".equals(r.p("type")));
        if (!registering && store.userByName(phone) == null) return Reply.fail("this number is not registered");
        store.issueCode(phone);
        return Reply.ok(new JsonObject());
    }

    /** A new account after a right code; for a number already registered, says so (no sign-in). */
    private Reply register(Req r) {
        String phone = phone(r);
        if (phone == null) return Reply.fail("phone number missing");
        if (!store.takeCode(phone, r.p("code", "smsCode"))) return Reply.fail("wrong verification code");
        boolean older = r.key.startsWith("/member/") || r.key.startsWith("/mobile/");
        if (store.userByName(phone) != null) {
            if (older) return Reply.fail("this number is already registered");
            JsonObject o = new JsonObject();
            o.addProperty("hasAccountExisted", true);
            o.addProperty("message", "this number is already registered");
            return Reply.ok(o);
        }
        JsonObject user = store.createUser(phone, r.p("password", "pwd"));
        Reply reply = loginReply(user, older);
        ((JsonObject) reply.data).addProperty("hasAccountExisted", false);
        return reply;
    }

    /** The oldest screens' first step: a number not yet registered and its password, kept until the code comes. */
    private Reply beginRegistration(Req r) {
        String phone = phone(r);
        if (phone == null) return Reply.fail("phone number missing");
        if (store.userByName(phone) != null) return Reply.fail("this number is already registered");
        pendingPasswords.put(phone, r.p("password", "pwd"));
        store.issueCode(phone);
        return Reply.ok(new JsonObject());
    }

    private Reply passwordLogin(Req r) {
        JsonObject user = store.userByName(phone(r));
        if (user == null) return Reply.fail("this number is not registered");
        String pwd = store.passwords.get(Store.str(user, "id"));
        if (pwd == null || !pwd.equals(r.p("password", "pwd"))) return Reply.fail("wrong account or password");
        return loginReply(user, r.key.startsWith("/member/"));
    }

    private Reply codeLogin(Req r) {
        JsonObject user = store.userByName(phone(r));
        if (user == null) return Reply.fail("this number is not registered");
        if (!store.takeCode(phone(r), r.p("code", "smsCode"))) return Reply.fail("wrong verification code");
        return loginReply(user, false);
    }

    private Reply checkCode(Req r) {
        String phone = phone(r);
        if (phone == null && r.user != null) phone = Store.str(r.user, "username");
        if (!store.takeCode(phone, r.p("code", "smsCode"))) return Reply.fail("wrong verification code");
        JsonObject user = store.userByName(phone);
        if (user == null) return Reply.ok(new JsonObject());
        Reply reply = loginReply(user, false);
        ((JsonObject) reply.data).addProperty("code", r.p("code", "smsCode"));
        return reply;
    }

    private Reply setPassword(Req r) {
        JsonObject user = r.user;
        if (r.key.startsWith("/member/") || r.key.startsWith("/mobile/")) {
            user = store.userByName(phone(r));
            if (user == null) return Reply.fail("this number is not registered");
            if (!store.takeCode(phone(r), r.p("code", "smsCode"))) return Reply.fail("wrong verification code");
        }
        if (user == null) return signedOut(r);
        String pwd = r.p("password", "pwd", "newPwd");
        if (pwd == null) return Reply.fail("password missing");
        store.passwords.put(Store.str(user, "id"), pwd);
        return loginReply(user, r.key.startsWith("/member/"));
    }

    /** {token, member} as ParseLoginData reads it; the older screens read "member" as a list. */
    private Reply loginReply(JsonObject user, boolean memberList) {
        String token = store.signIn(user);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("pushKey", Store.str(user, "id"));
        if (memberList) {
            JsonArray list = new JsonArray();
            list.add(user);
            data.add("member", list);
        } else {
            data.add("member", user);
        }
        Reply reply = Reply.ok(data);
        reply.token = token;
        return reply;
    }

    private Reply signOut(Req r, boolean deleteAccount) {
        if (r.user == null) return signedOut(r);
        String id = Store.str(r.user, "id");
        store.tokens.values().removeIf(id::equals);
        if (deleteAccount) {
            store.users.remove(id);
            store.passwords.remove(id);
        }
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- red packets

    /** The wallet balance of a member: what a test's own call gave it, less what it sent, plus what it received. */
    private BigDecimal balance(JsonObject user) {
        return store.balances.getOrDefault(Store.str(user, "id"), BigDecimal.ZERO);
    }

    private static BigDecimal amount(String text) {
        try {
            return text == null ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** A red packet is sent from the sender's balance (its pay password checked), opened once by each other member until its shares are gone. */
    private Reply redPacket(String k, Req r) {
        String me = Store.str(r.user, "id");
        JsonObject pack = store.find("wallet/redpack", r.p("redpackId"));
        JsonObject answer = new JsonObject();
        if (k.equals("/wallet/redpack/info")) {
            answer.addProperty("usableAmount", balance(r.user).toPlainString());
            JsonObject session = store.session(r.p("sessionId"));
            if (session != null) answer.addProperty("groupNum", String.valueOf(session.getAsJsonArray("members").size()));
            return Reply.ok(answer);
        }
        if (k.equals("/wallet/send/redpack")) {
            BigDecimal amount = amount(r.p("amount"));
            if (!Objects.equals(store.payPasswords.get(me), r.p("password"))) answer.addProperty("operate", "PASSWORD_ERROR");
            else if (amount.signum() <= 0 || balance(r.user).compareTo(amount) < 0) answer.addProperty("operate", "INSUFFICIENT_BALANCE");
            else {
                store.balances.put(me, balance(r.user).subtract(amount));
                JsonObject sent = add("wallet/redpack", r);
                sent.remove("password");
                sent.addProperty("time", String.valueOf(System.currentTimeMillis()));
                answer.addProperty("operate", "SUCCESS");
                answer.addProperty("redpackId", Store.str(sent, "id"));
            }
            return Reply.ok(answer);
        }
        if (k.equals("/wallet/redpack/record")) {
            // the packets the member sent (txtype 3) or the shares it received (4) in the year
            boolean sent = "3".equals(r.p("txtype"));
            JsonArray list = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject p : store.family("wallet/redpack")) {
                for (JsonObject share : sent ? Collections.singletonList(p) : shares(p)) {
                    if (!me.equals(Store.str(share, sent ? "ownerId" : "userId"))
                            || !new java.text.SimpleDateFormat("yyyy").format(new java.util.Date(Long.parseLong(Store.str(p, "time"))))
                                    .equals(Objects.toString(r.p("year"), ""))) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("nickname", Store.str(store.users.get(Store.str(p, "ownerId")), "nickname"));
                    row.addProperty("amount", Store.str(share, "amount"));
                    row.addProperty("time", Store.str(p, "time"));
                    list.add(row);
                    total = total.add(amount(Store.str(share, "amount")));
                }
            }
            answer.addProperty("ownerNickName", Store.str(r.user, "nickname"));
            answer.addProperty("amount", total.toPlainString());
            answer.addProperty("countText", String.valueOf(list.size()));
            answer.add("list", list);
            answer.addProperty("hasNextPage", false);
            return Reply.ok(answer);
        }
        if (pack == null) return Reply.fail("no such red packet");
        JsonObject owner = store.users.get(Store.str(pack, "ownerId"));
        JsonObject mine = null;
        BigDecimal left = amount(Store.str(pack, "amount"));
        for (JsonObject share : shares(pack)) {
            if (me.equals(Store.str(share, "userId"))) mine = share;
            left = left.subtract(amount(Store.str(share, "amount")));
        }
        int sharesLeft = Integer.parseInt(Objects.toString(Store.str(pack, "sharenum"), "1")) - shares(pack).size();
        if (k.equals("/wallet/receive/redpack")) {
            if (me.equals(Store.str(pack, "ownerId")) || mine != null || sharesLeft <= 0) return Reply.fail("the red packet cannot be opened");
            // the last share takes what is left; the others an even part of it
            BigDecimal part = sharesLeft == 1 ? left : left.divide(BigDecimal.valueOf(sharesLeft), 2, java.math.RoundingMode.DOWN);
            JsonObject share = new JsonObject();
            share.addProperty("userId", me);
            share.addProperty("amount", part.toPlainString());
            pack.getAsJsonArray("receives").add(share);
            store.balances.put(me, balance(r.user).add(part));
            return Reply.ok(new JsonObject());
        }
        answer.addProperty("ownerNickName", Store.str(owner, "nickname"));
        answer.addProperty("ownerPortrait", Store.str(owner, "portrait"));
        answer.addProperty("desc", Store.str(pack, "desc"));
        answer.addProperty("unit", Store.str(pack, "tokentype"));
        answer.addProperty("hasFreeze", Boolean.parseBoolean(Store.str(pack, "hasFreeze")));
        if (k.equals("/wallet/redpack/detail")) {
            answer.addProperty("redpackHint", Store.str(owner, "nickname"));
            answer.addProperty("status", mine != null ? "HAS_RECEIVE" : sharesLeft <= 0 ? "HAS_RECEIVE_FINISH" : "WAIT_RECEIVE");
            if (mine != null) answer.addProperty("amount", Store.str(mine, "amount"));
            // the sender and a member who opened it see the details at once
            answer.addProperty("isShowDialog", !me.equals(Store.str(pack, "ownerId")) && mine == null);
            return Reply.ok(answer);
        }
        answer.addProperty("receiveAmount", mine == null ? "" : Store.str(mine, "amount"));
        answer.addProperty("receiveDesc", shares(pack).size() + "/" + Store.str(pack, "sharenum"));
        JsonArray list = new JsonArray();
        for (JsonObject share : shares(pack)) {
            JsonObject row = new JsonObject();
            row.addProperty("nickname", Store.str(store.users.get(Store.str(share, "userId")), "nickname"));
            row.addProperty("amount", Store.str(share, "amount"));
            row.addProperty("time", Store.str(pack, "time"));
            list.add(row);
        }
        answer.add("receiveList", list);
        return Reply.ok(answer);
    }

    /** The shares of a red packet that members opened. */
    private static List<JsonObject> shares(JsonObject pack) {
        if (!pack.has("receives")) pack.add("receives", new JsonArray());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : pack.getAsJsonArray("receives")) out.add(e.getAsJsonObject());
        return out;
    }

    /** A member as the homepage reads him, with his counts from the follow records: his fans (followedCount) and whom he follows (followerCount),
     *  and whether the signed-in user follows him (follow); relationShip "yourself" when he is the signed-in user. */
    private Reply userInfo(Req r, String id) {
        JsonObject user = id == null ? null : store.users.get(id);
        if (user == null) return Reply.fail("no such user");
        JsonObject o = user.deepCopy();
        o.addProperty("followedCount", store.family("follow").stream().filter(f -> id.equals(Store.str(f, "memberId"))).count());
        o.addProperty("followerCount", store.family("follow").stream().filter(f -> id.equals(Store.str(f, "ownerId"))).count());
        String me = r.user == null ? null : Store.str(r.user, "id");
        if (id.equals(me)) o.addProperty("relationShip", "yourself");
        o.addProperty("follow", store.family("follow").stream().anyMatch(f -> id.equals(Store.str(f, "memberId")) && Objects.equals(me, Store.str(f, "ownerId"))));
        return Reply.ok(o);
    }

    private Reply portrait(Req r) {
        if (r.user == null) return signedOut(r);
        Reply up = upload(r);
        if (up.error != null) return up;
        r.user.addProperty("portrait", Store.str((JsonObject) up.data, "url"));
        return up;
    }

    /** Stores each file of the request and answers its URL on this stand-in. */
    private Reply upload(Req r) {
        if (r.files.isEmpty()) return Reply.fail("no file");
        JsonArray urls = new JsonArray();
        JsonObject first = null;
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            String id = store.newId();
            store.files.put(id, f.getValue());
            String name = r.fileNames.get(f.getKey());
            store.fileTypes.put(id, r.fileTypes.getOrDefault(f.getKey(), contentType(name)));
            JsonObject o = new JsonObject();
            String url = server.url() + "/files/" + id;
            o.addProperty("id", id);
            o.addProperty("fileId", id);
            o.addProperty("name", name);
            o.addProperty("url", url);
            o.addProperty("thumbnailUrl", url);
            urls.add(url);
            if (first == null) first = o;
        }
        if (r.key.equals("/upload/imglist")) return Reply.ok(urls);
        return Reply.ok(first);
    }

    private static String contentType(String name) {
        String n = name == null ? "" : name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /**
     * The app's configuration: where the chat socket of this stand-in is, and an upgrade only when the
     * run's "appconf" record (its released version: curversion, upgradetitle, upgradecontent, upgradeurl,
     * upgrade 1 or 2 for a forced one) is newer than the version the app sends.
     */
    private JsonObject appConfig(Req r) {
        List<JsonObject> released = store.family("appconf");
        JsonObject o = released.isEmpty() || !newer(Store.str(released.get(0), "curversion"), r.version)
                ? new JsonObject() : released.get(0).deepCopy();
        int upgrade = o.has("curversion") ? Math.max(1, o.has("upgrade") ? o.get("upgrade").getAsInt() : 1) : 0;
        o.addProperty("upgrade", upgrade);
        o.addProperty("forceUpdate", upgrade);
        if (o.has("curversion")) o.addProperty("version", Store.str(o, "curversion"));
        o.addProperty("state", 1); // medical info shown: 0 is the platform's switch that hides it app-wide
        o.addProperty("chatUrl", server.wsUrl());
        // the app id the live rooms log in under (the RTC stand-in takes any positive one)
        o.addProperty("liveSdkAppId", "1400000001");
        return o;
    }

    /** Whether dotted version a is above b ("1.10" > "1.9"; a missing b counts as 0). */
    private static boolean newer(String a, String b) {
        if (a == null) return false;
        String[] x = a.split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) return d > 0;
        }
        return false;
    }

    private static int num(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    // ---------------------------------------------------------------- friends, sessions, groups

    private Reply friendApply(Req r) {
        if (r.user == null) return signedOut(r);
        String to = r.p("receiverid", "fid", "memberId", "id", "userId", "to");
        if (to == null || !store.users.containsKey(to)) return Reply.fail("no such user");
        JsonObject apply = add("friend/apply", r);
        apply.addProperty("senderId", Store.str(r.user, "id"));
        apply.addProperty("receiverId", to);
        apply.addProperty("userId", Store.str(r.user, "id"));
        apply.addProperty("nickname", Store.str(r.user, "nickname"));
        apply.addProperty("portrait", Store.str(r.user, "portrait"));
        apply.addProperty("status", 0);
        apply.addProperty("state", 0); // the apply list's name for it
        server.chat().notifyRefresh(to, false);
        return Reply.ok(apply);
    }

    private List<JsonObject> appliesTo(Req r) {
        List<JsonObject> out = new ArrayList<>();
        String me = Store.str(r.user, "id");
        for (JsonObject a : store.family("friend/apply")) {
            if (me != null && me.equals(Store.str(a, "receiverId"))) out.add(a);
        }
        Collections.reverse(out);
        return out;
    }

    private Reply friendApplies(Req r) {
        if (r.user == null) return signedOut(r);
        return page(r, appliesTo(r));
    }

    private Reply countApplies(Req r) {
        if (r.user == null) return signedOut(r);
        int n = 0;
        for (JsonObject a : appliesTo(r)) {
            if ("0".equals(Store.str(a, "status"))) n++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("applyCount", n);
        o.addProperty("count", n);
        return Reply.ok(o);
    }

    private Reply answerApply(Req r, boolean accept) {
        if (r.user == null) return signedOut(r);
        JsonObject apply = store.find("friend/apply", r.p("id"));
        if (apply == null) {
            // The apply list's accept button sends the applicant's user id as "id".
            for (JsonObject a : appliesTo(r)) {
                if (Store.str(a, "senderId").equals(r.p("id")) && "0".equals(Store.str(a, "status"))) apply = a;
            }
        }
        if (apply == null || !Store.str(r.user, "id").equals(Store.str(apply, "receiverId"))) {
            return Reply.fail("no such application");
        }
        apply.addProperty("status", accept ? 1 : 2);
        apply.addProperty("state", accept ? 1 : 2);
        if (accept) {
            befriend(Store.str(apply, "senderId"), Store.str(apply, "receiverId"));
            befriend(Store.str(apply, "receiverId"), Store.str(apply, "senderId"));
            server.chat().notifyRefresh(Store.str(apply, "senderId"), true);
        }
        return Reply.ok(apply);
    }

    private void befriend(String owner, String friend) {
        for (JsonObject f : store.family("contact")) {
            if (owner.equals(Store.str(f, "ownerId")) && friend.equals(Store.str(f, "friendId"))) return;
        }
        JsonObject f = new JsonObject();
        f.addProperty("ownerId", owner);
        f.addProperty("friendId", friend);
        store.family("contact").add(f);
    }

    /** The signed-in user's friends, each as the friend's account record. */
    /**
     * A member's labels as the label screen reads them: those last saved for the member (/submit/labels/),
     * the run's disease labels ("labels/disease") and the custom ones (type 2) the signed-in user has given.
     */
    private JsonObject labels(Req r) {
        JsonArray chosen = new JsonArray();
        JsonArray custom = new JsonArray();
        Set<String> customNames = new HashSet<>();
        for (JsonObject saved : store.family("labels")) {
            if (!Objects.equals(Store.str(r.user, "id"), Store.str(saved, "ownerId")) || !saved.has("personalLabelList")) continue;
            for (JsonElement label : saved.getAsJsonArray("personalLabelList")) {
                String name = Store.str(label.getAsJsonObject(), "labelName");
                if ("2".equals(Store.str(label.getAsJsonObject(), "labelType")) && customNames.add(name)) custom.add(label);
            }
            if (Objects.equals(r.p("memberId"), Store.str(saved, "memberId"))) chosen = saved.getAsJsonArray("personalLabelList");
        }
        JsonArray disease = new JsonArray();
        for (JsonObject label : store.family("labels/disease")) disease.add(label);
        JsonObject o = new JsonObject();
        o.add("memberLabelSelect", labelSection("", chosen));
        o.add("memberLabelDisease", labelSection("Disease labels", disease));
        o.add("memberLabelCustom", labelSection("My labels", custom));
        return o;
    }

    /** The labels last saved for each patient of the signed-in user (memberId -> that record). */
    private Map<String, JsonObject> patientLabels(Req r) {
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject saved : store.family("labels")) {
            if (Objects.equals(Store.str(r.user, "id"), Store.str(saved, "ownerId")) && saved.has("personalLabelList")) {
                latest.put(Store.str(saved, "memberId"), saved);
            }
        }
        return latest;
    }

    /** The tag manager's groups: each label the user's patients carry, with how many carry it, custom (type 2) apart. */
    private JsonObject labelCounts(Req r) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        Map<String, String> types = new LinkedHashMap<>();
        for (JsonObject saved : patientLabels(r).values()) {
            Set<String> names = new HashSet<>();
            for (JsonElement label : saved.getAsJsonArray("personalLabelList")) {
                String name = Store.str(label.getAsJsonObject(), "labelName");
                if (names.add(name)) counts.merge(name, 1, Integer::sum);
                types.put(name, Store.str(label.getAsJsonObject(), "labelType"));
            }
        }
        JsonArray custom = new JsonArray();
        JsonArray disease = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject tag = new JsonObject();
            tag.addProperty("name", e.getKey());
            tag.addProperty("text", e.getKey() + "(" + e.getValue() + ")");
            ("2".equals(types.get(e.getKey())) ? custom : disease).add(tag);
        }
        JsonObject o = new JsonObject();
        o.add("customLabelList", custom);
        o.add("labelList", disease);
        return o;
    }

    private static boolean hasLabel(JsonObject saved, String name) {
        for (JsonElement label : saved.getAsJsonArray("personalLabelList")) {
            if (Objects.equals(name, Store.str(label.getAsJsonObject(), "labelName"))) return true;
        }
        return false;
    }

    /** The patients that carry the label named by "label", as contacts (their account's name where they have one). */
    private JsonArray labelled(Req r) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> e : patientLabels(r).entrySet()) {
            if (!hasLabel(e.getValue(), r.p("label"))) continue;
            JsonObject account = e.getKey() == null ? null : store.users.get(e.getKey());
            JsonObject patient = new JsonObject();
            patient.addProperty("userId", e.getKey());
            patient.addProperty("nickname", account == null ? e.getKey() : Store.str(account, "nickname"));
            if (account != null && account.has("portrait")) patient.add("portrait", account.get("portrait"));
            out.add(patient);
        }
        return out;
    }

    /**
     * Saves a tag (label, labelType, the patients of userIdList; oldLabel when it was renamed): every patient
     * of the user loses the old name, and those listed carry the label. A delete takes the label off them all.
     */
    private Reply relabel(Req r, boolean save) {
        String label = r.p("label");
        if (label == null) return Reply.fail("no label");
        String old = r.p("oldLabel");
        Set<String> listed = new HashSet<>();
        if (save && r.params.has("userIdList")) {
            for (JsonElement id : r.params.getAsJsonArray("userIdList")) listed.add(id.getAsString());
        }
        Map<String, JsonObject> latest = patientLabels(r);
        for (String id : listed) {
            if (latest.containsKey(id)) continue;
            JsonObject rec = new JsonObject();
            rec.addProperty("id", store.newId());
            rec.addProperty("ownerId", Store.str(r.user, "id"));
            rec.addProperty("memberId", id);
            rec.add("personalLabelList", new JsonArray());
            store.family("labels").add(rec);
            latest.put(id, rec);
        }
        for (Map.Entry<String, JsonObject> e : latest.entrySet()) {
            JsonArray kept = new JsonArray();
            for (JsonElement l : e.getValue().getAsJsonArray("personalLabelList")) {
                String name = Store.str(l.getAsJsonObject(), "labelName");
                if (!Objects.equals(name, label) && !Objects.equals(name, old)) kept.add(l);
            }
            if (listed.contains(e.getKey())) {
                JsonObject l = new JsonObject();
                l.addProperty("labelName", label);
                l.addProperty("labelType", r.p("labelType") == null ? "2" : r.p("labelType"));
                kept.add(l);
            }
            e.getValue().add("personalLabelList", kept);
        }
        return Reply.ok(new JsonObject());
    }

    private static JsonObject labelSection(String title, JsonArray labels) {
        JsonObject section = new JsonObject();
        section.addProperty("labelTitle", title);
        section.add("personalLabelList", labels);
        return section;
    }

    private Reply contacts(Req r) {
        if (r.user == null) return signedOut(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : store.family("contact")) {
            JsonObject u = store.users.get(Store.str(f, "friendId"));
            if (u != null && Store.str(r.user, "id").equals(Store.str(f, "ownerId"))) out.add(u);
        }
        return page(r, out);
    }

    /** Gives the contacts that ids names ("a,b") the label type (1 assistants, 2 team, ...), in place of those that had it. */
    private Reply labelFriends(Req r) {
        if (r.user == null) return signedOut(r);
        String me = Store.str(r.user, "id");
        String type = r.p("type");
        store.family("friend/label").removeIf(l -> me.equals(Store.str(l, "ownerId")) && Objects.equals(type, Store.str(l, "type")));
        for (String id : Objects.toString(r.p("ids"), "").split(",")) {
            if (!store.users.containsKey(id.trim())) continue;
            JsonObject l = new JsonObject();
            l.addProperty("ownerId", me);
            l.addProperty("type", type);
            l.addProperty("friendId", id.trim());
            store.family("friend/label").add(l);
        }
        return Reply.ok(new JsonObject());
    }

    /** The signed-in user's contacts that carry the label type, each as the account record. */
    private Reply labelledFriends(Req r) {
        if (r.user == null) return signedOut(r);
        List<JsonObject> out = new ArrayList<>();
        // a patient group ("groupId") narrows them to its patientList; each filter sent (any of its values) to those that fit:
        // the disease labels to those the doctor gave them, the communities to theirs, the age ranges ("0-18") to their birthday's, the sex labels to their gender
        JsonObject group = store.find("patients/group", r.p("groupId"));
        Map<String, JsonObject> given = patientLabels(r);
        for (JsonObject l : store.family("friend/label")) {
            JsonObject u = store.users.get(Store.str(l, "friendId"));
            if (u != null && Store.str(r.user, "id").equals(Store.str(l, "ownerId")) && Objects.equals(r.p("type"), Store.str(l, "type"))
                    && (r.p("groupId") == null || group != null && group.getAsJsonArray("patientList").contains(new JsonPrimitive(Store.str(u, "id"))))
                    && anyOf(r.p("labels"), label -> given.containsKey(Store.str(u, "id")) && hasLabel(given.get(Store.str(u, "id")), label))
                    && anyOf(r.p("communityIds"), c -> c.equals(Store.str(u, "communityId")))
                    && anyOf(r.p("ageLabels"), range -> aged(range, Store.str(u, "birthday")))
                    && anyOf(r.p("sexLabels"), sex -> sex.equals(Store.str(u, "gender")))) out.add(u);
        }
        return page(r, out);
    }

    /** No filter sent, or one of its values ("a,b") fits. */
    private static boolean anyOf(String sent, java.util.function.Predicate<String> fits) {
        return sent == null || Arrays.stream(sent.split(",")).anyMatch(fits);
    }

    /** Whether one born on a day ("1950-05-20") is of an age range ("0-18", "60+": no upper bound). */
    private static boolean aged(String range, String birthday) {
        if (birthday == null) return false;
        int age = java.time.Period.between(java.time.LocalDate.parse(birthday.substring(0, 10)), java.time.LocalDate.now()).getYears();
        String[] bounds = range.replaceAll("[^0-9-]", "").split("-");
        return age >= Integer.parseInt(bounds[0]) && (bounds.length < 2 || age <= Integer.parseInt(bounds[1]));
    }

    /** Follows the member that memberId names, or stops following one already followed (the homepage's and fans list's toggle). */
    private Reply follow(Req r) {
        if (r.user == null) return signedOut(r);
        String me = Store.str(r.user, "id");
        String member = r.p("memberId");
        if (member == null || !store.users.containsKey(member)) return Reply.fail("no such user");
        if (!store.family("follow").removeIf(f -> me.equals(Store.str(f, "ownerId")) && member.equals(Store.str(f, "memberId")))) {
            add("follow", r);
        }
        return Reply.ok(new JsonObject());
    }

    /** Books the live show that id names for the signed-in member, or drops the booking made before ("live/booking": its liveId). */
    private Reply book(Req r) {
        if (r.user == null) return signedOut(r);
        String me = Store.str(r.user, "id");
        String show = r.p("id");
        if (show == null) return Reply.fail("no show");
        if (!store.family("live/booking").removeIf(b -> me.equals(Store.str(b, "ownerId")) && show.equals(Store.str(b, "liveId")))) {
            r.params.addProperty("liveId", show);
            add("live/booking", r);
        }
        return Reply.ok(new JsonObject());
    }

    /** The members the signed-in user follows, or those who follow them (fans), newest first, each with its name and whether it is followed. */
    private Reply follows(Req r, boolean following) {
        if (r.user == null) return signedOut(r);
        String me = Store.str(r.user, "id");
        Set<String> followed = new HashSet<>();
        for (JsonObject f : store.family("follow")) {
            if (me.equals(Store.str(f, "ownerId"))) followed.add(Store.str(f, "memberId"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : store.family("follow")) {
            String other = Store.str(f, following ? "memberId" : "ownerId");
            JsonObject u = store.users.get(other);
            if (u == null || !me.equals(Store.str(f, following ? "ownerId" : "memberId"))) continue;
            JsonObject o = u.deepCopy();
            o.addProperty("name", Objects.toString(Store.str(u, "realname"), Store.str(u, "nickname")));
            o.addProperty("follow", followed.contains(other));
            out.add(0, o);
        }
        return page(r, out);
    }

    /** The broadcasts (/broadcast/send/) of the member that mid names, or of those the signed-in user follows, newest first, with their sender. */
    private Reply broadcasts(Req r, boolean followed) {
        if (r.user == null) return signedOut(r);
        Set<String> senders = new HashSet<>();
        for (JsonObject f : store.family("follow")) {
            if (Store.str(r.user, "id").equals(Store.str(f, "ownerId"))) senders.add(Store.str(f, "memberId"));
        }
        if (!followed) senders = Collections.singleton(r.p("mid"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : store.family("broadcast")) {
            JsonObject sender = store.users.get(Store.str(b, "ownerId"));
            if (sender == null || !senders.contains(Store.str(b, "ownerId"))) continue;
            JsonObject o = b.deepCopy();
            o.addProperty("mid", Store.str(b, "id"));
            o.addProperty("nickname", Store.str(sender, "nickname"));
            o.addProperty("title", Store.str(sender, "nickname"));
            o.addProperty("portrait", Store.str(sender, "portrait"));
            o.add("created", b.get("createTime"));
            out.add(0, o);
        }
        return page(r, out);
    }

    /** A one-to-one session is the same for both members; a group session lists its members. */
    private Reply sessionId(Req r) {
        if (r.user == null) return signedOut(r);
        String me = Store.str(r.user, "id");
        String other = r.p("fid", "userId", "memberId");
        String about = r.p("orderId", "goodsId");
        if (other == null && about != null) {
            JsonObject subject = null;
            for (List<JsonObject> fam : store.families.values()) {
                for (JsonObject o : fam) {
                    if (about.equals(Store.str(o, "id"))) subject = o;
                }
            }
            if (subject == null) return Reply.fail("not found");
            other = Store.str(subject, "sellerId") != null && !me.equals(Store.str(subject, "sellerId"))
                    ? Store.str(subject, "sellerId") : Store.str(subject, "ownerId");
        }
        if (other == null || !store.users.containsKey(other)) return Reply.fail("no such user");
        JsonObject session = null;
        for (JsonObject s : store.family("session")) {
            JsonArray m = s.getAsJsonArray("members");
            if (s.get("chatType").getAsInt() == SINGLE && m.contains(new JsonPrimitive(me))
                    && m.contains(new JsonPrimitive(other))) {
                session = s;
            }
        }
        if (session == null) session = store.newSession(SINGLE, "", me, other);
        JsonObject o = new JsonObject();
        o.addProperty("sessionId", Store.str(session, "sessionId"));
        o.addProperty("userId", other);
        return Reply.ok(o);
    }

    /** Session types as the app reads them: 1 (or 2) a one-to-one chat, 3 a group. */
    private static final int SINGLE = 1;
    private static final int GROUP = 3;

    private Reply sessionInfo(Req r) {
        JsonObject s = store.session(r.p("id", "sessionId"));
        if (s == null) return Reply.fail("no such session");
        JsonObject o = new JsonObject();
        o.addProperty("chatType", s.get("chatType").getAsInt());
        o.addProperty("isExistGroup", me(r) != null && s.getAsJsonArray("members").contains(new JsonPrimitive(me(r))));
        o.addProperty("groupSizeText", String.valueOf(s.getAsJsonArray("members").size()));
        if (s.get("chatType").getAsInt() == SINGLE) {
            for (JsonElement m : s.getAsJsonArray("members")) {
                JsonObject u = store.users.get(m.getAsString());
                if (u != null && !m.getAsString().equals(me(r))) {
                    o.addProperty("userId", Store.str(u, "id"));
                    o.addProperty("nickname", Store.str(u, "nickname"));
                    o.addProperty("portrait", Store.str(u, "portrait"));
                }
            }
        } else {
            o.addProperty("nickname", Store.str(s, "groupName"));
        }
        return Reply.ok(o);
    }

    private static String me(Req r) {
        return r.user == null ? null : Store.str(r.user, "id");
    }

    private Reply createGroup(Req r) {
        if (r.user == null) return signedOut(r);
        List<String> members = new ArrayList<>();
        members.add(me(r));
        JsonElement ids = r.params.get("userIds");
        if (ids == null) ids = r.params.get("ids");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                String id = e.isJsonObject() ? Store.str(e.getAsJsonObject(), "userId") : e.getAsString();
                if (id != null && !members.contains(id)) members.add(id);
            }
        } else if (ids != null) {
            for (String id : ids.getAsString().split(",")) if (!id.isEmpty() && !members.contains(id)) members.add(id);
        }
        JsonObject s = r.p("sessionId") == null ? null : store.session(r.p("sessionId"));
        if (s != null) { // with a group's sessionId: the picked members join that group
            for (String id : members) if (!s.getAsJsonArray("members").contains(new JsonPrimitive(id))) s.getAsJsonArray("members").add(id);
        } else {
            String name = r.p("groupName", "name");
            s = store.newSession(GROUP, name == null ? "" : name, members.toArray(new String[0]));
            s.addProperty("ownerId", me(r));
        }
        JsonObject o = new JsonObject();
        o.addProperty("sessionId", Store.str(s, "sessionId"));
        return Reply.ok(o);
    }

    private Reply groups(Req r) {
        if (r.user == null) return signedOut(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.family("session")) {
            if (s.get("chatType").getAsInt() == GROUP && s.getAsJsonArray("members").contains(new JsonPrimitive(me(r)))) {
                JsonObject g = s.deepCopy(); // with the name and size the share screen's group rows read
                g.addProperty("name", Store.str(s, "groupName"));
                g.addProperty("groupSize", s.getAsJsonArray("members").size());
                out.add(g);
            }
        }
        Collections.reverse(out);
        return page(r, out);
    }

    private Reply groupMembers(Req r) {
        JsonObject s = store.session(r.p("sessionId", "id", "groupId"));
        if (s == null) return Reply.fail("no such group");
        JsonObject o = new JsonObject();
        o.addProperty("groupName", Store.str(s, "groupName"));
        o.addProperty("isAdmin", me(r) != null && me(r).equals(Store.str(s, "ownerId")));
        JsonArray list = new JsonArray();
        for (JsonElement m : s.getAsJsonArray("members")) {
            JsonObject u = store.users.get(m.getAsString());
            if (u == null) continue;
            JsonObject member = u.deepCopy(); // the older settings screen's grid reads the member's id and group nickname
            member.addProperty("memberId", Store.str(u, "id"));
            member.addProperty("groupNick", Store.str(u, "nickname"));
            list.add(member);
        }
        o.add("memberList", list);
        return Reply.ok(o);
    }

    private Reply joinGroup(Req r, boolean join) {
        if (r.user == null) return signedOut(r);
        JsonObject s = store.session(r.p("sessionId", "id", "groupId"));
        if (s == null) return Reply.fail("no such group");
        JsonArray members = s.getAsJsonArray("members");
        List<String> who = new ArrayList<>();
        JsonElement ids = r.params.get("userIds");
        if (!join && ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) who.add(e.getAsString());
        } else if (!join && r.p("userId", "memberId") != null) {
            who.addAll(Arrays.asList(r.p("userId", "memberId").split(",")));
        } else {
            who.add(me(r));
        }
        for (String id : who) {
            JsonElement e = new JsonPrimitive(id);
            if (join && !members.contains(e)) members.add(e);
            if (!join) members.remove(e);
        }
        JsonObject o = new JsonObject();
        o.addProperty("sessionId", Store.str(s, "sessionId"));
        return Reply.ok(o);
    }

    /**
     * Face to face: members at one place (within about a kilometre) who enter the same code wait in one
     * event; the first who joins makes its group and the others join that group.
     */
    private Reply faceToFace(String k, Req r) {
        if (r.user == null) return signedOut(r);
        JsonObject event = store.find("group/signal", r.p("id"));
        if (k.equals("/group/signal")) {
            for (JsonObject e : store.family("group/signal")) {
                if (Objects.equals(r.p("code"), Store.str(e, "code"))
                        && amount(r.p("latitude")).subtract(amount(Store.str(e, "latitude"))).abs().doubleValue() < 0.01
                        && amount(r.p("longitude")).subtract(amount(Store.str(e, "longitude"))).abs().doubleValue() < 0.01) event = e;
            }
            if (event == null) {
                event = add("group/signal", r);
                event.add("waiting", new JsonArray());
            }
            if (!event.getAsJsonArray("waiting").contains(new JsonPrimitive(me(r)))) event.getAsJsonArray("waiting").add(me(r));
            return Reply.ok(event);
        }
        if (event == null) return Reply.fail("no such group");
        if (k.equals("/signal/members")) {
            JsonArray list = new JsonArray();
            for (JsonElement m : event.getAsJsonArray("waiting")) list.add(store.users.get(m.getAsString()));
            return Reply.ok(list);
        }
        JsonObject s = event.has("sessionId") ? store.session(Store.str(event, "sessionId")) : store.newSession(GROUP, "", me(r));
        event.addProperty("sessionId", Store.str(s, "sessionId"));
        if (!s.getAsJsonArray("members").contains(new JsonPrimitive(me(r)))) s.getAsJsonArray("members").add(me(r));
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(s, "sessionId"));
        return Reply.ok(o);
    }

    private Reply renameGroup(Req r) {
        JsonObject s = store.session(r.p("sessionId", "id", "groupId"));
        if (s == null) return Reply.fail("no such group");
        String name = r.p("groupName", "name");
        s.addProperty("groupName", name);
        s.addProperty("nickname", name);
        return Reply.ok(s);
    }

    /**
     * The shelves screen's lists: the member's own goods and the platform's (shelf type "2": only those
     * on the member's shelf, its own and the chosen ones), in sections by category, services (type 2)
     * under medicalService and the rest under matchingSupplies, newest first, as MyServiceBean reads them.
     */
    private Reply shelves(Req r) {
        String member = r.p("memberId") != null ? r.p("memberId") : r.user == null ? null : Store.str(r.user, "id");
        JsonObject o = new JsonObject();
        o.add("medicalService", new JsonArray());
        o.add("matchingSupplies", new JsonArray());
        Map<String, JsonArray> sections = new LinkedHashMap<>();
        List<JsonObject> goods = new ArrayList<>(store.family("goods"));
        Collections.reverse(goods);
        for (JsonObject g : goods) {
            boolean own = g.has("ownerId") && Objects.equals(member, Store.str(g, "ownerId"));
            boolean chosen = g.has("select") && g.get("select").getAsBoolean();
            if (g.has("ownerId") && !own || "2".equals(r.p("shelfType")) && !own && !chosen) continue;
            JsonObject item = g.deepCopy();
            item.addProperty("ownGoods", own);
            String tab = "2".equals(Store.str(g, "type")) ? "medicalService" : "matchingSupplies";
            String category = Objects.toString(Store.str(g, "category"), "");
            sections.computeIfAbsent(tab + "/" + category, k -> {
                JsonObject section = new JsonObject();
                section.addProperty("title", category);
                section.add("data", new JsonArray());
                o.getAsJsonArray(tab).add(section);
                return section.getAsJsonArray("data");
            }).add(item);
        }
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- orders

    /** A placed order waits for payment; its seller is the owner of the goods it names. */
    /** A live show or meeting starts: a booked one (its id) or a new one, either way with its RTC room. */
    private Reply createLive(Req r) {
        if (r.user == null) return signedOut(r);
        JsonObject live = target("live", r);
        if (live == null) live = add("live", r);
        if (!live.has("roomId") || Store.str(live, "roomId").isEmpty()) {
            live.addProperty("roomId", Store.str(live, "id"));
            live.addProperty("roomIdStr", Store.str(live, "id"));
        }
        if (!live.has("memberId")) {
            live.addProperty("memberId", me(r));
            live.addProperty("memberName", Store.str(r.user, "nickname"));
        }
        JsonObject material = live.has("material") && live.get("material").isJsonObject() ? live.getAsJsonObject("material") : null;
        if (material != null && !material.has("materialType")) { // the platform types its courseware: "2" a video, "1" a document
            material.addProperty("materialType", String.valueOf(Store.str(material, "materialSuffix")).matches("(?i)\\.?(mp4|mov|avi|3gp|mkv|flv)") ? "2" : "1");
        }
        live.addProperty("liveStatus", "1");
        live.addProperty("startTime", System.currentTimeMillis());
        return Reply.ok(live);
    }

    /**
     * The caller's open show or meeting ends; the answer is its figures from what was kept: the viewers who
     * entered, the likes they sent, and the time from its start to now.
     */
    private Reply destroyLive(Req r) {
        if (r.user == null) return signedOut(r);
        JsonObject live = null;
        for (JsonObject o : store.family("live")) {
            if (Objects.equals(me(r), Store.str(o, "memberId")) && "1".equals(Store.str(o, "liveStatus")) && o.has("startTime")) live = o;
        }
        if (live == null) return Reply.fail("no live room open");
        String id = Store.str(live, "id");
        Set<String> viewers = new HashSet<>();
        long likes = 0;
        for (JsonObject o : store.family("live/audience")) {
            if (!id.equals(Store.str(o, "liveId"))) continue;
            if ("1".equals(Store.str(o, "type"))) viewers.add(Store.str(o, "ownerId"));
            if (o.has("count")) likes += Long.parseLong(Store.str(o, "count"));
        }
        long seconds = (System.currentTimeMillis() - live.get("startTime").getAsLong()) / 1000;
        live.addProperty("liveStatus", "2");
        JsonObject figures = new JsonObject();
        figures.addProperty("id", id);
        figures.addProperty("viewerCount", String.valueOf(viewers.size()));
        figures.addProperty("likeCount", String.valueOf(likes));
        figures.addProperty("liveTime", String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
        return Reply.ok(figures);
    }

    /**
     * The older screens' booking of a service (its id) in one of its ways: an order placed for it, listed as
     * their parser reads it; it waits for payment when the way costs something.
     */
    private Reply bookService(Req r) {
        Reply placed = submitOrder(r);
        if (placed.error != null) return placed;
        JsonObject order = placed.data.getAsJsonObject();
        order.addProperty("serviceId", r.p("id"));
        order.addProperty("abstractId", Store.str(order, "id"));
        JsonObject service = store.find("medical/service/way", r.p("id"));
        JsonArray ways = service != null && service.has("lists") ? service.getAsJsonArray("lists") : new JsonArray();
        for (JsonElement way : ways) {
            if (Objects.equals(r.p("serviceWay"), Store.str(way.getAsJsonObject(), "name"))) {
                order.addProperty("payPrice", Store.str(way.getAsJsonObject(), "value"));
            }
        }
        String price = Store.str(order, "payPrice");
        order.addProperty("showPay", price != null && !price.matches("0*(\\.0*)?"));
        JsonArray list = new JsonArray();
        list.add(order);
        return Reply.ok(list);
    }

    private Reply submitOrder(Req r) {
        if (r.user == null) return signedOut(r);
        JsonObject order = add("order", r);
        order.addProperty("buyerId", me(r));
        order.addProperty("orderState", "PAY_PENDING");
        String goodsId = r.p("goodsId");
        if (goodsId != null) {
            for (Map.Entry<String, List<JsonObject>> fam : store.families.entrySet()) {
                if (!fam.getKey().contains("goods")) continue;
                for (JsonObject g : fam.getValue()) {
                    if (goodsId.equals(Store.str(g, "id"))) {
                        order.add("goods", g.deepCopy());
                        order.addProperty("sellerId", Store.str(g, "ownerId"));
                        if (g.has("price") && !order.has("totalPrice")) order.add("totalPrice", g.get("price"));
                        if (g.has("title")) order.add("goodsTitle", g.get("title"));
                        if (g.has("isGoods")) order.add("isGoods", g.get("isGoods"));
                    }
                }
            }
        }
        return Reply.ok(order);
    }

    /** A WeChat-style parameter set or an Alipay-style order string for a payment that stays unpaid. */
    private Reply prepay(Req r) {
        if (r.user == null) return signedOut(r);
        JsonObject ticket = add("payment", r);
        ticket.addProperty("state", "unpaid");
        String id = Store.str(ticket, "id");
        if (!r.key.contains("wechat")) {
            String ticketText = "prepayId=" + id + "&orderId=" + r.p("orderId", "id", "abstractId");
            if (r.p("abstractId", "interfaceType") == null) return Reply.ok(new JsonPrimitive(ticketText));
            // The older payment pages (an order, a gift) read {needPay, qry}: the SDK still has to be paid through.
            JsonObject older = new JsonObject();
            JsonObject alipay = new JsonObject();
            alipay.addProperty("needPay", true);
            older.add("alipay", alipay);
            older.addProperty("qry", ticketText);
            return Reply.ok(older);
        }
        JsonObject o = new JsonObject();
        o.addProperty("appid", "");
        o.addProperty("partnerid", "");
        o.addProperty("prepayid", id);
        o.addProperty("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.addProperty("sign", "");
        o.addProperty("package", "Sign=WXPay");
        if (r.p("abstractId", "interfaceType") != null) {
            // the older payment pages read the set under "wechat", with needPay
            JsonObject older = o.deepCopy();
            older.addProperty("needPay", true);
            o.add("wechat", older);
        }
        return Reply.ok(o);
    }

    /**
     * The older basic health form: it posts is_bl (exposure 1 no, 2 yes), allergies and mapping_id (the
     * exposures picked); the member's record is kept and read back as exposeStatus, allergyStatus (2 when
     * drugs are named), allergies and exposeIds.
     */
    private Reply health(Req r) {
        if (r.user == null) return signedOut(r);
        JsonObject rec = null;
        for (JsonObject o : store.family("member/health")) {
            if (Objects.equals(Store.str(r.user, "id"), Store.str(o, "ownerId"))) rec = o;
        }
        boolean read = r.key.endsWith("/list");
        if (rec == null) {
            // nothing recorded yet reads as "no" to both questions
            rec = new JsonObject();
            rec.addProperty("ownerId", Store.str(r.user, "id"));
            if (!read) store.family("member/health").add(rec);
        }
        if (read && rec.has("exposeStatus")) return Reply.ok(rec);
        String allergies = read ? null : r.p("allergies");
        rec.addProperty("exposeStatus", read ? 1 : number(r.p("is_bl"), 1));
        rec.addProperty("exposeIds", read ? "" : Objects.toString(r.p("mapping_id"), ""));
        rec.addProperty("allergies", Objects.toString(allergies, ""));
        rec.addProperty("allergyStatus", allergies == null ? 1 : 2);
        return Reply.ok(rec);
    }

    private Reply orderState(Req r, String state) {
        JsonObject order = store.find("order", r.p("orderId", "id"));
        if (order == null) return Reply.fail("no such order");
        merge(order, r.params);
        order.addProperty("orderState", state);
        return Reply.ok(order);
    }

    // ---------------------------------------------------------------- HTTP

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        String path = ex.getRequestURI().getPath();
        r.key = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        form(r.params, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("multipart/")) {
            multipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                // all its fields, "id" too: a JSON body names its record as a query does
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    r.params.add(e.getKey(), e.getValue());
                }
            } else if (text.startsWith("[")) {
                r.params.add("list", JsonParser.parseString(text));
            } else {
                form(r.params, text);
            }
        }
        String token = ex.getRequestHeaders().getFirst("token");
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if ((token == null || token.isEmpty()) && cookie != null) {
            for (String c : cookie.split(";")) {
                if (c.trim().startsWith("token=")) token = c.trim().substring(6);
            }
        }
        r.token = token;
        r.version = ex.getRequestHeaders().getFirst("appversion");
        // the older screens' layer names it in its user agent ("... mediclient/1.0")
        String agent = ex.getRequestHeaders().getFirst("User-Agent");
        if (r.version == null && agent != null && agent.contains("mediclient/")) r.version = agent.substring(agent.lastIndexOf("mediclient/") + 11);
        r.user = store.userByToken(token);
        return r;
    }

    private static void form(JsonObject into, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (!k.isEmpty()) into.addProperty(k, v);
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (name != null) {
                if (file != null) {
                    String partType = head.toLowerCase().contains("content-type:")
                            ? head.substring(head.toLowerCase().indexOf("content-type:") + 13).split("\r\n")[0].trim() : null;
                    r.files.put(name + "#" + r.files.size(), content);
                    r.fileNames.put(name + "#" + (r.files.size() - 1), file);
                    if (partType != null) r.fileTypes.put(name + "#" + (r.files.size() - 1), partType);
                } else {
                    r.params.addProperty(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) i = head.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int s = i + name.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * The envelope: "code" 0 with "data" (and "pager" on lists) on success, "code" 1 with "msg" on a
     * refusal. "isSuccess"/"errorMsg" and "Data"/"hasnextpage" carry the same for the older screens.
     */
    private static String envelope(Reply reply) {
        JsonObject env = new JsonObject();
        env.addProperty("code", reply.error == null ? 0 : reply.code);
        env.addProperty("isSuccess", reply.error == null);
        env.addProperty("msg", reply.error == null ? "" : reply.error);
        if (reply.error != null) env.addProperty("errorMsg", reply.error);
        if (reply.data != null && !reply.data.isJsonNull()) {
            env.add("data", reply.data);
            if (reply.data.isJsonObject() || reply.data.isJsonArray()) env.add("Data", reply.data);
        }
        if (reply.pager != null) {
            env.add("pager", reply.pager);
            env.add("hasnextpage", reply.pager.get("hasNext"));
        }
        return env.toString();
    }

    private static void send(HttpExchange ex, Reply reply, String body) throws IOException {
        if (reply.token != null) ex.getResponseHeaders().add("Set-Cookie", "token=" + reply.token + "; Path=/");
        if (reply.token != null) ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + reply.token + "; Path=/");
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A meeting's risk events as a server-sent event stream, for a signed-in member: each event of the meeting (the
     * run's input, family "face/meeting-admin/meeting/risk-event") is sent once; then the stream ends and the app
     * connects again for later ones.
     */
    private void riskEvents(HttpExchange ex) throws IOException {
        StringBuilder events = new StringBuilder("event: connected\ndata: {}\n\n");
        synchronized (store) {
            Req r = read(ex);
            if (r.user == null) {
                ex.sendResponseHeaders(401, -1);
                return;
            }
            for (JsonObject event : store.family("face/meeting-admin/meeting/risk-event")) {
                if (!event.has("sent") && String.valueOf(r.p("meetingId")).equals(Store.str(event, "meetingId"))) {
                    events.append("event: popup\ndata: ").append(event).append("\n\n");
                    event.addProperty("sent", true);
                }
            }
        }
        byte[] bytes = events.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange ex, String id) throws IOException {
        byte[] bytes;
        synchronized (store) {
            bytes = store.files.get(id);
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", store.fileTypes.get(id));
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** "/face/meeting-admin/meeting/my-page" -> [face, meeting, admin, meeting, my, page]. */
    static List<String> words(String path) {
        List<String> out = new ArrayList<>();
        for (String seg : path.split("[/_-]")) {
            for (String w : seg.split("(?<=[a-z0-9])(?=[A-Z])")) {
                if (!w.isEmpty()) out.add(w.toLowerCase());
            }
        }
        return out;
    }

    private static Set<String> set(String... s) {
        return new HashSet<>(Arrays.asList(s));
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }
}
