/*
 * Section entry for a sectioned list of SelectMedicineJsonBean.DataBean items, built from a header
 * flag and title.
 */
package com.fentedor.mediclientcbd.ui.medicine.bean

import com.chad.library.adapter.base.entity.SectionEntity

class MedicineSectionBean(isHeader: Boolean, header: String)
    : SectionEntity<SelectMedicineJsonBean.DataBean>(isHeader, header)
