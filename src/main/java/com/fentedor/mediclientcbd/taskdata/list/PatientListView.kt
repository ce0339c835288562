/*
 * Sets out the callbacks the patient list presenter drives: fetched data with a next-page flag
 * that defaults to false, and the two filter option lists.
 */
package com.fentedor.mediclientcbd.taskdata.list

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.taskdata.bean.PatientList
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean

/**
 * 签约管理患者列表
 */
interface PatientListView : BaseView {


    fun showDataListView(patientLis: PatientList?, isNext: Boolean = false)
    fun showMonthListView(list: MutableList<PeopleBean>)
    fun showPeopleListView(list: MutableList<PeopleBean>)
}
