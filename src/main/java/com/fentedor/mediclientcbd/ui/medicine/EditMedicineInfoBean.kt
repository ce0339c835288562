/*
 * Holds two nullable, mutable TitleListBean lists for usage and approach entries.
 */
package com.fentedor.mediclientcbd.ui.medicine

import com.fentedor.mediclientcbd.ui.form.base.TitleListBean

data class EditMedicineInfoBean(
    var usageList: MutableList<TitleListBean>?,
    var approachList: MutableList<TitleListBean>?,
)
