/*
 * Callbacks VisitRecordPresenter uses to supply event choices, signal a completed save or submit,
 * and show a loaded record.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.fileFolder.bean.VisitRecordCommitData

interface VisitRecordView : BaseView {

    /**
     * 加载事件列表
     */
    fun showVisitRecordEventList(gradeList: List<String>?,type: String?)

    /**
     * 提交成功或者保存成功
     */
    fun saveVisitRecordSuccess()

    /**
     * 加载详情
     */
    fun loadView(data: VisitRecordCommitData)

}
