/*
 * Holds one person record as a mutable data class of nullable strings. It implements
 * PersonSimpleInfo, so code written against that interface reads and writes the overridden fields
 * here. It is also Serializable for Java serialization. Every property defaults to an empty
 * string, or an empty list for tagList, so a no-argument construction is available.
 */
package com.fentedor.mediclientcbd.ui.recent_personal

import com.fentedor.mediclientcbd.ui.form.base.PersonSimpleInfo
import java.io.Serializable

/**
 * Generated equals, hashCode and copy cover every constructor property, so two records differing
 * only in stateText are unequal. Because all fields are var, changing one after inserting an
 * instance into a HashSet changes its hash.
 */
data class RecentPersonal(
        var fullAddress: String? = "",
        var id: String? = "",
        var memberId: String? = "",
        var relationship: String? = "",
        var residentialAddress: String? = "",
        var state: String? = "",
        var stateText: String? = "",
        override var status: String? = "",
        var username: String? = "",
        override var realname: String? = "",
        override var telephone: String? = "",
        override var address: String? = "",
        override var age: String? = "",
        override var gender: String? = "",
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
        override var tagList: List<String>? = emptyList(),
        override var nickname: String? = "",
        override var patientName: String? = "",
        override var mobile: String? = "",
        override var referralName: String? = "",
        override var referralDepartment: String? = "",
        override var referralHospital: String? = "",
        override var receiverName: String? = "",
        override var receiverDepartment: String? = "",
        override var receiverHospital: String? = "",
        override var buttonType: String? = "",
        override var buttonText: String? = "",
        override var phone: String? = ""

) : PersonSimpleInfo, Serializable
