/*
 * Declares the visit record fields a health form bean exposes, all nullable: visit date and place,
 * symptoms as a list and as a string, vital readings, allergy, grade list and member name.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

import com.fentedor.mediclientcbd.ui.form.base.TitleListBean

interface VisitRecordHealthBean {

    var appointDate:String?
    var serviceType:String?
    var medicalOrganization:String?
    var medicalDepartment:String?
    var medicalSymptomList:List<TitleListBean>?
    var medicalSymptomStr:String?
    var temperature:String?
    var weight:String?
    var systolicPressure:String?
    var diastolicPressure:String?
    var allergy:String?
    var gradeList:List<String>?
    var medicalSymptom:List<TitleListBean>?
    var memberName:String?
}
