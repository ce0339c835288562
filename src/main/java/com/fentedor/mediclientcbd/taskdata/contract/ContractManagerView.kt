/*
 * Callbacks through which ContractManagerPresenter delivers the months, the doctors, the raw
 * contract data and the alert lines. Null means the request failed.
 */
package com.fentedor.mediclientcbd.taskdata.contract

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean
import com.fentedor.mediclientcbd.taskdata.bean.RequestBarChartAlertLine

interface ContractManagerView : BaseView {
    fun showMonthListView(peopleBeans: MutableList<PeopleBean>)
    fun showPeopleListView(list: MutableList<PeopleBean>)
    fun showDataListView(displayName: String?)
    /**
     * Receives both fetched indicators and, after a successful submit, the submitted object
     * itself.
     */
    fun showAlertLineView(requestBarChartAlertLine: RequestBarChartAlertLine?)
}
