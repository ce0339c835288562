// Stand-in for the Tencent IM SDK (not served): an IM that runs in memory, with no server. Signing in succeeds with
// the user given; users, friends, groups, conversations and messages live in this process, so what the app sends or
// changes is what it reads back, and its listeners hear of each change. There are no other clients: nobody else
// sends messages or requests.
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

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final List<V2TIMSDKListener> sdkListeners = new ArrayList<>();
    final List<V2TIMGroupListener> groupListeners = new ArrayList<>();
    /** Profiles by user id; the signed-in user's is put here at login. */
    final Map<String, V2TIMUserFullInfo> profiles = new LinkedHashMap<>();
    /** Groups by id, and their members by user id. */
    final Map<String, V2TIMGroupInfo> groups = new LinkedHashMap<>();
    final Map<String, Map<String, V2TIMGroupMemberFullInfo>> groupMembers = new LinkedHashMap<>();
    private boolean initialized;
    private String loginUser;
    private int loginStatus = V2TIM_STATUS_LOGOUT;

    public static V2TIMManager getInstance() {
        return INSTANCE;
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
        getGroupManager().addMember(groupID, loginUser, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
        succeed(callback);
    }

    public void quitGroup(final String groupID, V2TIMCallback callback) {
        Map<String, V2TIMGroupMemberFullInfo> members = groupMembers.get(groupID);
        if (members == null || members.remove(loginUser) == null) {
            fail(callback, ERR_NOT_FOUND, "not a member of group " + groupID);
            return;
        }
        succeed(callback);
        post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMGroupListener listener : new ArrayList<>(groupListeners)) {
                    listener.onQuitFromGroup(groupID);
                }
            }
        });
    }

    public void dismissGroup(final String groupID, V2TIMCallback callback) {
        if (groups.remove(groupID) == null) {
            fail(callback, ERR_NOT_FOUND, "no group " + groupID);
            return;
        }
        groupMembers.remove(groupID);
        succeed(callback);
        post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMGroupListener listener : new ArrayList<>(groupListeners)) {
                    listener.onGroupDismissed(groupID, null);
                }
            }
        });
    }
}
