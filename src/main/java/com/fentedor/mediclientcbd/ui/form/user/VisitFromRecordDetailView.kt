/*
 * Declares the view callback that receives a loaded form's detail.
 */
package com.fentedor.mediclientcbd.ui.form.user

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormUpload

interface VisitFromRecordDetailView :BaseView{
    fun updateDetail(info: FormUpload?)
}
