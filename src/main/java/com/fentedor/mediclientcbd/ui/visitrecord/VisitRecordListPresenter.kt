/*
 * Fetches one page of visit records from /form/list/ and passes the parsed rows to
 * VisitRecordListView, along with whether another page exists. A loading message is shown around
 * the request.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

import android.content.Context
import android.text.TextUtils
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.visitrecord.bean.VisitRecordListData

/**
 *  就诊记录列表presenter
 */
class VisitRecordListPresenter(context: Context) :
    BasePresenter<VisitRecordListView>(context) {

    fun getVisitRecordListData(type: String,memberRole: String, page: Int) {
        val params: RequestParams = RequestParams()
        params.put("memberRole", memberRole)
        params.put("type",type)
        params.put("page",page)
        HttpUtil.getInstance().httGet("/form/list/",params,object : ParseCallback<VisitRecordListData>() {
            override fun onBefore(model: Int) {
                showLoading("正在加载...")
            }

            override fun onSuccess(extra: VisitRecordListData?, resultCode: ResponseCode?, model: Int) {
                // A missing response code or view ends the callback without updating the list.
                if(resultCode == null || view == null){
                    return
                }
                // An empty body adds no rows, shows the empty state and finishes the pending load-more.
                if (TextUtils.isEmpty(resultCode.responseStr)) {
                    view.showVisitRecordListSuccess(emptyList(), true)
                    return
                }
                    // Rows come from parsing the raw response text as a JSON array of
                    // VisitRecordListData, and the typed extra argument is not used. hasMore is
                    // read from the response's pager data.
                    val result = JsonUtil.parseArrList(resultCode.responseStr, VisitRecordListData::class.java)
                    view.showVisitRecordListSuccess(result!!, resultCode.pagerBean.isHasNext)
            }

            // Hides the loading message shown in onBefore.
            override fun onAfter(model: Int) {
                hideLoading()
            }

        },"")
    }

}
