package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable

data class MergedForwardInfo(
    /**
    * Merged message title. Typically serves as the card title text.
    */
    var title: String,

    /**
    * Merged message abstract list. Serves as abstract for the message.
    */
    var abstractList: List<String>? = null,

    /**
    * Merged message compatibility text.
    */
    var compatibleText: String = "",

    /**
    * Whether message read receipts are needed. Default value is false.
    */
    var needReadReceipt: Boolean = false,

    /**
    * Whether message extension information is supported. Default value is false.
    */
    var supportExtension: Boolean = false,

    /**
    * Extended configuration for offline push.
    */
    var offlinePushInfo: OfflinePushInfo? = null
) : Parcelable {
    
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeStringList(abstractList)
        dest.writeString(compatibleText)
        // Booleans go out as 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (needReadReceipt) 1 else 0)
        dest.writeInt(if (supportExtension) 1 else 0)
        // This presence flag comes before the nested fields, so the reader knows whether any
        // OfflinePushInfo data follows. With 0, nothing more is written.
        dest.writeInt(if (offlinePushInfo == null) 0 else 1)
        offlinePushInfo?.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MergedForwardInfo> {
        override fun createFromParcel(parcel: Parcel): MergedForwardInfo {
            return with(parcel) {
                MergedForwardInfo(
                    title = readString()!!,
                    abstractList = createStringArrayList(),
                    compatibleText = readString()!!,
                    needReadReceipt = readInt() != 0,
                    supportExtension = readInt() != 0,
                    offlinePushInfo = if (readInt() == 0) null else OfflinePushInfo.CREATOR.createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<MergedForwardInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MergedForwardInfo> = Creator()
    }
}
