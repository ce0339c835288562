/*
 * Carries a conversation's display and state fields and makes them Parcelable by hand:
 * writeToParcel writes the fields in a fixed sequence, and createFromParcel reads them back in
 * exactly that sequence, so the two methods must always be changed together. Nullable enum,
 * message and list fields are preceded by an int presence flag (1 or 0). Enums travel as their
 * name strings and are restored with valueOf. Nested MessageInfo and GroupAtInfo entries are
 * written by their own writeToParcel and read back through their CREATOR objects.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

import android.os.Parcel
import android.os.Parcelable
import com.tencent.imsdk.v2.V2TIMConversation
import io.trtc.tuikit.atomicxcore.api.group.GroupType
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo

data class ConversationInfo(
    var conversationID: String,
    var type: ConversationType? = null,
    var groupType: GroupType? = null,
    var avatarURL: String? = null,
    var title: String? = null,
    var lastMessage: MessageInfo? = null,
    var draft: String? = null,
    var timestamp: Long = 0,
    var unreadCount: Int = 0,
    var isPinned: Boolean = false,
    var orderKey: Long = 0,
    var receiveOption: ReceiveMessageOpt = ReceiveMessageOpt.RECEIVE,
    var groupAtInfoList: List<GroupAtInfo>? = null,
    var conversationGroupList: List<String> = emptyList(),
    var markList: List<ConversationMarkType> = emptyList(),
    internal var rawConversation: V2TIMConversation? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ConversationInfo> {
        override fun createFromParcel(parcel: Parcel): ConversationInfo {
            // conversationID is non-null and written without a flag, so the !! throws if the
            // parcel holds null here.
            val conversationID = parcel.readString()!!
            
            val hasType = parcel.readInt() != 0
            // A flag of 0 means null. Otherwise the name is read, and valueOf throws
            // IllegalArgumentException if that name is not a constant of the enum.
            val type = if (hasType) ConversationType.valueOf(parcel.readString()!!) else null
            
            val hasGroupType = parcel.readInt() != 0
            val groupType = if (hasGroupType) GroupType.valueOf(parcel.readString()!!) else null
            
            // No presence flags are needed here, because writeString and readString carry null
            // strings themselves.
            val avatarURL = parcel.readString()
            val title = parcel.readString()
            
            val hasLastMessage = parcel.readInt() != 0
            // MessageInfo is read inline from the same parcel, so it must consume exactly what its
            // writeToParcel wrote, or every later field shifts.
            val lastMessage = if (hasLastMessage) MessageInfo.CREATOR.createFromParcel(parcel) else null
            
            val draft = parcel.readString()
            val timestamp = parcel.readLong()
            val unreadCount = parcel.readInt()
            val isPinned = parcel.readInt() != 0
            val orderKey = parcel.readLong()
            // receiveOption is non-null, so it is written as a bare name with no flag.
            val receiveOption = ReceiveMessageOpt.valueOf(parcel.readString()!!)
            
            val hasGroupAtInfoList = parcel.readInt() != 0
            // The layout is flag, size, then the entries. Two entries give 1, 2, entry, entry. A
            // null list gives only 0. An empty list gives 1, 0 and comes back as an empty list,
            // not null.
            val groupAtInfoList = if (hasGroupAtInfoList) {
                val size = parcel.readInt()
                ArrayList<GroupAtInfo>(size).apply {
                    repeat(size) {
                        add(GroupAtInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null
            
            // writeStringList stores its own length. The !! holds because the writer never passes
            // null for this non-null field.
            val conversationGroupList = parcel.createStringArrayList()!!
            
            val markListSize = parcel.readInt()
            // markList is non-null and has no flag: a size is followed by that many enum names.
            val markList = ArrayList<ConversationMarkType>(markListSize).apply {
                repeat(markListSize) { add(ConversationMarkType.valueOf(parcel.readString()!!)) }
            }
            
            // rawConversation uses Java serialization; a null field is written and read back as
            // null.
            val rawConversation = parcel.readSerializable() as V2TIMConversation?
            
            return ConversationInfo(
                conversationID,
                type,
                groupType,
                avatarURL,
                title,
                lastMessage,
                draft,
                timestamp,
                unreadCount,
                isPinned,
                orderKey,
                receiveOption,
                groupAtInfoList,
                conversationGroupList,
                markList,
                rawConversation
            )
        }

        override fun newArray(size: Int): Array<ConversationInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(conversationID)
        
        // The elvis runs only when type is null, because the let block ends in writeString, which
        // returns a non-null Unit.
        type?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: out.writeInt(0)
        
        groupType?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: out.writeInt(0)
        
        out.writeString(avatarURL)
        out.writeString(title)
        
        lastMessage?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        
        out.writeString(draft)
        out.writeLong(timestamp)
        out.writeInt(unreadCount)
        // The Boolean is stored as 1 or 0 and read back as != 0.
        out.writeInt(if (isPinned) 1 else 0)
        out.writeLong(orderKey)
        out.writeString(receiveOption.name)
        
        groupAtInfoList?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { groupAtInfo ->
                groupAtInfo.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
        
        out.writeStringList(conversationGroupList)
        
        out.writeInt(markList.size)
        markList.forEach { out.writeString(it.name) }
        
        // This is written last because createFromParcel reads it last.
        out.writeSerializable(rawConversation)
    }
}
