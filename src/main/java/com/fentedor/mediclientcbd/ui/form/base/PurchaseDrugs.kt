/*
 * Serializable record of one member's drug purchase.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean
import java.io.Serializable

/**
 * Subtotal is stored as text, and drugs and shareInfo stay null until set.
 */
data class PurchaseDrugs(var memberId: String = "", var memberName: String = "", var subtotal: String = "", var drugs: List<SelectMedicineJsonBean.DataBean>? = null, var shareInfo: FormShareData? = null) : Serializable
