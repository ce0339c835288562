package com.fentedor.mediclientcbd.ui.form.base

import com.fentedor.mediclientcbd.ui.fileFolder.bean.VisitRecordCommitData

/**
 * Allergy, disease and family history each exist as a ...List, a plain list and a ...Str string;
 * nothing here keeps them in step.
 */
interface PersonHealthBaseInfo {
    var medicationHistory: String?
    var allergyList: MutableList<TitleListBean>?
    var bloodTypeList: MutableList<String>?
    var diseaseHistoryList: MutableList<TitleListBean>?
    var familyHistoryList: MutableList<TitleListBean>?
    var medicalRecordInformationList: MutableList<VisitRecordCommitData>?

    // 过敏史
    var allergy: MutableList<TitleListBean>?
    var bloodType: String?

    // 疾病史
    var diseaseHistory: MutableList<TitleListBean>?
    // 家族史
    var familyHistory: MutableList<TitleListBean>?

    var allergyStr: String?
    var bloodTypeStr: String?
    // 疾病史
    var diseaseHistoryStr: String?
    // 家族史
    var familyHistoryStr: String?
}
