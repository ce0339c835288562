/*
 * Declares nullable, mutable health-record properties for implementing classes: option lists,
 * selected values and string forms for allergy, blood type, disease history and family history.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.fentedor.mediclientcbd.ui.fileFolder.bean.VisitRecordCommitData

interface PersonHealthBaseInfo {
    /**
     * Medication history has only this string form.
     */
    var medicationHistory: String?
    var allergyList: List<TitleListBean>?
    var bloodTypeList: List<String>?
    var diseaseHistoryList: List<TitleListBean>?
    var familyHistoryList: List<TitleListBean>?
    var medicalRecordInformationList: List<VisitRecordCommitData>?

    // 过敏史
    var allergy: List<TitleListBean>?
    var bloodType: String?

    // 疾病史
    var diseaseHistory: List<TitleListBean>?
    // 家族史
    var familyHistory: List<TitleListBean>?

    var allergyStr: String?
    var bloodTypeStr: String?
    // 疾病史
    var diseaseHistoryStr: String?
    // 家族史
    var familyHistoryStr: String?
}
