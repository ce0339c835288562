/*
 * Holds one record's details as a single mutable data class: its own id, state and form fields,
 * four media attachments, and the person, address, referral and button properties that
 * PersonSimpleInfo and ExtraMediaInterface require. Every constructor parameter has a default, so
 * on the JVM Kotlin also generates a no-argument constructor, and callers can pass any subset by
 * name.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

import com.fentedor.mediclientcbd.ui.form.base.ExtraMediaBean
import com.fentedor.mediclientcbd.ui.form.base.ExtraMediaInterface
import com.fentedor.mediclientcbd.ui.form.base.FormVideo
import com.fentedor.mediclientcbd.ui.form.base.PersonSimpleInfo

/**
 * Default expressions run once per construction, so each new instance gets its own four
 * ExtraMediaBean objects, but copy() reuses the existing ones, so changing a copy's media also
 * changes the original's. equals and hashCode cover every parameter, lists included. type starts
 * as "15" while the other plain strings start empty. descSoundList, imgList, soundList and
 * videoList start null but tagList starts empty, so a fresh instance can iterate tagList without a
 * null check, but not the other four.
 */
data class LongRangeRecordDoctorDetailBean(
    var id: String = "",
    var state: String = "",
    var type: String = "15",
    var memberRole: String = "",
    var formState: String = "",
    var formSessionId: String = "",
    var ychzJwbs: String = "",
    var ychzJzbs: String = "",
    var ychzGms: String = "",
    var ychzZs: String = "",
    var ychzXbs: String = "",
    var ychzZdjg: String = "",
    var ychzYyqk: String = "",
    var ychzZsFrom: ExtraMediaBean = ExtraMediaBean(),
    var ychzXbsFrom: ExtraMediaBean = ExtraMediaBean(),
    var ychzZdjgFrom: ExtraMediaBean = ExtraMediaBean(),
    var ychzYyqkFrom: ExtraMediaBean = ExtraMediaBean(),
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
    override var descSoundList: List<String>? = null,
    override var description: String? = "",
    override var imgList: List<String>? = null,
    override var soundList: List<String>? = null,
    override var videoList: List<FormVideo>? = null,
    override var tagList: List<String>? = emptyList(),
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
    override var phone: String? = ""
) : PersonSimpleInfo, ExtraMediaInterface
