/*
 * Callback the detail presenter uses to hand a loaded schedule item to its screen.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.issue

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.IssueDetail

interface IssueDetailView : BaseView {
  fun updateDetail(detail: IssueDetail?)
}
