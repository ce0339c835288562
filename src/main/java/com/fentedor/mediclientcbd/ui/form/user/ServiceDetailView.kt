/*
 * Contract the detail presenter uses to show a loaded FormUpload.
 */
package com.fentedor.mediclientcbd.ui.form.user

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormUpload

interface ServiceDetailView : BaseView{
    /**
     * 更新视图
     */
    fun updateDetail(data : FormUpload)


}
