/*
 * Callbacks through which ContactsSearchPresenter delivers the sorted contact list and a chat
 * session id.
 */
package com.fentedor.mediclientcbd.ui.contacts

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.data.ContactsData

interface IContactsSearchView: BaseView {
    /**
     * 通讯录列表
     */
    fun showContactsList(mDataList: List<ContactsData>)

    /**
     * 获取聊天会话id
     */
    fun onGetSessionId(sessionId: String)
}
