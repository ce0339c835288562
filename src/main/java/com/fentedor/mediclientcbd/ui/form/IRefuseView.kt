package com.fentedor.mediclientcbd.ui.form

import com.zallalio.common.res.base.mvp.BaseView

interface IRefuseView : BaseView {
    /**
     * Shows the selectable refusal reasons.
     */
    fun updateReasonListView(list: MutableList<String>)
    /**
     * Fills the view from a refusal detail.
     */
    fun updateView(bean: RefuseReasonDetailBean)
}
