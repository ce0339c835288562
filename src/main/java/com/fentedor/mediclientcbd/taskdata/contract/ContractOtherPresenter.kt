/*
 * Fetches contract data and a doctor list over HTTP and builds a fixed list of twelve months,
 * handing each result to the attached ContractOtherView. getDataList posts the request bean as
 * JSON and passes the raw response string on, or null on failure, so the view must parse it
 * itself. getPeopleList parses its response into PeopleBean objects before handing them over.
 * getMonthList makes no request and calls the view at once.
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
import com.fentedor.mediclientcbd.taskdata.bean.RequestContractBean

/**
 * @description：契约其他 MVP的P层获取数据
 */
class ContractOtherPresenter(context: Context) : BasePresenter<ContractOtherView>(context) {
    /**
     * Passed as the last argument of every HttpUtil call in this class.
     */
    val TAG = "ContractOtherPresenter"
    //获取数据
    fun getDataList(requestContractBean: RequestContractBean) {
        // Logs the request body as JSON before it is sent.
        MaxLog.v(JsonUtil.toJsonString(requestContractBean))
        HttpUtil.getInstance().httPostJson("/managment/contract/hosptial/", requestContractBean, object : ParseCallback<String>() {
            override fun onFailure(responseCode: ResponseCode?, index: Int) {
                super.onFailure(responseCode, index)
                // On failure the view gets null, so showDataListView must accept a missing result.
                getView().showDataListView(null)
            }

            override fun onSuccess(msg: String?, responseCode: ResponseCode?, index: Int) {
                if (responseCode != null) {
                    // Passes the raw response text, and the view does the parsing.
                    getView().showDataListView(responseCode.getResponseStr())
                }
            }
        }, TAG)
    }

    //获取月份列表
    fun getMonthList() {
        // Each PeopleBean pairs the month number with its display name, so months use the same
        // bean type as the doctor list.
        val monthList = mutableListOf<PeopleBean>()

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


        getView().showMonthListView(monthList)
    }
    //获取医生列表
    fun getPeopleList() {
        HttpUtil.getInstance().httGet("/managment/doctor/list/", RequestParams(), object : ParseCallback<String>() {
            override fun onSuccess(msg: String?, responseCode: ResponseCode?, index: Int) {
                if (responseCode != null) {
                    // Turns the response text into PeopleBean objects, the type showPeopleListView
                    // takes.
                    val peopleList = JsonUtil.parseArrList(responseCode.getResponseStr(),PeopleBean::class.java)
                    getView().showPeopleListView(peopleList)
                }
            }
        }, TAG)
    }

}
