/*
 * Callbacks the presenter uses to give the fragment its month list and its raw chart data.
 */
package com.fentedor.mediclientcbd.taskdata.contract.doctor

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean

public interface ContractOtherDoctorView: BaseView {
    fun showMonthListView(list: MutableList<PeopleBean>)
    fun showDataListView(data: String?)
}
