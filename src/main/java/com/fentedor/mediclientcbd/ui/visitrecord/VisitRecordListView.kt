/*
 * Receives one parsed page of visit records and whether the server reports a further page.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.visitrecord.bean.VisitRecordListData

interface VisitRecordListView : BaseView {

    fun showVisitRecordListSuccess(data: List<VisitRecordListData>, hasMore: Boolean)

}
