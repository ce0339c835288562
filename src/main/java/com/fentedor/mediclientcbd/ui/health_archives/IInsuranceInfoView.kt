package com.fentedor.mediclientcbd.ui.health_archives

import com.zallalio.common.res.base.mvp.BaseView

/**
 * 健康档案中的医保信息视图
 */
interface IInsuranceInfoView : BaseView
