/*
 * Holds one doctor-side consultation record as a single mutable data class: the doctor's free-text
 * sections as media-capable entries, fee amounts with medicine and fee line lists, share data and
 * prescription links, then the patient, visit and referral fields that override the properties of
 * the three implemented interfaces. Every constructor parameter has a default, so the class can be
 * built with no arguments and filled in field by field. Because it is a data class, equality,
 * hashing and copy cover every constructor property, nested lists and media entries included.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

import com.fentedor.mediclientcbd.ui.form.base.ExtraMediaBean
import com.fentedor.mediclientcbd.ui.form.base.ExtraMediaInterface
import com.fentedor.mediclientcbd.ui.form.base.FormShareData
import com.fentedor.mediclientcbd.ui.form.base.FormVideo
import com.fentedor.mediclientcbd.ui.form.base.PersonSimpleInfo
import com.fentedor.mediclientcbd.ui.form.base.TitleListBean
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean

/**
 * The type defaults to "15", which the code lists beside "1", "14" and "16" as the doctor
 * consultation form, so a bean made without arguments is already marked as that kind. Nullable
 * text fields start as "" rather than null, most list fields start as null, and tagList starts as
 * an empty list, so code reading a default bean sees an empty string for text but must still
 * handle null lists. Each default ExtraMediaBean() is created anew for every constructor call, so
 * two beans never share a section object by default. copy() is shallow, though, so a copy and its
 * source share the same ExtraMediaBean and list instances until they are replaced.
 */
data class VisitRecordDoctorBean(
    //----------问诊单独新增数据------
    var id: String = "",
    var state: String = "",
    var type: String = "15",//格式类型 1复诊病历 || 14医嘱 || 15医生问诊单 || 16患者问诊单
    var memberRole: String = "",
    var formState: String = "",
    var chiefComplaint: ExtraMediaBean = ExtraMediaBean(),//主诉
    var diseaseHistory: ExtraMediaBean = ExtraMediaBean(),//病史
    var diagnosisAdvice: ExtraMediaBean = ExtraMediaBean(),//诊断及处理意见
    var extInformation: ExtraMediaBean = ExtraMediaBean(),//完善资料
    var diseasePresent: ExtraMediaBean = ExtraMediaBean(),//现病史
    var physicalExamination: ExtraMediaBean = ExtraMediaBean(),//专科检查（体格检查）
    var inspectionExamination: ExtraMediaBean = ExtraMediaBean(),//初步印象
    //收费相关字段
    var consultationFee: String? = "",//受询费
    var drugServiceFee: String? = "",//药品服务费
    var medicineList: List<SelectMedicineJsonBean.DataBean>? = null,
    var feeList: List<SelectMedicineJsonBean.DataBean>? = null,
    //分享数据
    var formShareInfo: FormShareData? = null,
    var linkShareInfo: FormShareData? = null,
    var prescriptionLink: String? = "",//点击处方单跳转链接
    var prescriptionPrintpreviewLink: String? = "",//点击处方单打印预览链接
    //案例信息
    override var realname: String? = "",
    override var telephone: String? = "",
    override var address: String? = "",
    override var age: String? = "",
    override var gender: String? = "",
    override var portrait: String? = "",
    override var idcard: String? = "",
    override var birthdayDate: String? = "",
    override var socialSecurityNumber: String? = "",
    override var provinceId: String? = "",
    override var provinceName: String? = "",
    override var cityId: String? = "",
    override var cityName: String? = "",
    override var districtId: String? = "",
    override var districtName: String? = "",
    override var townId: String? = "",
    override var townName: String? = "",
    override var shortAddress: String? = "",
    override var temperature: String? = "",
    override var systolicPressure: String? = "",
    override var diastolicPressure: String? = "",
    override var allergy: String? = "",//过敏史
    override var medicalSymptomList: List<TitleListBean>? = null,   // 就诊症状
    override var medicalSymptom: List<TitleListBean>? = null,   // 就诊症状
    override var medicalSymptomStr: String? = "",   // 就诊症状
    //基础信息
    override var serviceType: String? = "",
    override var gradeList: List<String>? = null,
    override var appointDate: String? = "",
    override var medicalOrganization: String? = "",//诊所
    override var medicalDepartment: String? = "",//分诊
    ///----------患者信息----///
    override var memberName: String? = "",
    override var weight: String? = "",
    override var descSoundList: List<String>? = null,//语音
    override var description: String? = "",//文字描述
    override var imgList: List<String>? = null,//上传图片
    override var soundList: List<String>? = null,//上传语音
    override var videoList: List<FormVideo>? = null,//上传视频
    //----------转诊----------
    override var tagList: List<String>? = emptyList(),//病例标签：待转出、待接诊、待回诊、已转入、已告知、已回诊
    override var nickname: String? = "",//待转出/转入：转诊人
    override var patientName: String? = "",//待转出/转入：姓名
    override var mobile: String? = "",//待转出/转入/已转入：联系电话
    override var status: String? = "",//待转出：成功/待审核/审核驳回；待接诊:审核成功/待接诊；待回诊：待回诊；已告知：已拨打
    override var referralName: String? = "",//待接诊：转诊人
    override var referralDepartment: String? = "",//待接诊：转诊科室
    override var referralHospital: String? = "",//待接诊：转诊医院
    override var receiverName: String? = "",//待接诊：接诊人
    override var receiverDepartment: String? = "",//待接诊：接诊科室
    override var receiverHospital: String? = "",//待接诊：接诊医院
    override var buttonType: String? = "",//按钮类型：0无，1转诊进度，2转诊申请，3处方单，4转诊拒绝理由
    override var buttonText: String? = "",//按钮文本
    override var phone: String? = ""
) : PersonSimpleInfo, ExtraMediaInterface, VisitRecordHealthBean
