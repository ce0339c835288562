/*
 * Declares the view callback that receives the form's hint info.
 */
package com.fentedor.mediclientcbd.ui.form.user

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo

interface VisitFromRecordView :BaseView{
    fun updateData(info: FormHintInfo?)
}
