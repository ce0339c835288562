/*
 * Declares view callbacks that receive a list of PeopleBean items and a nullable response string.
 */
package com.fentedor.mediclientcbd.taskdata.management

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean

interface DiseaseManagerView : BaseView {
    fun showMonthListView(monthList: MutableList<PeopleBean>)
    fun showDataListView(str: String?)
}
