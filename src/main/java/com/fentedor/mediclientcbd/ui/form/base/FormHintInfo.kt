/*
 * Holds one form's hint data as a Gson-mapped model: option lists for stage, dosage, grade and
 * level, flags for a target doctor and a pay button, and the patient, referral, receiver and
 * address fields that PersonSimpleInfo requires through its overridden properties. Properties
 * marked with SerializedName bind to the JSON key named there. The properties from provinceId
 * onward carry no annotation, so under Gson's default naming they bind by their own property
 * names. Every property is a var, so callers can change an instance after parsing.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.google.gson.annotations.SerializedName

/**
 * Because the lists, the two flags, status, the referral and receiver fields and phone have no
 * default, Kotlin generates no no-argument constructor. The defaults shown here therefore apply
 * only when code calls this constructor, not necessarily when Gson fills the object.
 */
data class FormHintInfo(
    @SerializedName("stageList")
    var stageList: List<String>,
    //剂量
    @SerializedName("dosageList")
    var dosageList: List<String>,
    //级别
    @SerializedName("gradeList")
    var gradeList: List<String>,
    //具体档次
    @SerializedName("levelList")
    var levelList: List<Level>,
    //有无指定诊间
    @SerializedName("hasTargetDoctor")
    var hasTargetDoctor: Boolean,
    @SerializedName("moreBoundaries")
    var moreBoundaries: Int,

    @SerializedName("realname")
    override var realname: String?="",
    @SerializedName("telephone")
    override var telephone: String?="",
    @SerializedName("address")
    override var address: String?="",
    @SerializedName("age")
    override var age: String?="",
    @SerializedName("gender")
    override var gender: String?="",

    @SerializedName("hasPayButton")
    var hasPayButton: Boolean?=null,
    @SerializedName("memberId") var memberId: String? = null,
    @SerializedName("memberName") var memberName: String? = null,
    @SerializedName("appointDate") var appointDate: String? = "",
    @SerializedName("appointTime") var appointTime: String? = "",
    @SerializedName("secret") var secret: String? = null,
    @SerializedName("id") var id: String? = "",
    @SerializedName("nickname") override var nickname: String? = "",
    @SerializedName("hospitalName") var hospitalName: String? = "",
    @SerializedName("departmentName") var departmentName: String? = "",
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
    override var tagList: List<String>? = listOf(),
    override var patientName: String? = "",
    override var mobile: String? = "",
    override var status: String?,
    override var referralName: String?,
    override var referralDepartment: String?,
    override var referralHospital: String?,
    override var receiverName: String?,
    override var receiverDepartment: String?,
    override var receiverHospital: String?,
    override var buttonType: String?="",
    override var buttonText: String?="",
    override var phone: String?
) : PersonSimpleInfo
