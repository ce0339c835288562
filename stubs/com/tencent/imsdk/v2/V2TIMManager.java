// Stand-in for the Tencent IM SDK (not served): an IM that runs in memory, with no server. Signing in succeeds with
// the user given; users, friends, groups, conversations and messages live in this process, so what the app sends or
// changes is what it reads back, and its listeners hear of each change. Profiles, groups and their members are kept as
// a server would, for every client of this process: the app's (getInstance), and others that a test signs in as other
// members' devices (newClient). Members entering or leaving a group, its end, and the messages sent to it reach the
// clients signed in as its members; a one-to-one message reaches the clients signed in as its receiver.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** Error codes of this stand-in. */
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_NOT_FOUND = 6013;

    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";

    /** Every client of this process; the app's is the first. */
    private static final List<V2TIMManager> CLIENTS = new ArrayList<>();
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final List<V2TIMSDKListener> sdkListeners = new ArrayList<>();
    final List<V2TIMGroupListener> groupListeners = new ArrayList<>();
    final List<V2TIMSimpleMsgListener> simpleMsgListeners = new ArrayList<>();
    /** Profiles by user id; the signed-in user's is put here at login. */
    static final Map<String, V2TIMUserFullInfo> profiles = new LinkedHashMap<>();
    /** Groups by id, and their members by user id. */
    static final Map<String, V2TIMGroupInfo> groups = new LinkedHashMap<>();
    static final Map<String, Map<String, V2TIMGroupMemberFullInfo>> groupMembers = new LinkedHashMap<>();
    private boolean initialized;
    private String loginUser;
    private int loginStatus = V2TIM_STATUS_LOGOUT;

    private V2TIMManager() {
        CLIENTS.add(this);
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /** Stand-in plumbing: another member's device in this process, a client that signs in on its own. */
    public static V2TIMManager newClient() {
        return new V2TIMManager();
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return V2TIMFriendshipManager.INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    // ----- helpers for the managers -----

    /** Runs the callback on the main thread, as the SDK's callbacks come. */
    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    static void succeed(final V2TIMCallback callback) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    static <T> void succeed(final V2TIMValueCallback<T> callback, final T value) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(value);
                }
            });
        }
    }

    static void fail(final V2TIMCallback callback, final int code, final String desc) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, desc);
                }
            });
        }
    }

    static void fail(final V2TIMValueCallback<?> callback, final int code, final String desc) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, desc);
                }
            });
        }
    }

    /** The profile of the user, made (with only its id) if the user is not known yet. */
    V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = profiles.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.userID = userID;
            profiles.put(userID, info);
        }
        return info;
    }

    boolean isLoggedIn() {
        return loginUser != null;
    }

    /** The acting client (if any) and the clients signed in as members of the group. */
    static List<V2TIMManager> clientsOf(String groupID, V2TIMManager actor) {
        Map<String, V2TIMGroupMemberFullInfo> members = groupMembers.get(groupID);
        List<V2TIMManager> result = new ArrayList<>();
        for (V2TIMManager client : CLIENTS) {
            if (client == actor || members != null && client.loginUser != null && members.containsKey(client.loginUser)) {
                result.add(client);
            }
        }
        return result;
    }

    // ----- session -----

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        initialized = true;
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /** Signs the user in; the signature is not checked, as there is no server to check it. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized || userID == null || userID.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, initialized ? "userID is empty" : "initSDK first");
            return;
        }
        loginUser = userID;
        loginStatus = V2TIM_STATUS_LOGINED;
        profile(userID);
        succeed(callback);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        succeed(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    /** The server's time in seconds; the server here is this device. */
    public long getServerTime() {
        return System.currentTimeMillis() / 1000;
    }

    /** Calls an experimental API (usage reports and the like); with no server they have nothing to do. */
    public void callExperimentalAPI(String api, Object param, V2TIMValueCallback<Object> callback) {
        succeed(callback, null);
    }

    // ----- users -----

    @SuppressWarnings({"rawtypes", "unchecked"}) public void getUsersInfo(List<String> userIDList, V2TIMValueCallback callback) {
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        if (userIDList != null) {
            for (String userID : userIDList) {
                result.add(profile(userID));
            }
        }
        succeed(callback, result);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (!isLoggedIn()) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        final V2TIMUserFullInfo self = profile(loginUser);
        if (info.nickName != null) {
            self.nickName = info.nickName;
        }
        if (info.faceUrl != null) {
            self.faceUrl = info.faceUrl;
        }
        if (info.selfSignature != null) {
            self.selfSignature = info.selfSignature;
        }
        if (info.customInfo != null) {
            self.customInfo = info.customInfo;
        }
        self.gender = info.gender;
        self.role = info.role;
        self.level = info.level;
        self.birthday = info.birthday;
        self.allowType = info.allowType;
        succeed(callback);
        post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMSDKListener listener : new ArrayList<>(sdkListeners)) {
                    listener.onSelfInfoUpdated(self);
                }
            }
        });
    }

    /** Finds the known users whose id or nickname holds one of the keywords. */
    public void searchUsers(V2TIMUserSearchParam param, V2TIMValueCallback<V2TIMUserSearchResult> callback) {
        V2TIMUserSearchResult result = new V2TIMUserSearchResult();
        result.userList = new ArrayList<>();
        for (V2TIMUserFullInfo info : profiles.values()) {
            if (V2TIMFriendshipManager.matches(param.keywordList, info.userID, info.nickName)) {
                result.userList.add(info);
            }
        }
        result.totalCount = result.userList.size();
        result.nextCursor = "";
        result.isFinished = true;
        succeed(callback, result);
    }

    // ----- groups the user joins or leaves -----

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (!isLoggedIn() || !groups.containsKey(groupID)) {
            fail(callback, isLoggedIn() ? ERR_NOT_FOUND : ERR_SDK_NOT_LOGGED_IN, "cannot join group " + groupID);
            return;
        }
        getGroupManager().addMember(this, groupID, loginUser, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
        succeed(callback);
    }

    /** Leaves the group; its other members' clients hear of it. */
    public void quitGroup(final String groupID, V2TIMCallback callback) {
        Map<String, V2TIMGroupMemberFullInfo> members = groupMembers.get(groupID);
        final V2TIMGroupMemberFullInfo member = members == null ? null : members.remove(loginUser);
        if (member == null) {
            fail(callback, ERR_NOT_FOUND, "not a member of group " + groupID);
            return;
        }
        groups.get(groupID).memberCount = members.size();
        succeed(callback);
        post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMGroupListener listener : new ArrayList<>(groupListeners)) {
                    listener.onQuitFromGroup(groupID);
                }
            }
        });
        V2TIMGroupManager.notifyClients(null, groupID, new V2TIMGroupManager.Event() {
            @Override
            public void fire(V2TIMGroupListener listener) {
                listener.onMemberLeave(groupID, member);
            }
        });
    }

    /** Ends the group; the clients of its members hear of it. */
    public void dismissGroup(final String groupID, V2TIMCallback callback) {
        if (!groups.containsKey(groupID)) {
            fail(callback, ERR_NOT_FOUND, "no group " + groupID);
            return;
        }
        final V2TIMGroupMemberInfo opUser = getGroupManager().member(groupID, loginUser);
        List<V2TIMManager> clients = clientsOf(groupID, this);
        groups.remove(groupID);
        groupMembers.remove(groupID);
        succeed(callback);
        for (final V2TIMManager client : clients) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (V2TIMGroupListener listener : new ArrayList<>(client.groupListeners)) {
                        listener.onGroupDismissed(groupID, opUser);
                    }
                }
            });
        }
    }

    /** Creates a group of the type, with this client's user as its owner. */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.groupType = groupType;
        info.groupID = groupID;
        info.groupName = groupName;
        getGroupManager().createGroup(this, info, null, callback);
    }

    // ----- simple messages: texts and custom data to a group or a user -----

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) {
            simpleMsgListeners.add(listener);
        }
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(text, null, null, groupID, callback);
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(null, customData, null, groupID, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(null, customData, userID, null, callback);
    }

    /**
     * Hands the text or the custom data to the simple message listeners of the other clients signed in as the group's
     * members, or as the user; the sender must be a member of the group.
     */
    private String send(final String text, final byte[] customData, final String userID, final String groupID,
                        V2TIMValueCallback<V2TIMMessage> callback) {
        final V2TIMMessage message = text != null ? getMessageManager().createTextMessage(text)
                : getMessageManager().createCustomMessage(customData, null, null);
        Map<String, V2TIMGroupMemberFullInfo> members = groupID == null ? null : groupMembers.get(groupID);
        if (!isLoggedIn() || (groupID == null ? userID == null || userID.isEmpty() : members == null || !members.containsKey(loginUser))) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            fail(callback, isLoggedIn() ? ERR_INVALID_PARAMETERS : ERR_SDK_NOT_LOGGED_IN, "cannot send to " + (groupID == null ? userID : groupID));
            return message.msgID;
        }
        final V2TIMUserFullInfo self = profile(loginUser);
        final V2TIMGroupMemberInfo member = new V2TIMGroupMemberInfo();
        member.userID = self.userID;
        member.nickName = self.nickName;
        member.faceUrl = self.faceUrl;
        message.sender = loginUser;
        message.userID = userID;
        message.groupID = groupID;
        message.timestamp = getServerTime();
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        succeed(callback, message);
        for (final V2TIMManager client : groupID == null ? new ArrayList<>(CLIENTS) : clientsOf(groupID, null)) {
            if (client == this || groupID == null && !userID.equals(client.loginUser)) {
                continue;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    for (V2TIMSimpleMsgListener listener : new ArrayList<>(client.simpleMsgListeners)) {
                        if (groupID == null) {
                            listener.onRecvC2CCustomMessage(message.msgID, self, customData);
                        } else if (text != null) {
                            listener.onRecvGroupTextMessage(message.msgID, groupID, member, text);
                        } else {
                            listener.onRecvGroupCustomMessage(message.msgID, groupID, member, customData);
                        }
                    }
                }
            });
        }
        return message.msgID;
    }
}
