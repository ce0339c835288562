/*
 * Holds one issue's detail as read by Gson through the SerializedName keys, and serves its
 * description, sound, image and video lists through ExtraMediaInterface. Being Parcelable lets it
 * travel in an Android Intent or Bundle. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in exactly the same order. The video list goes out as a presence flag, then a count,
 * then each FormVideo as a Serializable. Any new field must be added at the same position in both
 * methods.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 *  申请单详情数据
 * @property id String? 表单id
 * @property sortTime String? 排序时间
 * @property description String? 介绍内容
 * @property multimediaType String? 申请单类型
 * @property soundList MutableList<String>？申请单录音列表
 * @property imgList MutableList<String>?申请单图片列表
 * @property videoList MutableList<FormVideo>?申请单视频列表
 */
data class IssueDetail(
    override @SerializedName("descSoundList") var descSoundList: List<String>? =
        null,/*描述留言语音*/
    @SerializedName("imgList") override var imgList: List<String>? = null,
    @SerializedName("videoList") override var videoList: List<FormVideo>? = null,
    @SerializedName("identity") var identity: String? = null,
    @SerializedName("formId") var formId: String? = null,
    @SerializedName("description") override var description: String? = null,
    @SerializedName("endTime") var endTime: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("itemTypeColor") var itemTypeColor: String? = null,
    @SerializedName("itemTypeId") var itemTypeId: String? = null,
    @SerializedName("itemTypeStr") var itemTypeStr: String? = null,
    @SerializedName("multimediaType") var multimediaType: String? = null,
    @SerializedName("remindTime") var remindTime: String? = null,
    @SerializedName("remindTimeStr") var remindTimeStr: String? = null,
    @SerializedName("sortTime") var sortTime: String? = null,
    @SerializedName("soundList") override var soundList: List<String>? = null,
    @SerializedName("startTime") var startTime: String? = null
) : ExtraMediaInterface, Parcelable {

    /**
     * Android looks up this CREATOR to rebuild instances, and it must read values in the same
     * order that writeToParcel writes them.
     */
    companion object CREATOR : Parcelable.Creator<IssueDetail> {
        override fun createFromParcel(parcel: Parcel): IssueDetail {
            // Arguments are positional, so this order must match both the constructor and
            // writeToParcel: descSoundList, imgList, videoList, thirteen strings, soundList, then
            // startTime. createStringArrayList gives null back for a list that was written as
            // null.
            return IssueDetail(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                // 标记位为0时视频列表为空
                if (parcel.readInt() == 0) {
                    // A flag of 0 means videoList was null when written, so null is restored
                    // rather than an empty list.
                    null
                } else {
                    // The count follows a flag of 1. For example, two videos are written as 1, 2
                    // and then two serialized entries.
                    val size = parcel.readInt()
                    ArrayList<FormVideo>(size).apply {
                        for (i in 0 until size) {
                            // The cast relies on every entry having been written by
                            // writeSerializable from a FormVideo.
                            add(parcel.readSerializable() as FormVideo)
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IssueDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeStringList(descSoundList)
            writeStringList(imgList)
            // Null and empty are kept apart here: an empty list writes 1 then 0, while null writes
            // only 0.
            videoList?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { formVideo ->
                    writeSerializable(formVideo)
                }
            } ?: run {
                writeInt(0)
            }
            writeString(identity)
            writeString(formId)
            writeString(description)
            writeString(endTime)
            writeString(id)
            writeString(itemTypeColor)
            writeString(itemTypeId)
            writeString(itemTypeStr)
            writeString(multimediaType)
            writeString(remindTime)
            writeString(remindTimeStr)
            writeString(sortTime)
            // soundList sits between sortTime and startTime here to match its constructor
            // position, and it is read back with createStringArrayList.
            writeStringList(soundList)
            writeString(startTime)
        }

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
