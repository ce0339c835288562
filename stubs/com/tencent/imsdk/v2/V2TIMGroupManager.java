// Stand-in for the Tencent IM SDK (not served): groups and their members, kept in memory. Members the app adds are
// added at once (nobody else has to agree); no join request comes in. A new group and a member's entering reach the
// acting client and the clients signed in as the group's members (see V2TIMManager); the other events the app's client.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    private static V2TIMManager im() {
        return V2TIMManager.getInstance();
    }

    interface Event {
        void fire(V2TIMGroupListener listener);
    }

    /** Tells the event to the acting client and to every client signed in as a member of the group. */
    static void notifyClients(V2TIMManager actor, String groupID, final Event event) {
        for (final V2TIMManager client : V2TIMManager.clientsOf(groupID, actor)) {
            V2TIMManager.post(new Runnable() {
                @Override
                public void run() {
                    for (V2TIMGroupListener listener : new ArrayList<>(client.groupListeners)) {
                        event.fire(listener);
                    }
                }
            });
        }
    }

    private static void notifyListeners(final Event event) {
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMGroupListener listener : new ArrayList<>(im().groupListeners)) {
                    event.fire(listener);
                }
            }
        });
    }

    private Map<String, V2TIMGroupMemberFullInfo> members(String groupID) {
        Map<String, V2TIMGroupMemberFullInfo> members = im().groupMembers.get(groupID);
        if (members == null) {
            members = new LinkedHashMap<>();
            im().groupMembers.put(groupID, members);
        }
        return members;
    }

    /** The member of the group, or null. */
    V2TIMGroupMemberFullInfo member(String groupID, String userID) {
        return members(groupID).get(userID);
    }

    V2TIMGroupMemberFullInfo addMember(V2TIMManager actor, final String groupID, String userID, int role) {
        V2TIMUserFullInfo profile = im().profile(userID);
        final V2TIMGroupMemberFullInfo member = new V2TIMGroupMemberFullInfo();
        member.userID = userID;
        member.nickName = profile.nickName;
        member.faceUrl = profile.faceUrl;
        member.role = role;
        member.joinTime = im().getServerTime();
        members(groupID).put(userID, member);
        V2TIMGroupInfo group = im().groups.get(groupID);
        if (group != null) {
            group.memberCount = members(groupID).size();
        }
        notifyClients(actor, groupID, new Event() {
            @Override
            public void fire(V2TIMGroupListener listener) {
                listener.onMemberEnter(groupID, Collections.<V2TIMGroupMemberInfo>singletonList(member));
            }
        });
        return member;
    }

    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<String> callback) {
        createGroup(im(), info, memberList, callback);
    }

    /** Creates the group as the user signed in on the client. */
    void createGroup(V2TIMManager client, V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<String> callback) {
        if (!client.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        final String groupID = info.groupID != null && !info.groupID.isEmpty() ? info.groupID : "@TGS#" + UUID.randomUUID().toString().substring(0, 8);
        if (im().groups.containsKey(groupID)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "group " + groupID + " exists");
            return;
        }
        V2TIMGroupInfo group = new V2TIMGroupInfo();
        group.groupID = groupID;
        group.groupType = info.groupType;
        group.groupName = info.groupName;
        group.notification = info.notification;
        group.introduction = info.introduction;
        group.faceUrl = info.faceUrl;
        group.groupAddOpt = info.groupAddOpt;
        group.groupApproveOpt = info.groupApproveOpt;
        group.owner = client.getLoginUser();
        group.role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
        group.createTime = im().getServerTime();
        im().groups.put(groupID, group);
        addMember(client, groupID, client.getLoginUser(), V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
        if (memberList != null) {
            for (V2TIMCreateGroupMemberInfo member : memberList) {
                addMember(client, groupID, member.userID, member.role == 0 ? V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER : member.role);
            }
        }
        V2TIMManager.succeed(callback, groupID);
        notifyClients(client, groupID, new Event() {
            @Override
            public void fire(V2TIMGroupListener listener) {
                listener.onGroupCreated(groupID);
            }
        });
    }

    /** The groups the signed-in user is a member of. */
    @SuppressWarnings({"rawtypes", "unchecked"}) public void getJoinedGroupList(V2TIMValueCallback callback) {
        List<V2TIMGroupInfo> result = new ArrayList<>();
        for (V2TIMGroupInfo group : im().groups.values()) {
            if (member(group.groupID, im().getLoginUser()) != null) {
                result.add(group);
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    /** The group's attributes: the app sets none, so a known group has an empty map. */
    @SuppressWarnings({"rawtypes", "unchecked"}) public void getGroupAttributes(String groupID, List<String> keys, V2TIMValueCallback callback) {
        if (!im().groups.containsKey(groupID)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "no group " + groupID);
            return;
        }
        V2TIMManager.succeed(callback, new HashMap<String, String>());
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> results = new ArrayList<>();
        for (String groupID : groupIDList) {
            V2TIMGroupInfoResult result = new V2TIMGroupInfoResult();
            result.groupInfo = im().groups.get(groupID);
            if (result.groupInfo == null) {
                result.resultCode = V2TIMManager.ERR_NOT_FOUND;
                result.resultMessage = "no group " + groupID;
            } else {
                V2TIMGroupMemberFullInfo self = member(groupID, im().getLoginUser());
                result.groupInfo.role = self != null ? self.role : 0;
            }
            results.add(result);
        }
        V2TIMManager.succeed(callback, results);
    }

    public void setGroupInfo(final V2TIMGroupInfo info, V2TIMCallback callback) {
        V2TIMGroupInfo group = im().groups.get(info.groupID);
        if (group == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "no group " + info.groupID);
            return;
        }
        if (info.groupName != null) {
            group.groupName = info.groupName;
        }
        if (info.notification != null) {
            group.notification = info.notification;
        }
        if (info.introduction != null) {
            group.introduction = info.introduction;
        }
        if (info.faceUrl != null) {
            group.faceUrl = info.faceUrl;
        }
        if (info.addOptSet) {
            group.groupAddOpt = info.groupAddOpt;
        }
        if (info.approveOptSet) {
            group.groupApproveOpt = info.groupApproveOpt;
        }
        V2TIMManager.succeed(callback);
        notifyListeners(new Event() {
            @Override
            public void fire(V2TIMGroupListener listener) {
                listener.onGroupInfoChanged(info.groupID, new ArrayList<V2TIMGroupChangeInfo>());
            }
        });
    }

    public void transferGroupOwner(String groupID, String userID, V2TIMCallback callback) {
        V2TIMGroupInfo group = im().groups.get(groupID);
        V2TIMGroupMemberFullInfo newOwner = member(groupID, userID);
        if (group == null || newOwner == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "no such group or member");
            return;
        }
        V2TIMGroupMemberFullInfo oldOwner = member(groupID, group.owner);
        if (oldOwner != null) {
            oldOwner.role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
        }
        newOwner.role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
        group.owner = userID;
        V2TIMManager.succeed(callback);
    }

    // ----- members -----

    /** All members matching the role filter; there is one page. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        if (!im().groups.containsKey(groupID)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "no group " + groupID);
            return;
        }
        V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult();
        result.memberInfoList = new ArrayList<>();
        for (V2TIMGroupMemberFullInfo member : members(groupID).values()) {
            boolean pass = filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL
                    || filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER && member.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER
                    || filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN && member.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN
                    || filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_COMMON && member.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
            if (pass) {
                result.memberInfoList.add(member);
            }
        }
        result.nextSeq = 0;
        V2TIMManager.succeed(callback, result);
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        List<V2TIMGroupMemberFullInfo> result = new ArrayList<>();
        for (String userID : memberList) {
            V2TIMGroupMemberFullInfo member = member(groupID, userID);
            if (member != null) {
                result.add(member);
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    public void setGroupMemberInfo(final String groupID, V2TIMGroupMemberFullInfo info, V2TIMCallback callback) {
        V2TIMGroupMemberFullInfo member = member(groupID, info.userID);
        if (member == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "not a member: " + info.userID);
            return;
        }
        member.nameCard = info.nameCard;
        V2TIMManager.succeed(callback);
        final V2TIMGroupMemberChangeInfo change = new V2TIMGroupMemberChangeInfo();
        change.userID = info.userID;
        notifyListeners(new Event() {
            @Override
            public void fire(V2TIMGroupListener listener) {
                listener.onMemberInfoChanged(groupID, Collections.singletonList(change));
            }
        });
    }

    public void inviteUserToGroup(String groupID, List<String> userList, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        if (!im().groups.containsKey(groupID)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "no group " + groupID);
            return;
        }
        List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
        for (String userID : userList) {
            if (member(groupID, userID) == null) {
                addMember(im(), groupID, userID, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            }
            V2TIMGroupMemberOperationResult result = new V2TIMGroupMemberOperationResult();
            result.memberID = userID;
            result.result = V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC;
            results.add(result);
        }
        V2TIMManager.succeed(callback, results);
    }

    public void kickGroupMember(final String groupID, List<String> memberList, String reason, int duration,
                                V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        if (!im().groups.containsKey(groupID)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "no group " + groupID);
            return;
        }
        List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
        final List<V2TIMGroupMemberInfo> kicked = new ArrayList<>();
        for (String userID : memberList) {
            V2TIMGroupMemberFullInfo member = members(groupID).remove(userID);
            V2TIMGroupMemberOperationResult result = new V2TIMGroupMemberOperationResult();
            result.memberID = userID;
            result.result = member != null ? V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC : V2TIMGroupMemberOperationResult.OPERATION_RESULT_INVALID;
            if (member != null) {
                kicked.add(member);
            }
            results.add(result);
        }
        im().groups.get(groupID).memberCount = members(groupID).size();
        V2TIMManager.succeed(callback, results);
        final V2TIMGroupMemberInfo opUser = member(groupID, im().getLoginUser());
        notifyListeners(new Event() {
            @Override
            public void fire(V2TIMGroupListener listener) {
                listener.onMemberKicked(groupID, opUser, kicked);
            }
        });
    }

    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        V2TIMGroupMemberFullInfo member = member(groupID, userID);
        if (member == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "not a member: " + userID);
            return;
        }
        member.muteUntil = seconds > 0 ? im().getServerTime() + seconds : 0;
        V2TIMManager.succeed(callback);
    }

    public void muteAllGroupMembers(final String groupID, final boolean isMute, V2TIMCallback callback) {
        V2TIMGroupInfo group = im().groups.get(groupID);
        if (group == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "no group " + groupID);
            return;
        }
        group.isAllMuted = isMute;
        V2TIMManager.succeed(callback);
        notifyListeners(new Event() {
            @Override
            public void fire(V2TIMGroupListener listener) {
                listener.onAllGroupMembersMuted(groupID, isMute);
            }
        });
    }

    public void setGroupMemberRole(final String groupID, String userID, final int role, V2TIMCallback callback) {
        final V2TIMGroupMemberFullInfo member = member(groupID, userID);
        if (member == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "not a member: " + userID);
            return;
        }
        member.role = role;
        V2TIMManager.succeed(callback);
        final V2TIMGroupMemberInfo opUser = member(groupID, im().getLoginUser());
        notifyListeners(new Event() {
            @Override
            public void fire(V2TIMGroupListener listener) {
                if (role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                    listener.onGrantAdministrator(groupID, opUser, Collections.<V2TIMGroupMemberInfo>singletonList(member));
                } else {
                    listener.onRevokeAdministrator(groupID, opUser, Collections.<V2TIMGroupMemberInfo>singletonList(member));
                }
            }
        });
    }

    // ----- join requests: none come in here -----

    public void getGroupApplicationList(V2TIMValueCallback<V2TIMGroupApplicationResult> callback) {
        V2TIMGroupApplicationResult result = new V2TIMGroupApplicationResult();
        result.groupApplicationList = new ArrayList<>();
        V2TIMManager.succeed(callback, result);
    }

    public void acceptGroupApplication(V2TIMGroupApplication application, String reason, V2TIMCallback callback) {
        V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "no such join request");
    }

    public void refuseGroupApplication(V2TIMGroupApplication application, String reason, V2TIMCallback callback) {
        V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "no such join request");
    }

    public void setGroupApplicationRead(V2TIMCallback callback) {
        V2TIMManager.succeed(callback);
    }

    // ----- search -----

    public void searchGroups(V2TIMGroupSearchParam param, V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        List<V2TIMGroupInfo> result = new ArrayList<>();
        for (V2TIMGroupInfo group : im().groups.values()) {
            if (V2TIMFriendshipManager.matches(param.keywordList, group.groupID, group.groupName)) {
                result.add(group);
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    public void searchCloudGroups(V2TIMGroupSearchParam param, final V2TIMValueCallback<V2TIMGroupSearchResult> callback) {
        searchGroups(param, new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> groups) {
                V2TIMGroupSearchResult result = new V2TIMGroupSearchResult();
                result.groupList = groups;
                result.totalCount = groups.size();
                result.nextCursor = "";
                result.isFinished = true;
                callback.onSuccess(result);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    public void searchGroupMembers(V2TIMGroupMemberSearchParam param, V2TIMValueCallback<Map<String, List<V2TIMGroupMemberFullInfo>>> callback) {
        Map<String, List<V2TIMGroupMemberFullInfo>> result = new HashMap<>();
        for (String groupID : im().groupMembers.keySet()) {
            if (param.groupIDList != null && !param.groupIDList.isEmpty() && !param.groupIDList.contains(groupID)) {
                continue;
            }
            List<V2TIMGroupMemberFullInfo> found = new ArrayList<>();
            for (V2TIMGroupMemberFullInfo member : members(groupID).values()) {
                if (V2TIMFriendshipManager.matches(param.keywordList, member.userID, member.nickName, member.nameCard)) {
                    found.add(member);
                }
            }
            if (!found.isEmpty()) {
                result.put(groupID, found);
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    public void searchCloudGroupMembers(V2TIMGroupMemberSearchParam param, final V2TIMValueCallback<V2TIMGroupMemberSearchResult> callback) {
        searchGroupMembers(param, new V2TIMValueCallback<Map<String, List<V2TIMGroupMemberFullInfo>>>() {
            @Override
            public void onSuccess(Map<String, List<V2TIMGroupMemberFullInfo>> members) {
                V2TIMGroupMemberSearchResult result = new V2TIMGroupMemberSearchResult();
                result.memberList = members;
                for (List<V2TIMGroupMemberFullInfo> list : members.values()) {
                    result.totalCount += list.size();
                }
                result.nextCursor = "";
                result.isFinished = true;
                callback.onSuccess(result);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }
}
