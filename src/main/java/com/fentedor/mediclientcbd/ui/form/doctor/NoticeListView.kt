/*
 * Contract through which the notice list presenter delivers one page plus whether another page
 * follows.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.NoticeInfo

interface NoticeListView : BaseView {

    fun updateData(list: List<NoticeInfo>, isHasNext: Boolean)
}
