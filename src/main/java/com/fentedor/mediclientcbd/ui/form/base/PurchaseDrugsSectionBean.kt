/*
 * Sectioned list item that is either a header row carrying a title or one drug entry.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.chad.library.adapter.base.entity.SectionEntity
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean

class PurchaseDrugsSectionBean(isHeader: Boolean, header: String?) : SectionEntity<SelectMedicineJsonBean.DataBean>(isHeader, header) {

}
