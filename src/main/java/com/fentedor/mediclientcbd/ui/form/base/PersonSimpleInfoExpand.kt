/*
 * Adds the insurance card, family doctor, emergency contact and insurance entries to
 * ContractHospitalInfo; insurance data is held both as a string and as a list.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.fentedor.mediclientcbd.ui.health_archives.InsuranceInformation

interface PersonSimpleInfoExpand : ContractHospitalInfo {
    var socialSecurityNumber: String?//医保卡号
    var familyDoctor: String?//家庭医生
    var familyDoctorPhone: String?//家庭医生电话
    var emergencyContactPhone: String?
    var emergencyContact: String?
    var insuranceInformationStr: String?
    var insuranceInformation: List<InsuranceInformation>?

}
