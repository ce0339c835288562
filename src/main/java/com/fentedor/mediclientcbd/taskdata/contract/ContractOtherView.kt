/*
 * Callbacks through which ContractOtherPresenter delivers contract data as a raw, possibly null
 * string, and months and doctors as PeopleBean lists.
 */
package com.fentedor.mediclientcbd.taskdata.contract

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean

/**
 * @description：契约其他 MVP的V层
 */
interface ContractOtherView : BaseView {
    fun showDataListView(contractList: String?)
    fun showMonthListView(monthList: MutableList<PeopleBean>)
    fun showPeopleListView(peopleList: MutableList<PeopleBean>)
}
