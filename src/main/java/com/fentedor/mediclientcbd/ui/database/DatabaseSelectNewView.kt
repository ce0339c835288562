/*
 * Callback the presenter uses to pass parsed categories to the activity.
 */
package com.fentedor.mediclientcbd.ui.database

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.home.channel.HomeChannelBean

interface DatabaseSelectNewView: BaseView{

    fun getCategorySuccess(list: List<HomeChannelBean.Channel>)
}
