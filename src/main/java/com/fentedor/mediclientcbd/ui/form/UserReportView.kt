/*
 * Callbacks the presenter uses to deliver the reason list and the submit outcome.
 */
package com.fentedor.mediclientcbd.ui.form

import com.zallalio.common.res.base.mvp.BaseView

interface UserReportView : BaseView {
    fun submitSuccess()
    fun updateReasonListView(reportReasonList: MutableList<String>)
}
