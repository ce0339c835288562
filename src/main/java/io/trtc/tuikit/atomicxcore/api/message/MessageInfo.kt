package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable
import com.tencent.imsdk.v2.V2TIMMessage
import io.trtc.tuikit.atomicxcore.impl.common.GsonProvider

/**
 * One chat message as the stores hand it out: who sent it where and when, its state, its kind
 * and content, and the IM message it was made from. The list store fills in the read receipt,
 * extensions, reactions and download progress as they arrive. In a parcel the IM message is left
 * out and the content travels as JSON.
 */
data class MessageInfo(
    var msgID: String? = null,
    var sender: MessageSenderInfo = MessageSenderInfo(),
    var isSelf: Boolean = false,
    /** The other user of a one-to-one chat. */
    var receiverID: String? = null,
    var groupID: String? = null,
    /** Seconds since the epoch. */
    var timestamp: Long = 0,
    var status: MessageStatus = MessageStatus.INIT,
    var groupAtUserList: List<String>? = null,
    var messageType: MessageType = MessageType.UNKNOWN,
    var messageBody: MessageBody? = null,
    var needReadReceipt: Boolean = false,
    var supportMessageExtension: Boolean = false,
    var offlinePushInfo: OfflinePushInfo? = null,
    var isPinned: Boolean = false,
    var receipt: MessageReceipt? = null,
    var extensionList: List<MessageExtension> = emptyList(),
    var reactionList: List<MessageReaction> = emptyList(),
    /** Percent of the media download in progress, 0 when none is running. */
    var progress: Int = 0,
    @Transient var rawMessage: V2TIMMessage? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(GsonProvider.gson.toJson(copy(rawMessage = null)))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageInfo> = object : Parcelable.Creator<MessageInfo> {
            override fun createFromParcel(source: Parcel): MessageInfo =
                GsonProvider.gson.fromJson(source.readString(), MessageInfo::class.java)

            override fun newArray(size: Int): Array<MessageInfo?> = arrayOfNulls(size)
        }
    }
}
