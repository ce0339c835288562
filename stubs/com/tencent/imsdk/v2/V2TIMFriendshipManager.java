// Stand-in for the Tencent IM SDK (not served): friends and the blacklist, kept in memory. There are no other
// clients, so a friend request is accepted at once and no request ever comes in.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class V2TIMFriendshipManager {
    static final V2TIMFriendshipManager INSTANCE = new V2TIMFriendshipManager();

    private final List<V2TIMFriendshipListener> listeners = new ArrayList<>();
    private final Map<String, V2TIMFriendInfo> friends = new LinkedHashMap<>();
    private final Map<String, V2TIMFriendInfo> blackList = new LinkedHashMap<>();

    private static V2TIMManager im() {
        return V2TIMManager.getInstance();
    }

    /** Whether one of the texts holds one of the keywords (ignoring case); no keywords match everything. */
    static boolean matches(List<String> keywords, String... texts) {
        if (keywords == null || keywords.isEmpty()) {
            return true;
        }
        for (String keyword : keywords) {
            for (String text : texts) {
                if (text != null && keyword != null && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                    return true;
                }
            }
        }
        return false;
    }

    public void addFriendListener(V2TIMFriendshipListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeFriendListener(V2TIMFriendshipListener listener) {
        listeners.remove(listener);
    }

    private V2TIMFriendInfo friendInfo(String userID) {
        V2TIMFriendInfo info = new V2TIMFriendInfo();
        info.userID = userID;
        info.friendAddTime = im().getServerTime();
        info.userProfile = im().profile(userID);
        return info;
    }

    // ----- friends -----

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        V2TIMManager.succeed(callback, (List<V2TIMFriendInfo>) new ArrayList<>(friends.values()));
    }

    @SuppressWarnings({"rawtypes", "unchecked"}) public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback callback) {
        List<V2TIMFriendInfoResult> results = new ArrayList<>();
        for (String userID : userIDList) {
            V2TIMFriendInfoResult result = new V2TIMFriendInfoResult();
            V2TIMFriendInfo friend = friends.get(userID);
            result.relation = friend != null ? V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY : V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_NONE;
            if (friend == null) {
                friend = new V2TIMFriendInfo();
                friend.userID = userID;
                friend.userProfile = im().profile(userID);
            }
            result.friendInfo = friend;
            results.add(result);
        }
        V2TIMManager.succeed(callback, results);
    }

    /** Adds the friend; nobody is there to decline, so the request succeeds at once. */
    @SuppressWarnings({"rawtypes", "unchecked"}) public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback callback) {
        V2TIMFriendOperationResult result = new V2TIMFriendOperationResult();
        result.userID = application.userID;
        if (!im().isLoggedIn() || application.userID == null || application.userID.equals(im().getLoginUser())) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "cannot add " + application.userID);
            return;
        }
        final V2TIMFriendInfo info = friendInfo(application.userID);
        info.friendRemark = application.friendRemark;
        friends.put(application.userID, info);
        V2TIMManager.succeed(callback, result);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMFriendshipListener listener : new ArrayList<>(listeners)) {
                    listener.onFriendListAdded(Collections.singletonList(info));
                }
            }
        });
    }

    @SuppressWarnings({"rawtypes", "unchecked"}) public void deleteFromFriendList(final List<String> userIDList, int deleteType, V2TIMValueCallback callback) {
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String userID : userIDList) {
            V2TIMFriendOperationResult result = new V2TIMFriendOperationResult();
            result.userID = userID;
            if (friends.remove(userID) == null) {
                result.resultCode = V2TIMManager.ERR_NOT_FOUND;
                result.resultInfo = "not a friend";
            }
            results.add(result);
        }
        V2TIMManager.succeed(callback, results);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMFriendshipListener listener : new ArrayList<>(listeners)) {
                    listener.onFriendListDeleted(userIDList);
                }
            }
        });
    }

    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        final V2TIMFriendInfo friend = friends.get(info.userID);
        if (friend == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "not a friend: " + info.userID);
            return;
        }
        friend.friendRemark = info.friendRemark;
        V2TIMManager.succeed(callback);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMFriendshipListener listener : new ArrayList<>(listeners)) {
                    listener.onFriendInfoChanged(Collections.singletonList(friend));
                }
            }
        });
    }

    @SuppressWarnings({"rawtypes", "unchecked"}) public void checkFriend(List<String> userIDList, int checkType, V2TIMValueCallback callback) {
        List<V2TIMFriendCheckResult> results = new ArrayList<>();
        for (String userID : userIDList) {
            V2TIMFriendCheckResult result = new V2TIMFriendCheckResult();
            result.userID = userID;
            result.resultType = friends.containsKey(userID) ? V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY
                    : V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_NONE;
            results.add(result);
        }
        V2TIMManager.succeed(callback, results);
    }

    public void searchFriends(V2TIMFriendSearchParam param, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        List<V2TIMFriendInfoResult> results = new ArrayList<>();
        for (V2TIMFriendInfo friend : friends.values()) {
            if (matches(param.keywordList, friend.userID, friend.friendRemark, friend.userProfile.nickName)) {
                V2TIMFriendInfoResult result = new V2TIMFriendInfoResult();
                result.relation = V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY;
                result.friendInfo = friend;
                results.add(result);
            }
        }
        V2TIMManager.succeed(callback, results);
    }

    // ----- friend requests: none come in here -----

    @SuppressWarnings({"rawtypes", "unchecked"}) public void getFriendApplicationList(V2TIMValueCallback callback) {
        V2TIMFriendApplicationResult result = new V2TIMFriendApplicationResult();
        result.friendApplicationList = new ArrayList<>();
        V2TIMManager.succeed(callback, result);
    }

    @SuppressWarnings({"rawtypes", "unchecked"}) public void acceptFriendApplication(V2TIMFriendApplication application, int responseType, V2TIMValueCallback callback) {
        V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "no such friend request");
    }

    @SuppressWarnings({"rawtypes", "unchecked"}) public void refuseFriendApplication(V2TIMFriendApplication application, V2TIMValueCallback callback) {
        V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "no such friend request");
    }

    public void setFriendApplicationRead(V2TIMCallback callback) {
        V2TIMManager.succeed(callback);
    }

    // ----- blacklist -----

    @SuppressWarnings({"rawtypes", "unchecked"}) public void getBlackList(V2TIMValueCallback callback) {
        V2TIMManager.succeed(callback, (List<V2TIMFriendInfo>) new ArrayList<>(blackList.values()));
    }

    @SuppressWarnings({"rawtypes", "unchecked"}) public void addToBlackList(List<String> userIDList, V2TIMValueCallback callback) {
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        final List<V2TIMFriendInfo> added = new ArrayList<>();
        for (String userID : userIDList) {
            V2TIMFriendInfo info = friendInfo(userID);
            blackList.put(userID, info);
            added.add(info);
            V2TIMFriendOperationResult result = new V2TIMFriendOperationResult();
            result.userID = userID;
            results.add(result);
        }
        V2TIMManager.succeed(callback, results);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMFriendshipListener listener : new ArrayList<>(listeners)) {
                    listener.onBlackListAdd(added);
                }
            }
        });
    }

    @SuppressWarnings({"rawtypes", "unchecked"}) public void deleteFromBlackList(final List<String> userIDList, V2TIMValueCallback callback) {
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String userID : userIDList) {
            V2TIMFriendOperationResult result = new V2TIMFriendOperationResult();
            result.userID = userID;
            if (blackList.remove(userID) == null) {
                result.resultCode = V2TIMManager.ERR_NOT_FOUND;
                result.resultInfo = "not in the blacklist";
            }
            results.add(result);
        }
        V2TIMManager.succeed(callback, results);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMFriendshipListener listener : new ArrayList<>(listeners)) {
                    listener.onBlackListDeleted(userIDList);
                }
            }
        });
    }
}
