/*
 * Supplies a ContractOtherView with a month list, a doctor list and the medical data response.
 * getMonthList builds its list locally and delivers it at once. getPeopleList and getDataList send
 * HTTP requests, and their callbacks push the result to view. Both requests carry TAG. On failure,
 * getDataList hands the view null, while getPeopleList only reacts to success.
 */
package com.fentedor.mediclientcbd.taskdata.clinic

import android.content.Context

import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean
import com.fentedor.mediclientcbd.taskdata.bean.RequestContractBean

class ContractOtherPresenter(context: Context) : BasePresenter<ContractOtherView>(context) {
    val TAG = "ContractOtherPresenter"

    fun getMonthList() {
        // Twelve entries, each pairing a month number as a string ("1" to "12") with its name. The
        // list reuses PeopleBean even though it holds months.
        val peopleBeans = arrayListOf<PeopleBean>().apply {
            add(PeopleBean("1", "一月"))
            add(PeopleBean("2", "二月"))
            add(PeopleBean("3", "三月"))
            add(PeopleBean("4", "四月"))
            add(PeopleBean("5", "五月"))
            add(PeopleBean("6", "六月"))
            add(PeopleBean("7", "七月"))
            add(PeopleBean("8", "八月"))
            add(PeopleBean("9", "九月"))
            add(PeopleBean("10", "十月"))
            add(PeopleBean("11", "十一月"))
            add(PeopleBean("12", "十二月"))
        }
        view.showMonthListView(peopleBeans)
    }

    fun getPeopleList() {
        val params = RequestParams()
        // The doctor list request sends an empty parameter set.
        HttpUtil.getInstance().httGet("/managment/doctor/list/", params, object : ParseCallback<String?>() {
            override fun onSuccess(jsonStr: String?, responseCode: ResponseCode?, postion: Int) {
                responseCode?.let {
                    val peopleBeans = JsonUtil.parseArrList(responseCode.getResponseStr(), PeopleBean::class.java)
                    view.showPeopleListView(peopleBeans)
                }
            }
        }, TAG)
    }

    fun getDataList(requestContractBean: RequestContractBean) {
        // Logs the request body as JSON at verbose level before posting the same object.
        MaxLog.v(JsonUtil.toJsonString(requestContractBean))
        HttpUtil.getInstance().httPostJson("/managment/medical/", requestContractBean, object : ParseCallback<String?>() {
            override fun onSuccess(jsonStr: String?, responseCode: ResponseCode?, postion: Int) {
                responseCode?.let { view.showDataListView(responseCode.getResponseStr()) }
            }

            override fun onFailure(responseCode: ResponseCode?, postion: Int) {
                super.onFailure(responseCode, postion)
                // After the base failure handling, null tells the view the data request did not
                // succeed.
                view.showDataListView(null)
            }
        }, TAG
        )
    }
}
