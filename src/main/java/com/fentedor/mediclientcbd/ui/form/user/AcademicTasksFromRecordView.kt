/*
 * Callback that receives the form's initial data, possibly null, from
 * AcademicTasksFromRecordPresenter.
 */
package com.fentedor.mediclientcbd.ui.form.user

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormUpload

interface AcademicTasksFromRecordView : BaseView {

    fun updateData(info: FormUpload?)
}
