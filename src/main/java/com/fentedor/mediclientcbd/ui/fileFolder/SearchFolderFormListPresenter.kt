/*
 * Keyword search over the same /folder/list endpoint. It sends type and page, plus sessionId and
 * keyWord when present, then gives the parsed FolderResp items and the server's has-next flag to
 * SearchFolderFormListView. A failed request shows the empty state.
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

class SearchFolderFormListPresenter(context: Context) : BasePresenter<SearchFolderFormListView>(context) {

   fun loadData(type: String?, sessionId: String?, page: Int, keyWord: String?) {

      // A blank type sends nothing, and no view callback follows.
      if (TextUtils.isEmpty(type)) {
         return
      }
      val params = RequestParams()
      sessionId?.let {
         params.put("sessionId", it)
      }
      keyWord?.let {
         params.put("keyWord", it)
      }
      params.put("type", type)
      params.put("page", page)

      HttpUtil.getInstance().httGet("/folder/list", params, object : ParseCallback<String>() {
         override fun onSuccess(body: String?, code: ResponseCode?, value: Int) {
            // A null response code ends the callback without touching the view, unlike a failure,
            // which shows the empty state. Any present code is parsed and delivered, with no check
            // on the body.
            code ?: return
            val respList = JsonUtil.parseArrList(code.responseStr, FolderResp::class.java)
            view.updateView(respList, code.pagerBean.isHasNext)
         }

         override fun onFailure(code: ResponseCode?, value: Int) {
            super.onFailure(code, value)
            view?.showEmpty(null)
         }
      }, "")
   }
}
