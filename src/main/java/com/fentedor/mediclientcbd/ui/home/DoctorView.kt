/*
 * Contract through which DoctorPresenter delivers parsed home-page categories to its view.
 */
package com.fentedor.mediclientcbd.ui.home

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.home.channel.HomeChannelBean

interface DoctorView :BaseView{
    fun getCategorySuccess(bean:List<HomeChannelBean.Channel>)
}
