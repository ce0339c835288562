/*
 * Presenter-to-screen callbacks that deliver the month options and the raw chart response text.
 */
package com.fentedor.mediclientcbd.taskdata.contract

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean

interface ContractPercentView : BaseView {
    fun showMonthListView(monthList: MutableList<PeopleBean>)
    fun showDataListView(dataStr: String?)
}
