package com.fentedor.mediclientcbd.ui.home.homefind

import com.zallalio.common.res.base.mvp.BaseView

interface IListView : BaseView {
    /**
     * Receives one page of results. The fragment decides whether to replace or append.
     */
    fun showList(data: List<FindListData>)
    /**
     * The request for a page got no list (a refusal or no answer).
     */
    fun showListFailed()
    fun onGetSessionId(sessionId: String)
}
