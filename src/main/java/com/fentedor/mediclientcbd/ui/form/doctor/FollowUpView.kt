/*
 * Callback through which the presenter hands loaded form hints to the screen.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo

interface FollowUpView : BaseView{

    fun updateData(info: FormHintInfo?)
}
