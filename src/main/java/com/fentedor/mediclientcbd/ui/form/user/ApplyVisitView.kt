/*
 * Presenter-to-screen contract for delivering loaded form hint info, which may be null.
 */
package com.fentedor.mediclientcbd.ui.form.user

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo

interface ApplyVisitView : BaseView {
    fun updateData(info: FormHintInfo?)
}
