/*
 * Lets the presenter push a freshly loaded recent-contact list into the screen.
 */
package com.fentedor.mediclientcbd.ui.recent_personal

import com.zallalio.common.res.base.mvp.BaseView

interface IRecentPersonalView : BaseView {
    fun updateView(list: MutableList<RecentPersonal>)
}
