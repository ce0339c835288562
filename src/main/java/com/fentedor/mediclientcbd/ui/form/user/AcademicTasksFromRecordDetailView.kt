/*
 * Callback through which the detail presenter hands a loaded form, possibly null, to its screen.
 */
package com.fentedor.mediclientcbd.ui.form.user

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormUpload

interface AcademicTasksFromRecordDetailView : BaseView {
    /**
     * 更新详情
     */
    fun updateDetail(info: FormUpload?)
}
