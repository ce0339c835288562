/*
 * Receives the IssueDetail items loaded for one date.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.issue

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.IssueDetail

interface IssueListView : BaseView {
    fun updateData(data: List<IssueDetail>)
}
