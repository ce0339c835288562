/*
 * Screen contract: BaseView plus a callback receiving loaded form hint info.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo

interface SuperAssistantView : BaseView {
    fun updateData(info: FormHintInfo?)
}
