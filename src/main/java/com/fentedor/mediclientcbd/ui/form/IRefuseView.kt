package com.fentedor.mediclientcbd.ui.form

import com.zallalio.common.res.base.mvp.BaseView

interface IRefuseView : BaseView {
    /**
     * Shows the selectable refusal reasons; entries may be null.
     */
    fun updateReasonListView(list: List<String?>)
    /**
     * Fills the view from a refusal detail, which may be null.
     */
    fun updateView(bean: RefuseReasonDetailBean?)
}
