/*
 * Callbacks for IssueWarnPresenter: a loaded issue, the outcome of a save or delete (null after a
 * delete), and the issue types.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.issue

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.IssueDetail
import com.fentedor.mediclientcbd.ui.form.base.IssueType

 interface IssueWarnView : BaseView{
    fun updateDetail(msg: IssueDetail)
    fun updateResult(msg: IssueDetail?)
    fun updateType(msg: List<IssueType>)
}
