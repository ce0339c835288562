/*
 * Models group system events as a closed family of Parcelable value classes so they can be passed
 * between Android components. Each subclass writes its fields in a fixed order in writeToParcel,
 * and its nested Creator reads them back in that same order. Read and write sequences must
 * therefore stay aligned slot by slot. Booleans travel as ints (1 or 0), the GroupJoinOption
 * values travel by constant name, and every CREATOR is a static field through @JvmField so
 * Android's Parcelable machinery can find it. Unknown carries no data, but its parcel body is
 * still a single int that its reader consumes.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable
import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption

/**
 * 群系统消息类。
 *
 * - 继承自 [Parcelable]，支持 [Intent] 传参。
 */
sealed class SystemMessageInfo : Parcelable {

    /**
     * 邀请群成员。
     * @param groupID 群 ID
     * @param inviter 邀请人 ID
     * @param inviteesShowName 被邀请者显示名称
     */
    data class InviteToGroup(
        val groupID: String,
        val inviter: String,
        val inviteesShowName: String
    ) : SystemMessageInfo() {

        /**
         * Writes three strings in a fixed order: groupID, then inviter, then inviteesShowName.
         * createFromParcel reads them back by position only, and all three share the String type.
         * Reordering either side would therefore swap values silently instead of failing. flags is
         * not consulted.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupID)
            dest.writeString(inviter)
            dest.writeString(inviteesShowName)
        }

        /**
         * Zero means the parcel holds no file descriptors, which holds here because only strings
         * are written.
         */
        override fun describeContents() =
            0

        /**
         * A named Creator class is used instead of an anonymous object, and the companion below
         * holds a single instance of it.
         */
        class Creator : Parcelable.Creator<InviteToGroup> {
            /**
             * Reads the three strings in the order writeToParcel wrote them, and the result is
             * passed straight into the constructor. The !! turns a null string in the parcel into
             * a NullPointerException here, so no instance can end up with a null field.
             */
            override fun createFromParcel(parcel: Parcel) =
                InviteToGroup(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            /**
             * Returns an array of the requested size filled with nulls, as the Creator contract
             * requires, for the framework to fill.
             */
            override fun newArray(size: Int) =
                arrayOfNulls<InviteToGroup>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InviteToGroup> = Creator()
        }
    }

    /**
     * 踢出群成员。
     * @param groupID 群 ID
     * @param kickOperator 操作人 ID
     * @param kickedMembersShowName 被踢成员显示名称
     */
    data class KickedFromGroup(
        val groupID: String,
        val kickOperator: String,
        val kickedMembersShowName: String
    ) : SystemMessageInfo() {

        /**
         * Same three-string layout as InviteToGroup, in the order groupID, kickOperator,
         * kickedMembersShowName. The reader below must keep this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupID)
            dest.writeString(kickOperator)
            dest.writeString(kickedMembersShowName)
        }

        override fun describeContents() =
            0

        /**
         * Mirrors writeToParcel slot for slot. Any field added to KickedFromGroup needs a matching
         * write and read at the same position.
         */
        class Creator : Parcelable.Creator<KickedFromGroup> {
            override fun createFromParcel(parcel: Parcel) =
                KickedFromGroup(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) =
                arrayOfNulls<KickedFromGroup>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KickedFromGroup> = Creator()
        }
    }

    /**
     * 设置群管理员。
     * @param groupID 群 ID
     * @param setAdminOperator 操作人 ID
     * @param setAdminMembersShowName 被设置为管理员的成员显示名称
     */
    data class SetGroupAdmin(
        val groupID: String,
        val setAdminOperator: String,
        val setAdminMembersShowName: String
    ) : SystemMessageInfo() {

        /**
         * Three strings in the order groupID, setAdminOperator, setAdminMembersShowName. The
         * Creator depends on this order because the parcel holds no field names.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupID)
            dest.writeString(setAdminOperator)
            dest.writeString(setAdminMembersShowName)
        }

        override fun describeContents() =
            0

        class Creator : Parcelable.Creator<SetGroupAdmin> {
            /**
             * Reads the three strings back in the order they were written, and each is forced
             * non-null with !!.
             */
            override fun createFromParcel(parcel: Parcel) =
                SetGroupAdmin(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) =
                arrayOfNulls<SetGroupAdmin>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SetGroupAdmin> = Creator()
        }
    }

    /**
     * 取消群管理员。
     * @param groupID 群 ID
     * @param cancelAdminOperator 操作人 ID
     * @param cancelAdminMembersShowName 被取消管理员成员显示名称
     */
    data class CancelGroupAdmin(
        val groupID: String,
        val cancelAdminOperator: String,
        val cancelAdminMembersShowName: String
    ) : SystemMessageInfo() {

        /**
         * Three strings in the order groupID, cancelAdminOperator, cancelAdminMembersShowName,
         * which is the same shape as SetGroupAdmin.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupID)
            dest.writeString(cancelAdminOperator)
            dest.writeString(cancelAdminMembersShowName)
        }

        override fun describeContents() =
            0

        class Creator : Parcelable.Creator<CancelGroupAdmin> {
            /**
             * Restores the fields in write order. A null string aborts with NullPointerException
             * instead of yielding a partial object.
             */
            override fun createFromParcel(parcel: Parcel) =
                CancelGroupAdmin(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) =
                arrayOfNulls<CancelGroupAdmin>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CancelGroupAdmin> = Creator()
        }
    }

    /**
     * 修改群成员禁言。
     * @param groupID 群 ID
     * @param muteGroupMemberOperator 操作人 ID
     * @param isSelfMuted 被禁言的是否为自己
     * @param mutedGroupMembersShowName 被禁言成员显示名称
     * @param muteTime 禁言时长
     */
    data class MuteGroupMember(
        val groupID: String,
        val muteGroupMemberOperator: String,
        val isSelfMuted: Boolean,
        val mutedGroupMembersShowName: String,
        val muteTime: Long
    ) : SystemMessageInfo() {

        /**
         * Writes five slots of mixed types: string, string, int, string, long. isSelfMuted is
         * encoded as 1 or 0 because a plain int is used to carry the Boolean. For example,
         * MuteGroupMember("g1", "op", true, "m1", 600) writes "g1", "op", 1, "m1", 600. muteTime
         * keeps its full 64-bit width.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupID)
            dest.writeString(muteGroupMemberOperator)
            dest.writeInt(if (isSelfMuted) 1 else 0)
            dest.writeString(mutedGroupMembersShowName)
            dest.writeLong(muteTime)
        }

        override fun describeContents() =
            0

        class Creator : Parcelable.Creator<MuteGroupMember> {
            /**
             * Reads the slots in exactly the write order. Reading the long before the last string,
             * for instance, would misinterpret the bytes. The Boolean is decoded as readInt() !=
             * 0, so any nonzero int becomes true, and the 1 written above becomes true.
             */
            override fun createFromParcel(parcel: Parcel) =
                MuteGroupMember(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readLong()
                )

            /**
             * Sized array of nulls for the framework to populate.
             */
            override fun newArray(size: Int) =
                arrayOfNulls<MuteGroupMember>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MuteGroupMember> = Creator()
        }
    }

    /**
     * 群内撤回消息。
     * @param groupID 群 ID
     * @param recallMessageOperator 操作人 ID
     * @param isRecalledBySelf 自己是否撤回了自己发的消息
     * @param isInGroup 自己是否在群里
     * @param recallReason 撤回原因
     */
    data class RecallMessage(
        val groupID: String,
        val recallMessageOperator: String,
        val isRecalledBySelf: Boolean,
        val isInGroup: Boolean,
        val recallReason: String
    ) : SystemMessageInfo() {

        /**
         * The two Booleans sit next to each other as ints, isRecalledBySelf first and then
         * isInGroup. Both are the same type, so swapping their order on only one side would
         * exchange their meanings with no error. For example, (true, false) is written as 1 then
         * 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupID)
            dest.writeString(recallMessageOperator)
            dest.writeInt(if (isRecalledBySelf) 1 else 0)
            dest.writeInt(if (isInGroup) 1 else 0)
            dest.writeString(recallReason)
        }

        override fun describeContents() =
            0

        class Creator : Parcelable.Creator<RecallMessage> {
            /**
             * Decodes string, string, int, int, string in write order. Each int becomes true when
             * nonzero, so the pair 1, 0 yields isRecalledBySelf = true and isInGroup = false.
             */
            override fun createFromParcel(parcel: Parcel) =
                RecallMessage(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) =
                arrayOfNulls<RecallMessage>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RecallMessage> = Creator()
        }
    }

    /**
     * 群内置顶消息。
     * @param groupID 群 ID
     * @param pinGroupMessageOperator 操作人 ID
     */
    data class PinGroupMessage(
        val groupID: String,
        val pinGroupMessageOperator: String
    ) : SystemMessageInfo() {

        /**
         * Only two strings are written, groupID and then pinGroupMessageOperator, so the parcel
         * body is shorter than for the three-field events.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupID)
            dest.writeString(pinGroupMessageOperator)
        }

        override fun describeContents() =
            0

        class Creator : Parcelable.Creator<PinGroupMessage> {
            /**
             * Reads the two strings back in write order, and each is required to be non-null.
             */
            override fun createFromParcel(parcel: Parcel) =
                PinGroupMessage(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) =
                arrayOfNulls<PinGroupMessage>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PinGroupMessage> = Creator()
        }
    }

    /**
     * 群内取消置顶消息。
     * @param groupID 群 ID
     * @param unpinGroupMessageOperator 操作人 ID
     */
    data class UnpinGroupMessage(
        val groupID: String,
        val unpinGroupMessageOperator: String
    ) : SystemMessageInfo() {

        /**
         * Same two-string layout as PinGroupMessage, in the order groupID,
         * unpinGroupMessageOperator.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupID)
            dest.writeString(unpinGroupMessageOperator)
        }

        override fun describeContents() =
            0

        class Creator : Parcelable.Creator<UnpinGroupMessage> {
            /**
             * Reads the two strings back in the order they were written.
             */
            override fun createFromParcel(parcel: Parcel) =
                UnpinGroupMessage(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) =
                arrayOfNulls<UnpinGroupMessage>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UnpinGroupMessage> = Creator()
        }
    }

    /**
     * 入群消息。
     * @param groupID 群 ID
     * @param joinMember 入群者显示名称
     */
    data class JoinGroup(
        val groupID: String,
        val joinMember: String
    ) : SystemMessageInfo() {

        /**
         * Two strings in the order groupID, joinMember. Readers take them positionally.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupID)
            dest.writeString(joinMember)
        }

        override fun describeContents() =
            0

        class Creator : Parcelable.Creator<JoinGroup> {
            /**
             * Restores groupID first and then joinMember, matching the write order above.
             */
            override fun createFromParcel(parcel: Parcel) =
                JoinGroup(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) =
                arrayOfNulls<JoinGroup>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<JoinGroup> = Creator()
        }
    }

    /**
     * 退群消息。
     * @param groupID 群 ID
     * @param quitMember 退群者显示名称
     */
    data class QuitGroup(
        val groupID: String,
        val quitMember: String
    ) : SystemMessageInfo() {

        /**
         * Two strings in the order groupID, quitMember, mirroring JoinGroup.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupID)
            dest.writeString(quitMember)
        }

        override fun describeContents() =
            0

        class Creator : Parcelable.Creator<QuitGroup> {
            /**
             * Reads the two strings back in write order, and a null in either slot throws.
             */
            override fun createFromParcel(parcel: Parcel) =
                QuitGroup(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) =
                arrayOfNulls<QuitGroup>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<QuitGroup> = Creator()
        }
    }

    /**
     * 修改入群申请审批状态。
     * @param groupID 群 ID
     * @param groupJoinApprovalOperator 操作人 ID
     * @param groupJoinOption 入群申请审批状态
     */
    data class ChangeJoinGroupApproval(
        val groupID: String,
        val groupJoinApprovalOperator: String,
        val groupJoinOption: GroupJoinOption
    ) : SystemMessageInfo() {

        /**
         * The enum is written by its constant name, not its ordinal. Reordering the constants of
         * GroupJoinOption therefore does not change what is decoded, but renaming a constant does.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupID)
            dest.writeString(groupJoinApprovalOperator)
            dest.writeString(groupJoinOption.name)
        }

        override fun describeContents() =
            0

        class Creator : Parcelable.Creator<ChangeJoinGroupApproval> {
            /**
             * GroupJoinOption.valueOf needs the exact constant name. An unknown name throws
             * IllegalArgumentException, and a null one throws NullPointerException at !! before
             * valueOf is reached.
             */
            override fun createFromParcel(parcel: Parcel) =
                ChangeJoinGroupApproval(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    GroupJoinOption.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int) =
                arrayOfNulls<ChangeJoinGroupApproval>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChangeJoinGroupApproval> = Creator()
        }
    }

    /**
     * 修改群邀请审批状态。
     * @param groupID 群 ID
     * @param groupInviteApprovalOperator 操作人 ID
     * @param groupInviteOption 群邀请审批状态
     */
    data class ChangeInviteToGroupApproval(
        val groupID: String,
        val groupInviteApprovalOperator: String,
        val groupInviteOption: GroupJoinOption
    ) : SystemMessageInfo() {

        /**
         * This class also uses GroupJoinOption for the invite option, encoded the same way, by
         * name, as the third string.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupID)
            dest.writeString(groupInviteApprovalOperator)
            dest.writeString(groupInviteOption.name)
        }

        override fun describeContents() =
            0

        class Creator : Parcelable.Creator<ChangeInviteToGroupApproval> {
            /**
             * The third string is turned back into GroupJoinOption through valueOf. A name that
             * matches no constant fails with IllegalArgumentException.
             */
            override fun createFromParcel(parcel: Parcel) =
                ChangeInviteToGroupApproval(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    GroupJoinOption.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int) =
                arrayOfNulls<ChangeInviteToGroupApproval>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChangeInviteToGroupApproval> = Creator()
        }
    }

    /**
     * 修改群头像。
     * @param groupID 群 ID
     * @param groupAvatarOperator 操作者 ID
     * @param groupAvatar 修改后的群头像 URL
     */
    data class ChangeGroupAvatar(
        val groupID: String,
        val groupAvatarOperator: String,
        val groupAvatar: String
    ) : SystemMessageInfo() {

        /**
         * Three strings in the order groupID, groupAvatarOperator, groupAvatar. The avatar value
         * is carried as an opaque string.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupID)
            dest.writeString(groupAvatarOperator)
            dest.writeString(groupAvatar)
        }

        override fun describeContents() =
            0

        class Creator : Parcelable.Creator<ChangeGroupAvatar> {
            /**
             * Reads the three strings back in write order, and each must be non-null.
             */
            override fun createFromParcel(parcel: Parcel) =
                ChangeGroupAvatar(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) =
                arrayOfNulls<ChangeGroupAvatar>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChangeGroupAvatar> = Creator()
        }
    }

    /**
     * 修改群名。
     * @param groupID 群 ID
     * @param groupNameOperator 操作者 ID
     * @param groupName 修改后的群名
     */
    data class ChangeGroupName(
        val groupID: String,
        val groupNameOperator: String,
        val groupName: String
    ) : SystemMessageInfo() {

        /**
         * Three strings in the order groupID, groupNameOperator, groupName.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupID)
            dest.writeString(groupNameOperator)
            dest.writeString(groupName)
        }

        override fun describeContents() =
            0

        class Creator : Parcelable.Creator<ChangeGroupName> {
            /**
             * Mirrors the write order. All three slots are strings, so only position tells them
             * apart.
             */
            override fun createFromParcel(parcel: Parcel) =
                ChangeGroupName(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) =
                arrayOfNulls<ChangeGroupName>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChangeGroupName> = Creator()
        }
    }

    /**
     * 修改群介绍。
     * @param groupID 群 ID
     * @param groupIntroductionOperator 操作者 ID
     * @param groupIntroduction 修改后的群介绍
     */
    data class ChangeGroupIntroduction(
        val groupID: String,
        val groupIntroductionOperator: String,
        val groupIntroduction: String
    ) : SystemMessageInfo() {

        /**
         * Three strings in the order groupID, groupIntroductionOperator, groupIntroduction.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupID)
            dest.writeString(groupIntroductionOperator)
            dest.writeString(groupIntroduction)
        }

        override fun describeContents() =
            0

        class Creator : Parcelable.Creator<ChangeGroupIntroduction> {
            /**
             * Reads the three strings back in write order, and a null in any slot throws
             * NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel) =
                ChangeGroupIntroduction(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) =
                arrayOfNulls<ChangeGroupIntroduction>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChangeGroupIntroduction> = Creator()
        }
    }

    /**
     * 修改群公告。
     * @param groupID 群 ID
     * @param groupNotificationOperator 操作者 ID
     * @param groupNotification 修改后的群公告
     */
    data class ChangeGroupNotification(
        val groupID: String,
        val groupNotificationOperator: String,
        val groupNotification: String
    ) : SystemMessageInfo() {

        /**
         * Three strings in the order groupID, groupNotificationOperator, groupNotification.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupID)
            dest.writeString(groupNotificationOperator)
            dest.writeString(groupNotification)
        }

        override fun describeContents() =
            0

        class Creator : Parcelable.Creator<ChangeGroupNotification> {
            /**
             * Restores the three strings positionally, in the order they were written.
             */
            override fun createFromParcel(parcel: Parcel) =
                ChangeGroupNotification(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) =
                arrayOfNulls<ChangeGroupNotification>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChangeGroupNotification> = Creator()
        }
    }

    /**
     * 全员禁言变更。
     * @param groupID 群 ID
     * @param groupMuteAllOperator 操作人 ID
     * @param isMuteAll 是否开启全员禁言
     */
    data class ChangeGroupMuteAll(
        val groupID: String,
        val groupMuteAllOperator: String,
        val isMuteAll: Boolean
    ) : SystemMessageInfo() {

        /**
         * Two strings followed by the Boolean as an int. For example, isMuteAll = false writes 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupID)
            dest.writeString(groupMuteAllOperator)
            dest.writeInt(if (isMuteAll) 1 else 0)
        }

        override fun describeContents() =
            0

        class Creator : Parcelable.Creator<ChangeGroupMuteAll> {
            /**
             * Decodes the final int as != 0, so the 0 written for false gives back false and any
             * nonzero value gives true.
             */
            override fun createFromParcel(parcel: Parcel) =
                ChangeGroupMuteAll(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int) =
                arrayOfNulls<ChangeGroupMuteAll>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChangeGroupMuteAll> = Creator()
        }
    }

    /**
     * 转让群主。
     * @param groupID 群 ID
     * @param groupOwnerOperator 操作者 ID
     * @param groupOwner 修改后的群主
     */
    data class ChangeGroupOwner(
        val groupID: String,
        val groupOwnerOperator: String,
        val groupOwner: String
    ) : SystemMessageInfo() {

        /**
         * Three strings in the order groupID, groupOwnerOperator, groupOwner.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupID)
            dest.writeString(groupOwnerOperator)
            dest.writeString(groupOwner)
        }

        override fun describeContents() =
            0

        class Creator : Parcelable.Creator<ChangeGroupOwner> {
            /**
             * Reads the three strings back in write order, and each is forced non-null.
             */
            override fun createFromParcel(parcel: Parcel) =
                ChangeGroupOwner(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) =
                arrayOfNulls<ChangeGroupOwner>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChangeGroupOwner> = Creator()
        }
    }

    /** 未知群系统事件 */
    object Unknown : SystemMessageInfo() {
        /**
         * Zero because nothing but an int is written.
         */
        override fun describeContents() =
            0
        /**
         * Unknown has no fields, but it still writes one int. Its Creator reads that int back,
         * which keeps the parcel position correct for any data that follows in the same parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class Creator : Parcelable.Creator<Unknown> {
            /**
             * Consumes the int written by writeToParcel and discards its value. It then returns
             * the existing singleton instead of a new object, so identity checks and `is Unknown`
             * still hold after unmarshalling.
             */
            override fun createFromParcel(parcel: Parcel): Unknown {
                parcel.readInt()
                return Unknown
            }
            override fun newArray(size: Int) =
                arrayOfNulls<Unknown>(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = Creator()
    }

}
