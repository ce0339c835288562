// Stand-in for the Tencent IM SDK (not served): an in-memory IM with no network.
package com.tencent.imsdk.v2;

public class V2TIMGroupListener {
    public void onMemberEnter(@org.jetbrains.annotations.Nullable java.lang.String s, @org.jetbrains.annotations.Nullable java.util.List<com.tencent.imsdk.v2.V2TIMGroupMemberInfo> list) {}
    public void onMemberLeave(@org.jetbrains.annotations.Nullable java.lang.String s, @org.jetbrains.annotations.Nullable com.tencent.imsdk.v2.V2TIMGroupMemberInfo info) {}
    public void onMemberInvited(@org.jetbrains.annotations.Nullable java.lang.String s, @org.jetbrains.annotations.Nullable com.tencent.imsdk.v2.V2TIMGroupMemberInfo info, @org.jetbrains.annotations.Nullable java.util.List<com.tencent.imsdk.v2.V2TIMGroupMemberInfo> list) {}
    public void onMemberKicked(@org.jetbrains.annotations.Nullable java.lang.String s, @org.jetbrains.annotations.Nullable com.tencent.imsdk.v2.V2TIMGroupMemberInfo info, @org.jetbrains.annotations.Nullable java.util.List<com.tencent.imsdk.v2.V2TIMGroupMemberInfo> list) {}
    public void onMemberInfoChanged(@org.jetbrains.annotations.Nullable java.lang.String s, @org.jetbrains.annotations.Nullable java.util.List<com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo> list) {}
    public void onAllGroupMembersMuted(@org.jetbrains.annotations.Nullable java.lang.String s, boolean b) {}
    public void onGroupCreated(@org.jetbrains.annotations.Nullable java.lang.String s) {}
    public void onGroupDismissed(@org.jetbrains.annotations.Nullable java.lang.String s, @org.jetbrains.annotations.Nullable com.tencent.imsdk.v2.V2TIMGroupMemberInfo info) {}
    public void onGroupRecycled(@org.jetbrains.annotations.Nullable java.lang.String s, @org.jetbrains.annotations.Nullable com.tencent.imsdk.v2.V2TIMGroupMemberInfo info) {}
    public void onGroupInfoChanged(@org.jetbrains.annotations.Nullable java.lang.String s, @org.jetbrains.annotations.Nullable java.util.List<com.tencent.imsdk.v2.V2TIMGroupChangeInfo> list) {}
    public void onReceiveJoinApplication(@org.jetbrains.annotations.Nullable java.lang.String s, @org.jetbrains.annotations.Nullable com.tencent.imsdk.v2.V2TIMGroupMemberInfo info, @org.jetbrains.annotations.Nullable java.lang.String s2) {}
    public void onApplicationProcessed(@org.jetbrains.annotations.Nullable java.lang.String s, @org.jetbrains.annotations.Nullable com.tencent.imsdk.v2.V2TIMGroupMemberInfo info, boolean b, @org.jetbrains.annotations.Nullable java.lang.String s2) {}
    public void onGrantAdministrator(@org.jetbrains.annotations.Nullable java.lang.String s, @org.jetbrains.annotations.Nullable com.tencent.imsdk.v2.V2TIMGroupMemberInfo info, @org.jetbrains.annotations.Nullable java.util.List<com.tencent.imsdk.v2.V2TIMGroupMemberInfo> list) {}
    public void onRevokeAdministrator(@org.jetbrains.annotations.Nullable java.lang.String s, @org.jetbrains.annotations.Nullable com.tencent.imsdk.v2.V2TIMGroupMemberInfo info, @org.jetbrains.annotations.Nullable java.util.List<com.tencent.imsdk.v2.V2TIMGroupMemberInfo> list) {}
    public void onQuitFromGroup(@org.jetbrains.annotations.Nullable java.lang.String s) {}
    public void onReceiveRESTCustomData(@org.jetbrains.annotations.Nullable java.lang.String s, byte[] v) {}
    public void onGroupAttributeChanged(@org.jetbrains.annotations.Nullable java.lang.String s, @org.jetbrains.annotations.Nullable java.util.Map<java.lang.String,java.lang.String> map) {}
    public void onMemberMarkChanged(@org.jetbrains.annotations.Nullable java.lang.String s, @org.jetbrains.annotations.Nullable java.util.List<java.lang.String> list, int i, boolean b) {}
    public void onTopicCreated(@org.jetbrains.annotations.Nullable java.lang.String s, @org.jetbrains.annotations.Nullable java.lang.String s2) {}
    public void onTopicDeleted(@org.jetbrains.annotations.Nullable java.lang.String s, @org.jetbrains.annotations.Nullable java.util.List<java.lang.String> list) {}
    public void onTopicInfoChanged(@org.jetbrains.annotations.Nullable java.lang.String s, @org.jetbrains.annotations.Nullable com.tencent.imsdk.v2.V2TIMTopicInfo info) {}
    public void onGroupCounterChanged(@org.jetbrains.annotations.Nullable java.lang.String s, @org.jetbrains.annotations.Nullable java.lang.String s2, long l) {}
}
