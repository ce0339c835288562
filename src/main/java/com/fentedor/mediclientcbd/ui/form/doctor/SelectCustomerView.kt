/*
 * Callback through which the customer presenter delivers a parsed page of contacts.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.data.ContactsData

interface SelectCustomerView : BaseView {
    fun updateCustomer(list: List<ContactsData>)
}
