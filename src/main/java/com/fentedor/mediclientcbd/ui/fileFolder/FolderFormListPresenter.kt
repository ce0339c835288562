/*
 * Fetches one page of folder entries of a given type, optionally limited to a session, from the
 * /folder/list endpoint and passes the result to a FolderFormListView. A successful reply with a
 * non-empty body is parsed into FolderResp items and delivered along with the server's has-next
 * flag. An empty reply or a failed request shows the empty state instead.
 */
package com.fentedor.mediclientcbd.ui.fileFolder

import android.content.Context
import android.text.TextUtils
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.fileFolder.bean.FolderResp

class FolderFormListPresenter(context: Context) :
    BasePresenter<FolderFormListView>(context) {

    fun loadData(type: String?, sessionId: String?, page: Int) {

        // A blank type sends no request, and no view callback follows.
        if (TextUtils.isEmpty(type)) {
            return
        }
        val params = RequestParams()
        // sessionId is sent only when it is present; type and page are always sent.
        sessionId?.let {
            params.put("sessionId", it)
        }
        params.put("type", type)
        params.put("page", page)

        HttpUtil.getInstance().httGet("/folder/list", params, object :
            ParseCallback<String>() {
            override fun onSuccess(body: String?, code: ResponseCode?, value: Int) {
                if (code != null && !TextUtils.isEmpty(code.responseStr)) {
                    val respList = JsonUtil.parseArrList(code.responseStr, FolderResp::class.java)
                    view.updateView(respList, code.pagerBean.isHasNext)
                } else {
                    view?.showEmpty(null)
                }
            }

            override fun onFailure(code: ResponseCode?, value: Int) {
                super.onFailure(code, value)
                view?.showEmpty(null)
            }
        }, "")
    }
}
