/*
 * Declares the person record passed between form screens: identity, contact details and the full
 * region hierarchy with ids and names. It also carries the birth date, the insurance card,
 * referral and receiving-side fields, and button state. Being Serializable lets implementations
 * travel inside a Bundle.
 */
package com.fentedor.mediclientcbd.ui.form.base

import java.io.Serializable

/**
 * PersonInfoModule1 reads and writes the name, phone, gender, birth date, id card, card number,
 * address and region fields of this type.
 */
interface PersonSimpleInfo : Serializable {
    var realname: String?//姓名
    var gender: String?//性别
    var age: String?//年龄
    var telephone: String?//手机号
    var idcard: String?//身份证号
    var portrait: String?
    var provinceId: String?//用户的省id
    var provinceName: String?//用户的省
    var cityId: String?//用户的市id
    var cityName: String?//用户的市
    var districtId: String?//用户的区域id
    var districtName: String?//用户的区域
    var townId: String?
    var townName: String?
    var address: String?//用户的地址
    var shortAddress: String?//用户的地址
    var tagList: List<String>?
    var nickname: String?
    var mobile: String?
    var birthdayDate: String?//生日
    var socialSecurityNumber: String?//医保卡
    var referralHospital: String?
    var referralDepartment: String?
    var referralName: String?

    var receiverHospital: String?//接诊医院
    var receiverName: String?//接诊医生 姓名
    var patientName: String?
    var receiverDepartment: String?//接诊科室
    var phone: String?
    var buttonText: String?
    var status: String?
    var buttonType:String?
}
