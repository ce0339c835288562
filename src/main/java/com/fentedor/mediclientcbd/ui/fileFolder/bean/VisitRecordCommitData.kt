/*
 * Holds one visit record as a Gson-mapped data object, with each property bound to a JSON key by
 * SerializedName so the JSON names stay fixed whatever the Kotlin property is called. Plain text
 * fields default to empty strings. The five trailing properties implement ExtraMediaInterface, so
 * the record's description, images, sounds and videos can be handled through that shared
 * interface.
 */
package com.fentedor.mediclientcbd.ui.fileFolder.bean

import com.google.gson.annotations.SerializedName
import com.fentedor.mediclientcbd.ui.form.base.ExtraMediaInterface
import com.fentedor.mediclientcbd.ui.form.base.FormVideo

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson can use so that keys absent from the JSON keep these defaults. The five folder lists
 * start as empty ArrayLists, but gradeList and the interface media lists start as null, so readers
 * must null-check those.
 */
data class VisitRecordCommitData(
    @SerializedName("displayType")    var displayType: String = "",

    @SerializedName("router")    var router: String = "",

    @SerializedName("id")    var id: String = "",

    @SerializedName("state")    var state: String = "",

    @SerializedName("memberRole")    var memberRole: String = "",

    @SerializedName("type")    var type: String = "",

    @SerializedName("gradeList")    var gradeList: List<String>? = null,

    @SerializedName("serviceType")    var serviceType: String = "",

    @SerializedName("appointDate")    var appointDate: String = "",

    @SerializedName("medicalOrganization")    var medicalOrganization: String = "",

    @SerializedName("medicalDepartment")    var medicalDepartment: String = "",
    //症状基本描述
    @SerializedName("symptomDesc")    var symptomDesc: String = "",

    @SerializedName("chiefComplaintDesc")    var chiefComplaintDesc: String = "",

    @SerializedName("conclusionDesc")    var conclusionDesc: String = "",

    @SerializedName("medicalAdviceDesc")    var medicalAdviceDesc: String = "",
    //扩充信息
    @SerializedName("extInformationDesc")    var extInformationDesc: String = "",
    //姓名
    @SerializedName("memberName")    var memberName: String = "",

    @SerializedName("folderFormList")    var folderFormList: List<FolderResp>? = ArrayList(),

    @SerializedName("folderMultimediaList")    var folderMultimediaList: List<FolderResp>? = ArrayList(),
    //文件
    @SerializedName("folderFileList")    var folderFileList: List<FolderResp>? = ArrayList(),

    @SerializedName("folderImgList")    var folderImgList: List<FolderResp>? = ArrayList(),

    @SerializedName("folderVideoList")    var folderVideoList: List<FolderResp>? = ArrayList(),

    @SerializedName("descSoundList")override var descSoundList: List<String>? = null,
    @SerializedName("description")override var description: String? = null,
    @SerializedName("imgList")override var imgList: List<String>? =null,
    @SerializedName("soundList")override var soundList: List<String>?  = null,
    @SerializedName("videoList")override var videoList: List<FormVideo>? =null

) :ExtraMediaInterface
