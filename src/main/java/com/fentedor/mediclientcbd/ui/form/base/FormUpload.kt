/*
 * Holds one form as a single mutable record that Gson reads from and writes to JSON. The record
 * carries patient identity and address fields, blood pressure and sugar readings, media lists,
 * appointment and referral details, drug and prescription data, ratings and share info. Because it
 * implements three interfaces through its override properties, the same instance can be passed
 * wherever a person summary, a health-reading record or a media holder is expected. Being
 * Serializable, it can also travel as a Java-serialized object, but only when every non-null
 * nested value it holds is serializable too.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.google.gson.annotations.SerializedName
import com.fentedor.mediclientcbd.data.order.FormTransferRecordList
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and a
 * JSON payload that omits a key leaves that property at its default. That default is an empty
 * string for most identity and address fields, null for most others, "1" for memberRole and false
 * for isTransferOrder. Properties without SerializedName use their own names as JSON keys. As a
 * data class, equals, hashCode and copy cover all these mutable properties, so changing one after
 * the object is placed in a hash-based set or map key changes its hash. Note that copy duplicates
 * list references and does not clone them.
 */
data class FormUpload(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("realname")
    override var realname: String? = "", // 真实姓名
    @SerializedName("telephone")
    override var telephone: String? = "", // 电话
    @SerializedName("address")
    override var address: String? = "", // 地址
    @SerializedName("age")
    override var age: String? = "", // 年龄
    @SerializedName("gender")
    override var gender: String? = "", // 性别
    @SerializedName("appointDate")
    var appointDate: String? = "", // 预约日期
    @SerializedName("appointTime")
    var appointTime: String? = "", // 预约时段
    @SerializedName("days")
    var days: String? = "",
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("price")
    var price: String? = null, // 价格
    @SerializedName("formState")
    var formState: String? = "",
    @SerializedName("state")
    var state: String? = null, // 状态
    @SerializedName("descSoundList")
    override var descSoundList: List<String>? = ArrayList(),
    @SerializedName("description")
    override var description: String? = null,
    @SerializedName("documentList")
    var documentList: List<DocumentContent>? = null,

    @SerializedName("documentIdList")
    var documentIdList: List<String>? = null,
    @SerializedName("userIds")
    var userIds: List<String>? = null,
    @SerializedName("dosage")
    var dosage: String? = null, // 处方用量
    @SerializedName("drugList")
    var drugList: List<Drug>? = null, // 药品列表
    @SerializedName("frequency")
    var frequency: String? = null, // 服用频次
    @SerializedName("hasTargetDoctor")
    var hasTargetDoctor: String? = null, // 是否指定医生

    @SerializedName("imgList")
    override var imgList: List<String>? = null,
    @SerializedName("memberName")
    var memberName: String? = null,

    @SerializedName("receiverId") var receiverId: String? = null,
    @SerializedName("serviceType") var serviceType: String? = null,
    @SerializedName("soundList")
    override var soundList: List<String>? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("shareRouter")
    var shareRouter: String? = null,
    @SerializedName("shareTitle")
    var shareTitle: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("sessionId")
    var sessionId: String? = null,

    @SerializedName("formSessionId")
    var formSessionId: String? = null,
    @SerializedName("videoList")
    override var videoList: List<FormVideo>? = null,
    @SerializedName("formTransferRecordList") var formTransferRecordList: List<com.fentedor.mediclientcbd.data.order.FormTransferRecordList>? = null,
    @SerializedName("refuseReason") var refuseReason: String? = null, // 拒绝原因 给出拒绝原因
    @SerializedName("respondingSpeed") var respondingSpeed: String? = null, // 响应速度
    @SerializedName("serviceAttitude") var serviceAttitude: String? = null, // 服务态度
    @SerializedName("serviceEffect") var serviceEffect: String? = null, // 服务效果
    @SerializedName("orderId") var orderId: String? = null,
    var isTransferOrder: Boolean = false,
    override var provinceId: String? = "",
    override var provinceName: String? = "",
    override var cityId: String? = "",
    override var cityName: String? = "",
    override var districtId: String? = "",
    override var districtName: String? = "",
    override var townId: String? = "",
    override var townName: String? = "",
    override var shortAddress: String? = "",
    override var portrait: String? = "",
    override var birthdayDate: String? = "",
    override var idcard: String? = "",
    override var socialSecurityNumber: String? = "",
    var personSimpleInfo: PersonSimpleInfo? = null,
    var medicineList: List<SelectMedicineJsonBean.DataBean>? = null,
    var formShareInfo: FormShareData? = null,
    var linkShareInfo: FormShareData? = null,
    var prescriptionLink: String? = "",
    var prescriptionPrintpreviewLink: String? = "",
    var purchaseDrugs: List<PurchaseDrugs>? = null,
    var secret: String? = "",

    var isShowSecret: Boolean? = false,
    var memberRole: String? = "1",
    override var systolicPressure: String? = "",
    override var diastolicPressure: String? = "",
    override var heartRate: String? = "",
    override var bloodSugar: String? = "",
    override var glycatedHemoglobin: String? = "",
    override var tagList: List<String>? = emptyList(),
    @SerializedName("transferType")
    var transferType: String? = null, // 转诊类型
    @SerializedName("transferReason")
    var transferReason: String? = null, // 转诊原因

    @SerializedName("referralId")
    var referralId: String? = null,
    @SerializedName("referralName")
    override var referralName: String? = null,
    @SerializedName("referralDepartment")
    override var referralDepartment: String? = null,
    @SerializedName("referralHospital")
    override var referralHospital: String? = null,

    @SerializedName("receiverName")// 转诊接收人
    override var receiverName: String? = null,
    @SerializedName("receiverDepartment") // 接收人科室
    override var receiverDepartment: String? = null,
    @SerializedName("receiverHospital") // 接收人医院
    override var receiverHospital: String? = null,
    @SerializedName("receptDate")// 转诊日期
    var receptDate: String? = "",
    @SerializedName("receptTime")// 转诊时间
    var receptTime: String? = "",
    override var nickname: String? = "",
    override var patientName: String? = "",
    override var mobile: String? = "",
    override var status: String? = "",
    override var buttonType: String? = "",
    override var buttonText: String? = "",
    @SerializedName("isGroupChat")
    var isGroupChat: String? = null,
    override var phone: String? = ""
) :
    PersonSimpleInfo, BloodPressureAndSugarRecord, ExtraMediaInterface, Serializable
