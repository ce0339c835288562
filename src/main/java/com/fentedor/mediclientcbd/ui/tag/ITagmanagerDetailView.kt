/*
 * View contract for a tag-detail screen: it receives a contact list and a save confirmation.
 */
package com.fentedor.mediclientcbd.ui.tag

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.data.ContactsData

interface ITagmanagerDetailView : BaseView {
    fun updateDetailView(contactList : List<ContactsData>)
    fun saveDataSuccess()
}
