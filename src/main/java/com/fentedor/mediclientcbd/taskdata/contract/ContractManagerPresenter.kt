/*
 * Drives a ContractManagerView with five operations: a doctor list, a locally built month list,
 * hospital contract data, and reading and submitting indicator alert lines. Every network call
 * carries TAG and reports back through the view's callbacks. getAlertDataList fetches indicators
 * for a channel and counterpart id. settingAlertDataList posts new indicators and, on success,
 * echoes the submitted object back. On failure, the data and alert calls send null to the view,
 * while getPeopleList reacts only to success.
 */
package com.fentedor.mediclientcbd.taskdata.contract

import android.content.Context

import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean
import com.fentedor.mediclientcbd.taskdata.bean.RequestBarChartAlertLine
import com.fentedor.mediclientcbd.taskdata.bean.RequestContractBean

class ContractManagerPresenter(context: Context) : BasePresenter<ContractManagerView>(context) {
    val TAG = "ContractManagerPresenter"
    fun getPeopleList() {
        val params = RequestParams()
        // Sends no query parameters.
        HttpUtil.getInstance().httGet("/managment/doctor/list/", params, object : ParseCallback<String?>() {
            override fun onSuccess(jsonStr: String?, responseCode: ResponseCode?, postion: Int) {
                responseCode?.let {
                    val peopleBeans = JsonUtil.parseArrList(responseCode.getResponseStr(), PeopleBean::class.java)
                    view.showPeopleListView(peopleBeans)
                }
            }
        }, TAG)
    }

    fun getMonthList() {
        // Twelve month entries, with ids "1" to "12" as strings, stored as PeopleBean.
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

    fun getDataList(requestContractBean: RequestContractBean) {
        MaxLog.v(JsonUtil.toJsonString(requestContractBean))
        // Posts the request bean as a JSON body after logging it at verbose level.
        HttpUtil.getInstance().httPostJson("/managment/contract/hosptial/", requestContractBean, object : ParseCallback<String?>() {
            override fun onSuccess(jsonStr: String?, responseCode: ResponseCode?, postion: Int) {
                responseCode?.let { view.showDataListView(responseCode.getResponseStr()) }
            }

            override fun onFailure(responseCode: ResponseCode?, postion: Int) {
                super.onFailure(responseCode, postion)
                // Null tells the view the contract data request failed.
                view.showDataListView(null)
            }
        }, TAG
        )
    }

    fun getAlertDataList(oppositeMid: String, channelId: String) {
        val params = RequestParams()
        // The channel and counterpart ids both go as query parameters of the GET.
        params.put("channelId", channelId)
        params.put("oppositeMid", oppositeMid)
        HttpUtil.getInstance().httGet("/managment/get/indicators/", params, object : ParseCallback<String?>() {
            override fun onSuccess(jsonStr: String?, responseCode: ResponseCode?, postion: Int) {
                responseCode?.let {
                    // Parses the response as a single RequestBarChartAlertLine object, not a list.
                    val obj = JsonUtil.parseObject(responseCode.getResponseStr(), RequestBarChartAlertLine::class.java)
                    view.showAlertLineView(obj)
                }
            }

            override fun onFailure(responseCode: ResponseCode?, postion: Int) {
                super.onFailure(responseCode, postion)
                view.showAlertLineView(null)
            }
        }, TAG
        )
    }

    fun settingAlertDataList(requestBarChartAlertLine: RequestBarChartAlertLine) {
        MaxLog.v(JsonUtil.toJsonString(requestBarChartAlertLine))
        HttpUtil.getInstance().httPostJson("/managment/submit/indicators/", requestBarChartAlertLine, object : ParseCallback<String?>() {
            override fun onSuccess(jsonStr: String?, responseCode: ResponseCode?, postion: Int) {
                responseCode?.let {
                    // Shows the object that was submitted, not anything from the response. A null
                    // responseCode leaves the view unchanged.
                    view.showAlertLineView(requestBarChartAlertLine)
                }
            }

            override fun onFailure(responseCode: ResponseCode?, postion: Int) {
                super.onFailure(responseCode, postion)
                // This is the same null signal as a failed fetch, so the view cannot tell whether
                // a read or a write failed.
                view.showAlertLineView(null)
            }
        }, TAG
        )
    }
}
