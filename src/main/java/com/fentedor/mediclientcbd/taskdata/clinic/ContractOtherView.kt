/*
 * Callbacks through which ContractOtherPresenter delivers the months, the doctors and the raw data
 * response string, which is null on failure.
 */
package com.fentedor.mediclientcbd.taskdata.clinic

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean

interface ContractOtherView : BaseView {
    fun showMonthListView(peopleBeans: MutableList<PeopleBean>)
    fun showPeopleListView(list: MutableList<PeopleBean>)
    fun showDataListView(displayName: String?)

}
