/*
 * Requests one page of records from "/form/list/" with memberRole, type and page, and sends the
 * parsed rows back to the view. The loading indicator is shown in onBefore and hidden in onAfter.
 * In onSuccess, responseStr is parsed as an array of beans and passed on together with the pager's
 * hasNext flag.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.content.Context
import android.text.TextUtils

import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback

class DoctorAdviceRecordListPresenter(context: Context) : BasePresenter<DoctorAdviceRecordListView>(context) {

    fun getRecordListData(type: String, memberRole: String, page: Int) {
        val params = RequestParams()
        params.put("memberRole", memberRole)
        params.put("type", type)
        params.put("page", page)
        HttpUtil.getInstance().httGet("/form/list/", params, object : ParseCallback<DoctorAdviceRecordListBean>() {
            override fun onSuccess(bean: DoctorAdviceRecordListBean?, code: ResponseCode?, unique: Int) {
                // Results are dropped when there is no response code or the view is no longer
                // attached.
                if (code == null || view == null) {
                    return
                }
                // An empty body adds no rows, goes to the empty-state check and finishes the pending load-more.
                if (TextUtils.isEmpty(code.responseStr)) {
                    view.showRecordListSuccess(emptyList(), true)
                } else {
                    // The whole response string is treated as a JSON array of row objects, and
                    // paging state comes from pagerBean.
                    val list = JsonUtil.parseArrList(code.responseStr, DoctorAdviceRecordListBean::class.java)
                    view.showRecordListSuccess(list, code.pagerBean.isHasNext)
                }
            }

            override fun onBefore(unique: Int) {
                showLoading("正在加载...")
            }

            override fun onAfter(unique: Int) {
                hideLoading()
            }
        }, "")
    }

}
