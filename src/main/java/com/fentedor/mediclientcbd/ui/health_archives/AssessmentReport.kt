package com.fentedor.mediclientcbd.ui.health_archives

import com.fentedor.mediclientcbd.ui.form.base.ExtraMediaBean
import com.fentedor.mediclientcbd.ui.form.base.ExtraMediaInterface
import com.fentedor.mediclientcbd.ui.form.base.FormVideo
import com.fentedor.mediclientcbd.ui.form.base.PersonSimpleInfo
import com.fentedor.mediclientcbd.ui.form.base.TitleListBean

/**
 * 专家评估单
 */

data class AssessmentReport(
    // 姓名
    override var realname: String? = null,

    // 联系电话
    override var telephone: String? = null,

    // 保健地址
    override var address: String? = null,

    // 年龄
    override var age: String? = null,

    // 性别
    override var gender: String? = null,

    // 省份id
    override var provinceId: String? = "",
    // 省份名称
    override var provinceName: String? = "",

    // 城市id
    override var cityId: String? = "",
    // 城市名称
    override var cityName: String? = "",

    // 城区市id
    override var districtId: String? = "",
    // 城区名称
    override var districtName: String? = "",

    // 乡镇id
    override var townId: String? = "",
    // 乡镇名称
    override var townName: String? = "",

    // 一个具体的地址
    override var shortAddress: String? = "",

    // 头像
    override var portrait: String? = "",
    override var birthdayDate: String? = "",
    override var idcard: String? = "",

    // 社保ID号
    override var socialSecurityNumber: String? = "",

    var days: String? = null,

    var gradeList: List<TitleListBean>? = null,

    var levelList: List<TitleListBean>? = null,

    var hasTargetDoctor: Boolean? = null,
    var id: String? = null,
    var serviceType: String? = null,

    var state: String? = null,
    var type: String? = null,

    override var descSoundList: List<String>? = null,

    // 病历描述
    override var description: String? = null,

    override var imgList: List<String>? = null,
    override var soundList: List<String>? = null,
    override var videoList: List<FormVideo>? = null,

    var healthStateStr: String? = null,
    var diseaseStr: String? = null,
    var diseaseList: List<TitleListBean>? = null,
    var healthState: List<TitleListBean>? = null,
    var chiefComplaint: ExtraMediaBean = ExtraMediaBean(),
    var symptom: ExtraMediaBean = ExtraMediaBean(),
    var medicalAdvice: ExtraMediaBean = ExtraMediaBean(),
    override var tagList: List<String>? = listOf(),
    override var nickname: String? = "",
    override var patientName: String? = "",
    override var mobile: String? = "",
    override var status: String? = "",
    override var referralName: String? = "",
    override var referralDepartment: String? = "",
    override var referralHospital: String? = "",
    override var receiverName: String? = "",
    override var receiverDepartment: String? = "",
    override var receiverHospital: String? = "",
    override var buttonType: String? = "",
    override var buttonText: String? = "",
    override var phone: String? = "",
) : PersonSimpleInfo, ExtraMediaInterface
