/*
 * Callbacks the presenter invokes with fetched results, where a null argument means the request
 * failed.
 */
package com.fentedor.mediclientcbd.taskdata.contract.doctor

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.taskdata.bean.RequestBarChartAlertLine

interface ContractManagerDoctorView : BaseView{
     fun showDataListView(result: String?)
     fun showAlertLineView(result: RequestBarChartAlertLine?)
}
