/*
 * Callbacks for showing a loaded health record and reporting whether a submit succeeded.
 */
package com.fentedor.mediclientcbd.ui.health_archives

import com.zallalio.common.res.base.mvp.BaseView

interface IHealthArchivesAddView : BaseView {
    fun loadView(bean: SubmitHealthBean)
    fun submitSuccess()
    fun submitFailure()
}
