/*
 * Fetches notice pages through FormModelKt and hands each parsed page to
 * NoticeListView.updateData. parseIntent must run before initList because type is sent with every
 * request. initList stores the doctor flag, requests the first page and marks notices read;
 * marking them read posts a refresh event under the refresh_family_doctor tag.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.zallalio.common.rxbus.RxBus
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.data.event.RefreshEvent
import com.fentedor.mediclientcbd.ui.form.base.FormModelKt
import com.fentedor.mediclientcbd.ui.form.base.NoticeInfo

class NoticeListPresenter(context: Context) : BasePresenter<NoticeListView>(context) {

    private val formModel = FormModelKt()

    var type = 0

    private var isDoctor = false

    fun initList(doctor: Boolean) {
        this.isDoctor = doctor
        // The initial request passes page 0 to the model.
        getNoticeList(0)
        readNotice()
    }

    private fun readNotice() {
        formModel.readNotice(object : ParseCallback<String>() {
            override fun onSuccess(response: String?, code: ResponseCode?, index: Int) {
                LogUtils.i("NoticeListPresenter::onSuccess ====> $response")
                RxBus.getDefault().post("refresh_family_doctor", RefreshEvent(true))
            }
        })
    }

    fun getNoticeList(pageIndex: Int) {
        formModel.getNoticeList(pageIndex, isDoctor, type, object : ParseCallback<String>() {
            override fun onSuccess(response: String?, code: ResponseCode?, index: Int) {
                // If the body does not parse to a list, or the response carries no pager data, the
                // view is not called at all. Otherwise isHasNext tells the view whether another
                // page follows.
                val list = JsonUtil.parseArrList(code!!.responseStr, NoticeInfo::class.java) ?: return
                code.pagerBean?.apply {
                    view.updateData(list, isHasNext)
                }
            }
        })
    }

    fun parseIntent(intent: Intent) {
        // Defaults to 10 when the extra is missing.
        type = intent.getIntExtra("type", 10)
    }
}
