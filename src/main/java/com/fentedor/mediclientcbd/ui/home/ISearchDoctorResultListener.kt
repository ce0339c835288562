/*
 * Reports a selected province, city and district; any level may be null.
 */
package com.fentedor.mediclientcbd.ui.home

import com.fentedor.mediclientcbd.data.personal.AreaData

/**
 * @Description 搜索地区接口
 */
interface ISearchDoctorResultListener {
    fun onSelect(provinceData: AreaData?, cityData: AreaData?, districtData: AreaData?)
}
