/*
 * Contract the presenter uses to hand loaded form hint data to its screen.
 */
package com.fentedor.mediclientcbd.ui.form.user

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo

interface ApplyDrugView :BaseView{
    fun updateData(data:FormHintInfo?)
}
