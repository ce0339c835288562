/*
 * Supplies the patient list screen with its two filter option lists and with the fetched patient
 * data. The option lists are built in memory and handed straight to the view. getDataList cleans
 * the filter request, posts it to one of two endpoints picked by the page index, and reports the
 * result to the view. On failure, or when the body is null, the view gets null, and otherwise it
 * gets the list plus a has-next flag.
 */
package com.fentedor.mediclientcbd.taskdata.list

import android.content.Context

import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.taskdata.bean.PatientList
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean
import com.fentedor.mediclientcbd.taskdata.bean.RequestPatientLis

/**
 * 签约管理患者列表
 */
class PatientListPresenter(context: Context) : BasePresenter<PatientListView>(context) {


    val TAG = "PatientListPresenter"

    /**
     * Builds 13 entries on every call: a leading all-months entry plus one per month keyed "1" to
     * "12", so the key can go into a request as a plain number.
     */
    fun getMonthList() {
        val list = arrayListOf<PeopleBean>()

        list.add(PeopleBean("全部", "全部"))
        list.add(PeopleBean("1", "一月"))
        list.add(PeopleBean("2", "二月"))
        list.add(PeopleBean("3", "三月"))
        list.add(PeopleBean("4", "四月"))
        list.add(PeopleBean("5", "五月"))
        list.add(PeopleBean("6", "六月"))
        list.add(PeopleBean("7", "七月"))
        list.add(PeopleBean("8", "八月"))
        list.add(PeopleBean("9", "九月"))
        list.add(PeopleBean("10", "十月"))
        list.add(PeopleBean("11", "十一月"))
        list.add(PeopleBean("12", "十二月"))

        view.showMonthListView(list)
    }

    fun getPeopleList() {
        val list = arrayListOf<PeopleBean>()

        // Only this first entry passes the third constructor argument as true, which sets it apart
        // from the other two options.
        list.add(PeopleBean("全部", "全部",true))
        list.add(PeopleBean("合格", "合格"))
        list.add(PeopleBean("不合格", "不合格"))

        view.showPeopleListView(list)
    }

    fun getDataList(page: Int, requestPatientLis: RequestPatientLis) {

        // Mutates the caller's request object in place, so the suffix-free values stay on it after
        // the call. For example, a month of "3月" becomes "3". A null year or month stays null.
        requestPatientLis.year = requestPatientLis.year?.replace("年", "")
        requestPatientLis.month = requestPatientLis.month?.replace("月", "")

        // The logged JSON shows the request after the suffixes are stripped, which is what gets
        // posted.
        MaxLog.v(JsonUtil.toJsonString(requestPatientLis))

        // 0 selects the signed patient list, anything else the chronic disease patient list
        val url = when (page) {
            0 -> "/managment/sign/patient/"
            else -> "/managment/chronic/disease/patient/"
        }
        HttpUtil.getInstance().httPostJson(
                url,
                requestPatientLis,
                object : ParseCallback<PatientList>() {


                    override fun onFailure(code: ResponseCode?, index: Int) {
                        super.onFailure(code, index)
                        // Failure reports null just as a null body does, so the view cannot tell
                        // the two apart. The single-argument call also leaves the has-next flag at
                        // its default of false.
                        view.showDataListView(null)
                    }

                    override fun onSuccess(patientList: PatientList?, code: ResponseCode?, index: Int) {
                        // When the body is null the view gets a null list. hasNext falls back to
                        // false when the code or its pager info is missing.
                        if (patientList != null)
                            view.showDataListView(patientList, code?.pagerBean?.isHasNext ?: false)
                        else
                            view.showDataListView(null)
                    }
                },
                TAG)
    }


}
