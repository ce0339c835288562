package com.fentedor.mediclientcbd.ui.home.homefind

import com.zallalio.common.res.base.mvp.BaseView

interface IListView : BaseView {
    /**
     * Receives one page of results. The fragment decides whether to replace or append.
     */
    fun showList(data: List<FindListData>)
    fun onGetSessionId(sessionId: String)
}
