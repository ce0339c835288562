/*
 * Supplies data to the percentage screen. getDataList posts the request bean as JSON and passes
 * the raw response text to the view, and a failure is sent as null so the view shows its empty
 * state. getMonthList builds a fixed twelve-month option list and hands it to the view
 * synchronously, before returning.
 */
package com.fentedor.mediclientcbd.taskdata.contract

import android.content.Context

import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean
import com.fentedor.mediclientcbd.taskdata.bean.RequestContractBean

class ContractPercentPresenter(context: Context) : BasePresenter<ContractPercentView>(context) {
    val TAG = "ContractPercentPresenter"

    fun getDataList(requestContractBean: RequestContractBean) {
        // Logs the request, serialized to JSON, at verbose level before it is sent.
        MaxLog.v(JsonUtil.toJsonString(requestContractBean))
        HttpUtil.getInstance().httPostJson("/managment/contract/hosptial/", requestContractBean,
                object : ParseCallback<String>() {
                    override fun onFailure(code: ResponseCode?, errorType: Int) {
                        super.onFailure(code, errorType)
                        getView().showDataListView(null)
                    }

                    override fun onSuccess(t: String?, code: ResponseCode?, errorType: Int) {
                        // The raw response text held by code is forwarded rather than the parsed
                        // t; when code is null the view is not called at all.
                        code?.let {
                            getView().showDataListView(it.responseStr)
                        }
                    }
                }, TAG)
    }

    fun getMonthList() {
        // Ids are the month numbers "1" to "12" as strings, each paired with a Chinese month name;
        // the fragment then adds 全部 in front.
        val monthList = ArrayList<PeopleBean>()
            monthList.add(PeopleBean("1", "一月"))
            monthList.add(PeopleBean("2", "二月"))
            monthList.add(PeopleBean("3", "三月"))
            monthList.add(PeopleBean("4", "四月"))
            monthList.add(PeopleBean("5", "五月"))
            monthList.add(PeopleBean("6", "六月"))
            monthList.add(PeopleBean("7", "七月"))
            monthList.add(PeopleBean("8", "八月"))
            monthList.add(PeopleBean("9", "九月"))
            monthList.add(PeopleBean("10", "十月"))
            monthList.add(PeopleBean("11", "十一月"))
            monthList.add(PeopleBean("12", "十二月"))
        view.showMonthListView(monthList)
    }
}
