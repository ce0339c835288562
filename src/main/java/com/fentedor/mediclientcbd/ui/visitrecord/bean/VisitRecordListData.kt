/*
 * Plain data holder for one visit record row, with eight mutable, non-null string fields.
 */
package com.fentedor.mediclientcbd.ui.visitrecord.bean

 data class VisitRecordListData(
     var date:String,
     var router:String,
     var displayType:String,
     var serviceType:String,
     var medicalOrganization:String,
     var medicalDepartment:String,
     var memberName:String,
     var conclusion:String)
