// Stand-in for the Tencent IM SDK (not served): an in-memory IM with no network.
package com.tencent.imsdk.v2;

public class V2TIMFriendshipListener {
    public void onBlackListAdd(@org.jetbrains.annotations.NotNull java.util.List list) {}
    public void onBlackListDeleted(@org.jetbrains.annotations.NotNull java.util.List list) {}
    public void onFriendApplicationListAdded(@org.jetbrains.annotations.NotNull java.util.List list) {}
    public void onFriendApplicationListDeleted(@org.jetbrains.annotations.NotNull java.util.List list) {}
    public void onFriendApplicationListRead() {}
    public void onFriendGroupCreated(java.lang.String s, @org.jetbrains.annotations.NotNull java.util.List list) {}
    public void onFriendGroupDeleted(@org.jetbrains.annotations.NotNull java.util.List list) {}
    public void onFriendGroupNameChanged(java.lang.String s, java.lang.String s2) {}
    public void onFriendInfoChanged(@org.jetbrains.annotations.NotNull java.util.List list) {}
    public void onFriendListAdded(@org.jetbrains.annotations.NotNull java.util.List list) {}
    public void onFriendListDeleted(@org.jetbrains.annotations.NotNull java.util.List list) {}
    public void onFriendsAddedToGroup(java.lang.String s, @org.jetbrains.annotations.NotNull java.util.List list) {}
    public void onFriendsDeletedFromGroup(java.lang.String s, @org.jetbrains.annotations.NotNull java.util.List list) {}
    public void onMutualFollowersListChanged(@org.jetbrains.annotations.NotNull java.util.List list, boolean b) {}
    public void onMyFollowersListChanged(@org.jetbrains.annotations.NotNull java.util.List list, boolean b) {}
    public void onMyFollowingListChanged(@org.jetbrains.annotations.NotNull java.util.List list, boolean b) {}
    public void onOfficialAccountDeleted(java.lang.String s) {}
    public void onOfficialAccountInfoChanged(com.tencent.imsdk.v2.V2TIMOfficialAccountInfo info) {}
    public void onOfficialAccountSubscribed(com.tencent.imsdk.v2.V2TIMOfficialAccountInfo info) {}
    public void onOfficialAccountUnsubscribed(java.lang.String s) {}
}
