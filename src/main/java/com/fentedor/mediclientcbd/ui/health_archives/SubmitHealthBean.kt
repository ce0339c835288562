/*
 * Holds one person's profile and health-archive data as a single mutable, serializable record that
 * merges the properties required by four form interfaces. Every constructor parameter has a
 * default, so an instance can be built with no arguments and then filled in field by field. Only
 * id, displayType and state are declared here alone. Every other property overrides a member of an
 * implemented interface, so code written against any of those interfaces reads and writes the same
 * instance.
 */
package com.fentedor.mediclientcbd.ui.health_archives

import com.fentedor.mediclientcbd.ui.fileFolder.bean.VisitRecordCommitData
import com.fentedor.mediclientcbd.ui.form.base.ExtraMediaInterface
import com.fentedor.mediclientcbd.ui.form.base.FormVideo
import com.fentedor.mediclientcbd.ui.form.base.PersonHealthBaseInfo
import com.fentedor.mediclientcbd.ui.form.base.PersonSimpleInfo
import com.fentedor.mediclientcbd.ui.form.base.PersonSimpleInfoExpand
import com.fentedor.mediclientcbd.ui.form.base.TitleListBean

import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy cover every one of these vars, so changing
 * a field after putting the instance in a hash-based collection changes its hash and can make it
 * unfindable; copy is shallow, so copies share the same list objects. String fields default to an
 * empty string and most lists to null, while tagList defaults to an empty list, so callers must
 * null-check the other lists before iterating. Java serialization throws NotSerializableException
 * if any non-null list holds an element whose class is not Serializable.
 */
data class SubmitHealthBean(
    var id: String? = "",
    var displayType: String? = "",
    override var phone: String? = "",
    var state: String? = "",
    override var realname: String? = "",
    override var telephone: String? = "",
    override var address: String? = "",
    override var age: String? = "",
    override var gender: String? = "",
    override var birthdayDate: String? = "",
    override var idcard: String? = "",

    override var emergencyContact: String? = "",
    override var emergencyContactPhone: String? = "",
    override var socialSecurityNumber: String? = "",
    override var familyDoctor: String? = "",
    override var familyDoctorPhone: String? = "",
    override var insuranceInformation: List<InsuranceInformation>? = null,
    override var insuranceInformationStr: String? = "",
    override var descSoundList: List<String>? = null,
    override var description: String? = "",
    override var imgList: List<String>? = null,
    override var soundList: List<String>? = null,
    override var videoList: List<FormVideo>? = null,
    override var allergyList: List<TitleListBean>? = null,
    override var familyHistoryList: List<TitleListBean>? = null,
    override var medicalRecordInformationList: List<VisitRecordCommitData>? = null,
    override var allergyStr: String? = "",
    override var diseaseHistoryList: List<TitleListBean>? = null,
    override var diseaseHistoryStr: String? = "",
    override var familyHistoryStr: String? = "",
    override var bloodTypeList: List<String>? = null,
    override var bloodTypeStr: String? = "",
    override var medicationHistory: String? = "",
    override var communityHospital: String? = "",
    override var secondaryHospital: String? = "",
    override var tertiaryHospital: String? = "",
    override var allergy: List<TitleListBean>? = null,
    override var familyHistory: List<TitleListBean>? = null,
    override var diseaseHistory: List<TitleListBean>? = null,
    override var bloodType: String? = "",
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

    ) : PersonSimpleInfo, PersonSimpleInfoExpand, PersonHealthBaseInfo, ExtraMediaInterface, Serializable
