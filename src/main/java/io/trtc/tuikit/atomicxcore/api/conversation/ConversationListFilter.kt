/*
 * Holds the criteria for filtering a conversation list and makes them Parcelable by hand, so
 * writeToParcel and createFromParcel must keep the same field order. type is non-null and is
 * always written as its enum name. markType is preceded by an int presence flag, and the two
 * tri-state Booleans each get a presence flag followed by their value.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

import android.os.Parcel
import android.os.Parcelable

data class ConversationListFilter(
    var type: ConversationType = ConversationType.UNKNOWN,
    var conversationGroup: String? = null,
    var markType: ConversationMarkType? = null,
    var hasUnreadCount: Boolean? = null,
    var hasGroupAtInfo: Boolean? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ConversationListFilter> {
        override fun createFromParcel(parcel: Parcel): ConversationListFilter {
            // type defaults to UNKNOWN and is never null, so a name is always present. valueOf
            // throws if the name is not a constant of the enum.
            val type = ConversationType.valueOf(parcel.readString()!!)
            // A null conversationGroup is carried by writeString itself.
            val conversationGroup = parcel.readString()
            
            val hasMarkType = parcel.readInt() != 0
            val markType = if (hasMarkType) ConversationMarkType.valueOf(parcel.readString()!!) else null
            
            val hasUnreadCount = parcel.readInt() != 0
            // null is written as 0, true as 1, 1, and false as 1, 0, so the three states survive
            // the round trip.
            val unreadCount = if (hasUnreadCount) parcel.readInt() != 0 else null
            
            val hasGroupAtInfo = parcel.readInt() != 0
            val groupAtInfo = if (hasGroupAtInfo) parcel.readInt() != 0 else null
            
            return ConversationListFilter(
                type,
                conversationGroup,
                markType,
                unreadCount,
                groupAtInfo
            )
        }

        override fun newArray(size: Int): Array<ConversationListFilter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeString(conversationGroup)
        
        markType?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: out.writeInt(0)
        
        // As with markType, the elvis fires only when the field is null, since the let block
        // returns Unit.
        hasUnreadCount?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        
        hasGroupAtInfo?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
    }
}
