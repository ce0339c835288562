package com.fentedor.mediclientcbd.ui.visitrecord

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.fileFolder.bean.VisitRecordCommitData

/**
 * The contract for a visit-record detail screen that shows a loaded VisitRecordCommitData and
 * reacts to a deletion.
 */
interface VisitRecordDetailView : BaseView {
    fun loadView(bean: VisitRecordCommitData)
    fun deleteSuccess()
}
